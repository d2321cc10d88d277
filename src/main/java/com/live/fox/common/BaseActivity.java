package com.live.fox.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.live.fox.R;
import com.live.fox.ui.dialog.LoadingDialog;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.ToastUtils;

import app.state.AppState;

/**
 * Base of the plain (non data-binding) screens: loading dialog, toast tips and an empty-page
 * notice over the content.
 */
public class BaseActivity extends AppCompatActivity {

    /** The "network disconnected" text in the current locale, refreshed as screens resume. */
    public static String networkDisconnectMessage;

    public Context context;
    private LoadingDialog loadingDialog;
    private View emptyView;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context applies the chosen language before any resource of this screen
        // is loaded.
        super.attachBaseContext(CommonApp.withLanguage(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    public LoadingDialog showLoadingDialog() {
        // Defaults: no message, the back key cancels, and a touch outside does not.
        return showLoadingDialog(null, true, false);
    }

    public LoadingDialog showLoadingDialog(String message, boolean cancelable, boolean canceledOnTouchOutside) {
        // Any dialog already showing is closed first, so at most one loading dialog is on screen.
        dismissLoadingDialog();
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        builder.message = message;
        builder.cancelable = cancelable;
        builder.canceledOnTouchOutside = canceledOnTouchOutside;
        loadingDialog = builder.create();
        loadingDialog.show();
        return loadingDialog;
    }

    public void dismissLoadingDialog() {
        // The isShowing check skips dialogs that are not on screen.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /** Shows the default loading dialog. */
    public void showLoading() {
        showLoadingDialog();
    }

    /** Closes the loading dialog. */
    public void hideLoading() {
        dismissLoadingDialog();
    }

    /** A loading dialog is on screen, i.e. a request started with it is still running. */
    public boolean isLoading() {
        return loadingDialog != null && loadingDialog.isShowing();
    }


    /** A toast; success tips and failures read the same, the flag is kept for callers. */
    public void showToastTip(boolean success, String message) {
        ToastUtils.show(message);
    }

    /** Lays an empty-page notice with the message over the content. */
    public void showEmptyView(String message) {
        FrameLayout content = findViewById(android.R.id.content);
        // The notice is inflated once and reused; later calls only change its text and visibility.
        if (emptyView == null) {
            // Not attached here because it is added below with its own centred layout params.
            emptyView = getLayoutInflater().inflate(R.layout.view_empty, content, false);
            content.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        }
        TextView text = emptyView.findViewById(R.id.tv_empty);
        // A layout without tv_empty still shows the notice, only without the message.
        if (text != null) text.setText(message);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        if (emptyView != null) emptyView.setVisibility(View.GONE);
    }

    /** Moves the view's content below the status bar. */
    public void setTopPaddingStatusBarHeight(View view) {
        // Adds to the current padding, so calling this twice pads twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + StatusBarUtils.getStatusBarHeight(),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onStop: the window returns each time the screen resumes and goes when the
        // screen stops.
        addToWindow(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        addToWindow(false);
    }

    /** Shows the floating window of a live room that is still playing over this page, or takes it away. */
    public void addToWindow(boolean attach) {
        // Nothing happens unless the pending flag is set and an anchor exists.
        if (AppState.pendingFlag && AppState.anchor != null) {
            CommonApp.instance.windowManager().update(this, attach);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        dismissLoadingDialog();
        super.onDestroy();
    }
}
