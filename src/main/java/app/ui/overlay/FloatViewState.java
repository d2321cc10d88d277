/*
 * Holds a floating view and its parent weakly, plus its layout params and a last position that
 * defaults to -1.
 */
package app.ui.overlay;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * FloatViewState 类用于管理浮动视图的状态信息。
 */
public final class FloatViewState {
    public WeakReference<View> viewRef;
    public WeakReference<ViewGroup> parentRef;
    public ViewGroup.LayoutParams layoutParams;
    public int lastPosition = -1;
}
