/*
 * Contract for views plugged into a SmartRefreshLayout. Its methods cover initialization with the
 * kernel and heights, drag progress through onMove and onReleasing, release, animation start and
 * finish, where onFinish returns an int. Implementations also supply colors, a spinner style,
 * their view and a loading flag, and receive state changes through OnStateChangedListener.
 */
package refresh;

import android.view.View;

import app.ui.listener.OnStateChangedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import style.SpinnerStyle;

public interface RefreshComponent extends OnStateChangedListener {

    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    void onMove(float percent, int offset, int offsetMax);

    int onFinish(SmartRefreshLayout layout, boolean success);

    void setPrimaryColors(int... colors);

    SpinnerStyle getSpinnerStyle();

    View getView();

    boolean isLoading();

    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);

    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    void onReleasing(boolean isDragging, int offset, int height, int maxDragHeight, float percent);
}
