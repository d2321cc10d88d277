/*
 * Fills ShareActivity's summary from a ShareEntity response. It keeps the entity on the activity,
 * shows the total profit and share count, and builds the rule text by putting formatted amounts
 * and the currency symbol into the share_rule_text resource. A non-zero code toasts the server's
 * description instead.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.ShareEntity;
import com.live.fox.utils.FileUtils;
import com.live.fox.utils.ToastUtils;

import app.state.UserConfig;

public final class ShareInfoCallback extends JsonCallback<ShareEntity> {

    public final ShareActivity activity;

    public ShareInfoCallback(ShareActivity homeFragment) {
        this.activity = homeFragment;
    }

    @Override
    public void onSuccess(int code, String desc, ShareEntity data) {
        ShareEntity entity = data;
        // The loading indicator is hidden before the code is checked, so it clears on both
        // outcomes.
        activity.hideLoading();
        if (code == 0) {
            activity.shareEntity = entity;
            activity.profitView.setText(FileUtils.formatMoney(entity.getAllProfit()));
            activity.shareCountView.setText(String.valueOf(activity.shareEntity.getShareCount()));
            // Each four-digit marker in the resource text is replaced by one value: share profit
            // goes through formatMoney, fees and minimums go through formatWholeNumber, and both
            // 2222 and 8888 become the currency symbol.
            String str = activity.getString(R.string.share_rule_text)
                    .replace("1111", FileUtils.formatMoney(activity.shareEntity.getShareProfit()))
                    .replace("2222", UserConfig.getCurrencySymbol())
                    .replace("3333", FileUtils.formatWholeNumber(activity.shareEntity.getShareFee()))
                    .replace("4444", FileUtils.formatWholeNumber(activity.shareEntity.getPromotionTopupMin()))
                    .replace("5555", FileUtils.formatWholeNumber(activity.shareEntity.getPromotionWithdrawFee()))
                    .replace("7777", FileUtils.formatWholeNumber(activity.shareEntity.getPromotionWithdrawMin()))
                    .replace("8888", UserConfig.getCurrencySymbol());
            activity.shareRuleView.setText(str);
        } else {
            ToastUtils.show(desc);
        }
    }
}
