/*
 * Singleton helper for an overlay window. It builds window layout params anchored by screen size
 * and the AppState.showRankEntry flag, keeps the application context taken from the first view
 * passed in, and hands out the system WindowManager from that context. Views tracked in
 * attachedViews are dropped automatically through the shared attach listener when they detach.
 * initContext must run with a view that has a context before getWindowManager is called, or that
 * call throws.
 */
package app.ui.overlay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.live.fox.utils.ApplicationHolder;

import java.util.WeakHashMap;

import app.state.AppState;
import display.DensityUtils;
import util.AppUtils;

/**
 * 悬浮窗的单例管理器，负责创建和管理悬浮窗的布局参数及系统服务。
 */
public final class FloatWindowManager {

    public Context context;
    /**
     * Weak keys let tracked views be garbage-collected once nothing else refers to them.
     */
    public final WeakHashMap attachedViews = new WeakHashMap<>();

    public final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Do nothing.
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Unregisters itself so the detached view no longer holds this listener, then drops
            // the view from the map.
            v.removeOnAttachStateChangeListener(this);
            attachedViews.remove(v);
        }
    };

    /**
     * Static, so it reads screen metrics through ApplicationHolder rather than the context set by
     * initContext.
     */
    public static WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // From Android O onward overlays must use TYPE_APPLICATION_OVERLAY. Older versions fall
        // back to the phone overlay type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        layoutParams.gravity = Gravity.TOP | Gravity.START;

        /* 计算窗口锚点 */
        int screenWidth = DensityUtils.getScreenWidth(ApplicationHolder.getContext());
        int screenHeight = DensityUtils.getScreenHeight(ApplicationHolder.getContext());

        // Both branches below replace this x.
        layoutParams.x = DensityUtils.getScreenWidth(ApplicationHolder.getContext());

        if (AppState.showRankEntry) {
            // The rank-entry layout anchors at half the width and three quarters of the height; on
            // 1080x1920 with 50 dp as 150 px and a 60 px status bar, x is 540 and y is
            // 1440-150-60=1230.
            layoutParams.x = screenWidth / 2;
            layoutParams.y = screenHeight * 3 / 4;
            layoutParams.y = layoutParams.y - AppUtils.dp2px(ApplicationHolder.getContext(), 50)
                    - DensityUtils.getStatusBarHeight(ApplicationHolder.getContext());
        } else {
            // Otherwise the anchor is two thirds of each side; multiplying before dividing on
            // 1080x1920 gives x=720 and y=1280-150-60=1070.
            layoutParams.x = screenWidth * 2 / 3;
            layoutParams.y = screenHeight * 2 / 3;
            layoutParams.y = layoutParams.y - AppUtils.dp2px(ApplicationHolder.getContext(), 50) - DensityUtils.getStatusBarHeight(ApplicationHolder.getContext());
        }

        layoutParams.format = PixelFormat.RGBA_8888;
        // The overlay never takes key focus and lets touches outside it reach windows behind;
        // FLAG_SECURE keeps its content out of screenshots and non-secure displays.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_SECURE
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;

        return layoutParams;
    }

    public WindowManager getWindowManager() {
        if (context == null) {
            // The field is only set by initContext(View).
            throw new NullPointerException("mContext is null, you must call init(Context) before this");
        }
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void initContext(final View btnfloat) {
        if (btnfloat == null) {
            return;
        }
        Context context = btnfloat.getContext();
        if (context == null) {
            return;
        }

        // Only the first usable context is kept, and it is kept as an application context so the
        // singleton does not hold on to an activity.
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * 内部单例的守护者
     */
    public static final class InstanceHolder {
        /**
         * Created on first access of InstanceHolder, which class-loading rules make lazy and
         * thread-safe.
         */
        public static final FloatWindowManager INSTANCE = new FloatWindowManager();
    }
}
