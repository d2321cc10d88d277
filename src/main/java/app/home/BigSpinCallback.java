/*
 * Handles the big spin reward request for HomeFragment. On code 0 it builds a BigSpinDialog from
 * the reply's free and gold coin parts and shows it in the fragment's child manager; otherwise it
 * toasts the server message. Success, failure and onError all end by dismissing the fragment's
 * loading indicator.
 */
package app.home;

import http.Response2;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.ToastUtils;

import live.kotlin.code.dialog.BigSpinDialog;
import live.kotlin.code.entity.BigSpinCombineData;

/**
 * @file BigSpinCallback.java
 * @brief 大转盘奖励请求回调
 *
 * @details 请求成功后创建并显示 BigSpinDialogFragment。
 */
public final class BigSpinCallback extends JsonCallback<BigSpinCombineData> {

    public final HomeFragment fragment;

    public BigSpinCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Response2 response) {
        super.onError(response);
        fragment.dismissLoading();
    }

    @Override
    public void onSuccess(int code, String msg, BigSpinCombineData data) {
        if (code == 0) {
            // 请求成功，创建并显示大转盘弹窗
            fragment.bigSpinDialog = new BigSpinDialog(null, data.getFreeRes(),
                    data.getGoldCoinRes());
            fragment.bigSpinDialog.show(fragment.getChildFragmentManager(), "BigSpinDialogFragment");
        } else {
            ToastUtils.show(msg);
        }
        fragment.dismissLoading();
    }
}
