/*
 * Shows a game's web address full screen and signs the user out of the game when the page closes.
 * start() copies a WebGame's type, address and orientation into the Intent. onCreate reads them
 * back, locks the screen to landscape or portrait before the window is built, and sets up a
 * WebView with script enabled. Back walks the page history unless the game type forbids it. When
 * the page is finishing, onDestroy posts a kickout for the signed-in user. Because orientation is
 * static, it holds the value of the most recently created page.
 */
package com.live.fox.ui.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.manager.UserManager;

import java.util.HashMap;

import app.callback.CallbackDispatcher;
import app.net2.BaseRequest;
import live.kotlin.code.entity.WebGame;

/**
 * Full-screen page of a third-party game. The game's orientation ("horizontal" or vertical) picks
 * the screen orientation and which side carries the floating reload / wallet / back buttons;
 * their clicks are handled by CallbackDispatcher.onClick. Leaving the page kicks the user out of the game.
 */
public class GameFullWebViewActivity extends BaseActivity {

    /** Orientation of the game being shown: "horizontal" or anything else for portrait. */
    public static String orientation = "";

    public WebView webView;
    /** Game type from the game list; 0 has no wallet, 52 always closes on back. */
    public int gameType;
    public String url;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A missing extra yields 0.
        gameType = getIntent().getIntExtra("gameType", 0);
        url = getIntent().getStringExtra("url");
        String screen = getIntent().getStringExtra("orientation");
        // A missing extra becomes the empty string, so the static field is never null after a page
        // is created.
        orientation = screen == null ? "" : screen;
        boolean horizontal = "horizontal".equals(orientation);
        // This is requested before super.onCreate and setContentView so the window is laid out in
        // its final orientation from the start. SENSOR_LANDSCAPE still lets the device turn
        // between the two landscape sides.
        setRequestedOrientation(horizontal ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar while the game runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game_full_web_view);

        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        // Games get script and DOM storage. The wide viewport with overview mode fits a
        // desktop-width page to the screen, and media may autoplay without a tap.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // The default WebViewClient keeps link navigation inside this WebView instead of handing
        // it to an outside browser. The WebChromeClient serves JavaScript dialogs and progress.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        // One dispatcher serves all six floating buttons; each button hands it the clicked view.
        CallbackDispatcher clicks = new CallbackDispatcher(this, 0);
        int[] ids = {R.id.iv_left1, R.id.iv_left2, R.id.iv_left3, R.id.iv_right1, R.id.iv_right2, R.id.iv_right3};
        for (int id : ids) {
            findViewById(id).setOnClickListener(clicks::onClick);
        }
        // Only one column of buttons is visible. For example, orientation "horizontal" shows
        // layout_left and hides layout_right, and any other value does the reverse.
        findViewById(R.id.layout_left).setVisibility(horizontal ? View.VISIBLE : View.GONE);
        findViewById(R.id.layout_right).setVisibility(horizontal ? View.GONE : View.VISIBLE);

        // Without a url the page stays blank, but closing it still kicks the user out.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // For type 52 the history is skipped, so back leaves the game at once. For other types
        // back goes one page back while there is history.
        if (webView.canGoBack() && gameType != 52) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        // isFinishing separates a real exit from a recreation of the activity, so only leaving the
        // page posts the kickout.
        if (isFinishing()) {
            kickout();
        }
        super.onDestroy();
    }

    /** Leaving the game signs the user out of it on the server, as the in-room game page does. */
    public void kickout() {
        User user = UserManager.getInstance().getUser();
        // With no signed-in user there is no uid to send, so nothing is posted.
        if (user == null) {
            return;
        }
        // The request starts from the common BaseRequest parameters. It then adds this kickout's
        // fields: this user only (kickAll false), type 1, and the uid as a string.
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("kickAll", Boolean.FALSE);
        params.put("text", "\u9000\u51fa");
        params.put("type", 1);
        params.put("uid", String.valueOf(user.getUid()));
        // The response is ignored, so the page closes without waiting for the server.
        BaseRequest.post("", UrlBuilder.buildUrl(new StringBuilder(), "/pay-client/kickout"), params,
                new JsonCallback<Object>() {
                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                    }
                });
    }

    public static void start(Context context, WebGame game) {
        // A null context or game starts nothing.
        if (context == null || game == null) {
            return;
        }
        Intent intent = new Intent(context, GameFullWebViewActivity.class);
        intent.putExtra("gameType", game.getType());
        intent.putExtra("url", game.getUrl());
        intent.putExtra("orientation", game.getScreenOrientation());
        // A non-Activity context, such as the application, needs FLAG_ACTIVITY_NEW_TASK for
        // startActivity to succeed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
