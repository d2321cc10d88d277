/*
 * Binds lower-level agent rows of type XiajiDailiBean.ProxyBelowListListBean into item_xiajidaili.
 * Each row gets a background by position, the below uid, the below count and the user count, and
 * the right arrow is shown.
 */
package com.live.fox.ui.usdthome.agent;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.XiajiDailiBean;

public class XiaDlOneAdapter extends BaseQuickAdapter {
    public XiaDlOneAdapter( ) {
        super(R.layout.item_xiajidaili);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        // The cast requires every data item to be a ProxyBelowListListBean.
        XiajiDailiBean.ProxyBelowListListBean xusdtGameBean = (XiajiDailiBean.ProxyBelowListListBean) item;
        LinearLayout linearLayout = helper.getView(R.id.ll_item_xiajidaili);
        // Rows take their background from getItemPosition on the item itself, while the sibling
        // adapters use the holder's adapter position. Even results get the tinted color.
        if(getItemPosition(xusdtGameBean)%2==0){
            linearLayout.setBackgroundColor(Color.parseColor("#F7F9FE"));
        }else {
            linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // The uid column is written only when belowUid is non-null. The counts are made text by
        // concatenation.
        if(xusdtGameBean.belowUid != null) {
            helper.setText(R.id.tv_item_xiajidaili1, xusdtGameBean.belowUid + "");
        }

        helper.setText(R.id.tv_item_xiajidaili2, xusdtGameBean.belowNum + "")
                .setText(R.id.tv_item_xiajidaili3, xusdtGameBean.userNum + "");
       // The arrow is made VISIBLE on every bind because this layout is shared with
       // XiaDlTwoAdapter, which hides it.
       helper.getView(R.id.iv_right).setVisibility(View.VISIBLE);
    }

}
