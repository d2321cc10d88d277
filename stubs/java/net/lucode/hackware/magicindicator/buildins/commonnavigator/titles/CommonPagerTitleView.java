// Stand-in for the MagicIndicator library: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.widget.FrameLayout;

/** Tab view with custom content; its listener hears when the tab is selected or deselected. */
public class CommonPagerTitleView extends FrameLayout {

    private OnPagerTitleChangeListener onPagerTitleChangeListener;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public OnPagerTitleChangeListener getOnPagerTitleChangeListener() {
        return onPagerTitleChangeListener;
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        onPagerTitleChangeListener = listener;
    }

    public interface OnPagerTitleChangeListener {
        /**
         * No defaults in the library, which also has onEnter and onLeave.
         */
        default void onSelected(int index, int totalCount) {
        }

        default void onDeselected(int index, int totalCount) {
        }
    }
}
