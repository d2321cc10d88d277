/*
 * Sends the result list of a one-minute game request to the dialog's view, or its error message.
 */
package com.live.fox.common;

import com.live.fox.data.entity.response.CpGameResultInfoVO;

import java.util.List;

import contract.OneMinuteGameView;

public final class ListResultCallback
        extends JsonCallback<List<CpGameResultInfoVO>> {
    public final OneMinuteGameDialog dialog;

    public ListResultCallback(OneMinuteGameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(int code, String msg, List<CpGameResultInfoVO> list) {
        // The view is reached through the dialog's view field, cast to OneMinuteGameView.
        if (code == 0) {
            ((OneMinuteGameView) dialog.view).showList(list);
        }
        else {
            ((OneMinuteGameView) dialog.view).showError(msg);
        }
    }
}
