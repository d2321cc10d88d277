/*
 * Binds the same ProxyBelowListListBean rows into the shared item_xiajidaili layout. Backgrounds
 * alternate by adapter position, the second column shows parentUid, and the right arrow is
 * removed.
 */
package com.live.fox.ui.usdthome.agent;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.XiajiDailiBean;

public class XiaDlTwoAdapter extends BaseQuickAdapter {
    public XiaDlTwoAdapter( ) {
        super(R.layout.item_xiajidaili);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        XiajiDailiBean.ProxyBelowListListBean xusdtGameBean = (XiajiDailiBean.ProxyBelowListListBean) item;
        LinearLayout linearLayout = helper.getView(R.id.ll_item_xiajidaili);
        // Even adapter positions get the tinted color and odd ones white.
        if(helper.getAdapterPosition()%2==0){
            linearLayout.setBackgroundColor(Color.parseColor("#F7F9FE"));
        }else {
            linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        if(xusdtGameBean.parentUid != null) {
            helper.setText(R.id.tv_item_xiajidaili1, xusdtGameBean.belowUid + "");
        }

        // Concatenating with an empty string turns the values into text, so a null parentUid shows
        // as "null".
        helper.setText(R.id.tv_item_xiajidaili2, xusdtGameBean.parentUid + "")
                .setText(R.id.tv_item_xiajidaili3, xusdtGameBean.userNum + "");
        // GONE also frees the arrow's space, unlike INVISIBLE. It is set on every bind because
        // recycled views may come from a layout state where it was shown.
        helper.getView(R.id.iv_right).setVisibility(View.GONE);
    }

}
