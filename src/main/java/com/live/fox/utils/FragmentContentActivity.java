/*
 * Hosts one fragment in a frame created in code, chosen by the integer fragment_flag extra of the
 * starting intent. start() builds the intent for flag 3, which shows a web page from the url extra
 * with its title bar enabled, and flags 21 and 22 show withdraw records with arguments 1 and 4.
 * Both start() and the back press set AppState.rankOpened. On back, a pending CommonApp.backToMain
 * request may first reopen the main screen at page 0 before this screen finishes.
 */
package com.live.fox.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.live.fox.common.BaseActivity;
import com.live.fox.common.CommonApp;
import com.live.fox.ui.MainActivity;
import com.live.fox.ui.SplashActivity;
import com.tencent.android.tpush.TpnsActivity;
import app.state.AppState;
import web.WebViewFragment;
import app.withdraw.WithdrawRecordFragment;

import live.kotlin.code.ui.main.CommonMainNew;

/**
 * 包装类Activity
 */
public class FragmentContentActivity extends BaseActivity {
    
    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-activity context such as the
     * application.
     */
    public static void start(Context context, String title, String url) {
        AppState.rankOpened = true;
        Intent intent = new Intent(context, FragmentContentActivity.class);
        intent.putExtra("fragment_flag", 3);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    
    @Override
    public final void onBackPressed() {
        AppState.rankOpened = true;
        // backToMain is a one-shot request: it is cleared here, so later back presses skip the
        // check. The main screen opens at page 0 only when the tracked front activity is gone or
        // is the main, push or splash screen.
        if (CommonApp.backToMain) {
            CommonApp.backToMain = false;
            Activity fontActivity = CommonApp.activityRef.get();
            if (fontActivity == null || fontActivity instanceof MainActivity
                    || fontActivity instanceof TpnsActivity
                    || fontActivity instanceof SplashActivity) {
                CommonMainNew.startAtPage(this, 0);
            }
        }
        // finish() runs in every case, and super.onBackPressed() is not called.
        finish();
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        // The frame needs this fixed id because showFragment targets android.R.id.widget_frame,
        // and setContentView must come before any fragment is shown.
        frameLayout.setId(android.R.id.widget_frame);
        setContentView(frameLayout);
        int flag = getIntent().getIntExtra("fragment_flag", 0);
        // A missing flag reads as 0, and 0 or any unlisted flag leaves the frame empty.
        switch (flag) {
            //显示WebView
            case 3: {
                String url = getIntent().getStringExtra("url");
                WebViewFragment customWebviewFragment = new WebViewFragment();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putBoolean("isShowTitle", true);
                customWebviewFragment.setArguments(bundle);
                showFragment(customWebviewFragment);
                break;
            }
            case 21: {
                showFragment(WithdrawRecordFragment.newInstance(1));
                break;
            }
            case 22: {
                showFragment(WithdrawRecordFragment.newInstance(4));
                break;
            }
        }
    }

    /** Puts the fragment into the content frame of this screen. */
    public void showFragment(androidx.fragment.app.Fragment fragment) {
        // replace() removes any fragment already in the frame, and commit() schedules the
        // transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.widget_frame, fragment).commit();
    }
}
