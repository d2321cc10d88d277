// Stand-in for the XPopup library: only the members this app calls (public names and the R8 names it uses).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupStatus;

/**
 * Popup shown over the activity content: a full-window shadow holding a content container, into
 * which the layout of getImplLayoutId is inflated the first time it is shown.
 */
public abstract class BasePopupView extends FrameLayout {

    private PopupInfo popupInfo = new PopupInfo();
    private PopupStatus popupStatus = PopupStatus.Dismiss;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    public PopupInfo getPopupInfo() {
        return popupInfo;
    }

    public void setPopupInfo(PopupInfo popupInfo) {
        this.popupInfo = popupInfo;
    }

    public PopupStatus getPopupStatus() {
        return popupStatus;
    }

    /** Layout of the popup's own content, 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Container the content is inflated into. */
    protected abstract FrameLayout getPopupContentView();

    /** The inflated content. */
    public View getPopupImplView() {
        FrameLayout container = getPopupContentView();
        return container.getChildCount() > 0 ? container.getChildAt(0) : null;
    }

    public int getAnimationDuration() {
        return 300;
    }

    /** Builds the content (initPopupContent). */
    protected void l() {
        FrameLayout container = getPopupContentView();
        if (container.getChildCount() == 0 && getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, true);
        }
    }

    /** Called once after the content is built (onCreate). */
    protected void o() {
    }

    /** Called when dismissing starts. */
    protected void p() {
    }

    /** Called after the popup is removed (onDismiss). */
    protected void q() {
    }

    public BasePopupView show() {
        if (popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Showing) return this;
        Activity activity = activityOf(getContext());
        if (activity == null) return this;
        // Reaches Show within this call. XPopup stays Showing until its show animation ends.
        popupStatus = PopupStatus.Showing;
        if (!created) {
            created = true;
            l();
            o();
        }
        setBackgroundColor(popupInfo.shadowBgColor);
        if (getParent() == null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        requestFocus();
        popupStatus = PopupStatus.Show;
        return this;
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) return;
        popupStatus = PopupStatus.Dismissing;
        p();
        // Removed at once, with no animation. XPopup removes the view and calls onDismiss only
        // after its dismiss animation.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (popupInfo.isDestroyOnDismiss) {
            getPopupContentView().removeAllViews();
            created = false;
        }
        popupStatus = PopupStatus.Dismiss;
        q();
    }

    /** dismiss. */
    public void e() {
        dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches the content does not take land here; only those outside it dismiss.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
            Rect content = new Rect();
            getPopupContentView().getHitRect(content);
            if (!content.contains((int) event.getX(), (int) event.getY())) dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
