/*
 * Shows the app and H5 promotion links from a TuiGuangBean answer. Nothing happens unless code is
 * 0, and each link is checked on its own, so one view can update while the other keeps its text.
 */
package com.live.fox.ui.usdthome.agent;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.TuiGuangBean;

/**
 * 推广链接请求回调
 */
public final class PromoLinkCallback extends JsonCallback<TuiGuangBean> {

    public final TuiGuangToolActivity activity;

    public PromoLinkCallback(TuiGuangToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, TuiGuangBean o) {
        TuiGuangBean bean = (TuiGuangBean) o;
        if (code == 0) {
            // A null link leaves its view's earlier text in place.
            if (bean.proxyUrlApp != null) {
                activity.appUrlText.setText(bean.proxyUrlApp + "");
            }
            if (bean.proxyUrlH != null) {
                activity.h5UrlText.setText(bean.proxyUrlH + "");
            }
        }
    }
}
