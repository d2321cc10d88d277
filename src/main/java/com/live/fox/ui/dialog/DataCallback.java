/*
 * Receives the bank card list response for BankCardDialogFragment and, on success with at least
 * one card, puts the cards into the owner's adapter.
 */
package com.live.fox.ui.dialog;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.BankInfo;
import com.live.fox.utils.ToastUtils;

import java.util.List;

public final class DataCallback extends JsonCallback<List<BankInfo>> {

    public final BankCardDialogFragment owner;

    public DataCallback(BankCardDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(int code, String message, List<BankInfo> obj) {
        List<BankInfo> datas = (List<BankInfo>) obj;
        // Code 0 means success; any other code shows the server's message. A null or empty list on
        // success only shows the noList toast, and the adapter keeps its current rows.
        if (code == 0) {
            if (datas == null || datas.size() == 0) {
                ToastUtils.show(owner.getString(R.string.noList));
            } else {
                owner.adapter.setNewData((List) datas);
            }
        } else {
            ToastUtils.show(message);
        }
    }

}
