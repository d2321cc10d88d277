/*
 * Finishes the exit flow after the userExit request succeeds: it dismisses the confirm dialog,
 * then calls finishLive(false, true, true) on the activity.
 */
package com.live.fox.ui.live;

import com.live.fox.common.JsonCallback;
import com.live.fox.ui.dialog.TipDialog;

public final class UserExitCallback extends JsonCallback {

    public final PlayLiveActivity activity;  // 用于保存外部类引用
    public final TipDialog dialog;  // 用于保存弹窗对象的引用

    public UserExitCallback(PlayLiveActivity activity, TipDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(int code, String apiMessage, Object dataObj) {
        String result = (String) dataObj;

        this.dialog.dismiss();  // 关闭弹窗
        activity.finishLive(false, true, true);
    }
}
