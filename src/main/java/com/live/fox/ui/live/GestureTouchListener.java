/*
 * Turns a press on WatermarkFragment's view into a hold gesture. On down it clears the fragment's
 * multi-play flag and schedules a delayed task. On up or cancel it removes that task, and if the
 * flag was set during the press, it leaves multi-play mode.
 */
package com.live.fox.ui.live;

import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final WatermarkFragment owner;

    public GestureTouchListener(WatermarkFragment watermarkFragment) {
        this.owner = watermarkFragment;
    }

    @Override 
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        WatermarkFragment owner = this.owner;
        int action = motionEvent.getAction();
        boolean handled = false;
        if (action == MotionEvent.ACTION_DOWN) {
            owner.setMultiPlay(false);
            // Treat a press held for one second as a long press
            Runnable runnable = owner.pendingCallback = new androidx.activity.i_2(owner, 29);
            owner.handler.postDelayed(runnable, 1000L);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            owner.handler.removeCallbacks(owner.pendingCallback);
            // isMultiPlay was cleared on down, so it reads true only if it was set again during
            // the press.
            boolean wasLongPressed = owner.isMultiPlay();
            if (wasLongPressed) {
                owner.setMultiPlayMode(false);
            }
            owner.setMultiPlay(false);
            // After a hold the up event is consumed. A plain tap, like the down event, returns
            // false, so other handling still receives it.
            handled = wasLongPressed;
        }
        return handled;
    }
}
