/*
 * Lists the user's bank cards for BankCardDialogFragment and highlights the row whose card number
 * equals the owner's cardNo. Binding a row also writes that row's mobile and true name into the
 * owner. Those owner fields therefore hold the values of the most recently bound row.
 */
package com.live.fox.ui.dialog;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.BankInfo;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.StringUtils;

import java.util.ArrayList;

public final class BankCardAdapter extends BaseQuickAdapter<BankInfo, BaseViewHolder> {

    public final BankCardDialogFragment owner;

    public BankCardAdapter(BankCardDialogFragment owner, ArrayList datas) {
        super(R.layout.item_my_bankcard, datas);
        this.owner = owner;
    }

    @Override
    public final void convert(BaseViewHolder helper, BankInfo item) {
        // Every non-matching row is set back to the plain white background, because a recycled
        // view may still carry the highlight.
        if (owner.cardNo.equals(item.getCardNo())) {
            helper.getView(R.id.ll_p).setBackgroundResource(R.drawable.bankbgb);
        } else {
            helper.getView(R.id.ll_p).setBackgroundResource(R.drawable.shape_white_radius_20);
        }

        owner.mobile = item.getMobile();
        owner.trueName = item.getTrueName();
        helper.setText(R.id.tv_bankname, item.getBankName());
        // The card number is shown as returned by StringUtils.formatCardNo, not raw.
        helper.setText(R.id.tv_cardtopno, StringUtils.formatCardNo(item.getCardNo()));
        ImageView imageView = helper.getView(R.id.iv_);
        ImageLoader.loadImage(owner.requireContext(), item.getLogs(), imageView);
    }

}
