/*
 * Fills the member detail screen from an HyDetailBean answer. The loading indicator is cleared
 * first on every response; views are then written only while the activity is not finishing, the
 * code is 0 and the bean is non-null.
 */
package com.live.fox.ui.usdthome.agent;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.xusdt.HyDetailBean;
import com.live.fox.utils.FileUtils;
import util.AppUtils;

/**
 * 会员详情请求回调
 */
public final class MemberDetailCallback extends JsonCallback<HyDetailBean> {

    public final HuiyuanDetailActivity activity;

    public MemberDetailCallback(HuiyuanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, HyDetailBean o) {
        HyDetailBean bean = (HyDetailBean) o;
        activity.hideLoading();
        if (activity.isFinishing()) return;
        if (code == 0) {
            // A null bean with code 0 leaves every field as it was.
            if (bean == null) return;
            activity.idText.setText(bean.uid + ""); // 会员编号
            activity.nicknameText.setText(bean.nickname); // 会员昵称
            activity.stageText.setText(bean.userLevel + ""); // 会员等级
            activity.ckCountText.setText(bean.rechargeNum + ""); // 存款次数
            activity.ckTotalText.setText(FileUtils.getIntegerPart(bean.rechargeAmount + "")); // 存款总额
            activity.qkCountText.setText(bean.withdrawNum + ""); // 取款次数
            activity.qkTotalText.setText(FileUtils.getIntegerPart(bean.withdrawAmount + "")); // 取款金额

            activity.registerTimeText.setText(AppUtils.formatTime(bean.gmtCreate) + ""); // 注册时间
            activity.lastTimeText.setText(AppUtils.formatTime(bean.lastLoginTime) + ""); // 最后登录时间

            // 注册来源
            if (bean.proxyUrl != null) {
                // Checked because + "" on null would show the text null; a null proxyUrl keeps the
                // view's earlier text.
                activity.registerSourceText.setText(bean.proxyUrl + "");
            }
        }
    }
}
