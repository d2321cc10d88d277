/*
 * Routes several UI events to one GameFragment: permission results, pull-to-refresh and the game
 * close button. A granted permission records the grant on the fragment and retries the apply
 * action, while a refusal shows a blocking explanation dialog.
 */
package com.live.fox.common;

import android.app.AlertDialog;
import android.view.View;

import com.live.fox.R;
import com.live.fox.ui.view.LiveGameCloseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import permission.PermissionCallback;
import refresh.RefreshListener;

public final class GameFragmentListener
        implements LiveGameCloseView.OnCloseClickListener,
                   CommonLotteryDialog.CloseListener,
                   PermissionCallback,
                   RefreshListener {
    public final GameFragment fragment;

    public GameFragmentListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionResult(boolean over,
                                   ArrayList grantedPermission,
                                   ArrayList deniedPermission) {
        // over being true is taken as the permissions being granted; the flag is set before
        // onApplyClick so that call sees the grant.
        if (over) {
            fragment.permissionGranted = true;
            fragment.onApplyClick();
        }
        else {
            // Not cancelable, so the user must press the button to leave the dialog.
            new AlertDialog.Builder(fragment.requireActivity())
                    .setCancelable(false)
                    .setMessage(fragment.getString(R.string.permitionRun))
                    .setPositiveButton(fragment.getString(R.string.see),
                                       new PermissionDialogClickListener(0))
                    .show();
        }
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout) {
        // A pull-to-refresh reloads the recommended live list.
        fragment.requestRecommendLives();
    }

    @Override
    public void onClick(View v) {
        // The close click does nothing unless a game is currently showing.
        if (fragment.gameShowing) {
            fragment.closeGameWebView();
        }
    }
}
