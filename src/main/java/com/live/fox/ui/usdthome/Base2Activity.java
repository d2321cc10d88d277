/*
 * Base activity for these screens. On create it asks for dark status-bar icons and registers
 * itself with the default EventBus, and on destroy it unregisters. A touch-down that lands outside
 * the focused EditText hides the soft keyboard before the touch is passed on as usual. The three
 * main-thread subscriber methods have empty bodies and are not final, so a subclass overrides the
 * ones whose events it needs.
 */
package com.live.fox.ui.usdthome;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.live.fox.common.BaseActivity;
import com.live.fox.data.entity.xusdt.Event11Bean;
import com.live.fox.data.entity.xusdt.Event12Bean;
import com.live.fox.data.entity.xusdt.Event27Bean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Base2Activity extends BaseActivity {

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // EventBus rejects a subscriber class that has no @Subscribe methods, so the three empty
        // handlers below keep this call from throwing for subclasses that add none.
        EventBus.getDefault().register(this);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // Guarded so destroy still works when registration never happened.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked; moves and lifts go straight to the normal dispatch.
        if (ev.getAction() == ev.ACTION_DOWN) {
            View v = getCurrentFocus();
            boolean isShouldHideInput = false;
            if (v != null && v instanceof EditText) {
                // The focused field's bounds come from getLocationInWindow and are compared with
                // the event's x and y.
                int[] leftTop = {0, 0};
                //获取输入框当前的location位置
                v.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                // Comparisons are strict, so a tap exactly on an edge counts as outside. Example:
                // left 20, width 300 gives right 320, so a tap at x = 320 hides the keyboard.
                if (ev.getX() > left && ev.getX() < right
                        && ev.getY() > top && ev.getY() < bottom) {
                    isShouldHideInput = false;
                } else {
                    isShouldHideInput = true;
                }
            }
            // The flag can only become true inside the EditText branch, so v is non-null here.
            if (isShouldHideInput) {
                IBinder windowToken = v.getWindowToken();
                if (windowToken != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        // The event is always forwarded, so the tap still reaches its target after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent27(Event27Bean event) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent12(Event12Bean event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent11(Event11Bean event) {

    }

}
