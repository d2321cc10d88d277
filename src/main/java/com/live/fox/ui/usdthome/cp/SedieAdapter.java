/*
 * Binds sedie bet options: the lines value is shown as text, and methods in the four-item text
 * group show playNameShow. Each color-combination method maps to one picture, and the combined
 * option maps to two. Background and text colors follow isCheck.
 */
package com.live.fox.ui.usdthome.cp;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.CpBean;

public class SedieAdapter extends BaseQuickAdapter<CpBean, BaseViewHolder> {




    public SedieAdapter() {
        super(R.layout.item_fish_sedieshang);
    }

    @Override
    public final void convert(BaseViewHolder holder, CpBean category) {

        LinearLayout ll = holder.getView(R.id.ll_item_sdshang);
        TextView tv = holder.getView(R.id.tv_item_sdshang_name);
        ImageView iv1 = holder.getView(R.id.iv_itemsdshangtwo1);
        ImageView iv2 = holder.getView(R.id.iv_itemsdshangtwo2);
        TextView tv2 = holder.getView(R.id.tv_item_sediehsang_money);

        String s = category.lines+"";
        tv2.setText(s);
        // 小 大 单 双
        if (category.method.equals("大") || category.method.equals("小") || category.method.equals("单") || category.method.equals("双")){

            // These four methods are shown as text only, so both picture slots are hidden; method
            // must be non-null because equals is called on it.
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            tv.setText(category.playNameShow);

        }
        else {
            tv.setVisibility(View.GONE);
            String s1 = category.method;
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.GONE);
            // Each combination string selects one drawable for iv1. "四白或四红" also shows iv2, so
            // sibai and sihong appear side by side. A method that matches none of them keeps iv1
            // visible without setting its background here.
            if (s1.equals("四白")){
                iv1.setBackgroundResource(R.drawable.sibai);
            }else if (s1.equals("三白一红")){
                iv1.setBackgroundResource(R.drawable.sanbai);
            }else if (s1.equals("两红两白")){
                iv1.setBackgroundResource(R.drawable.erbai);
            }else if (s1.equals("四红")){
                iv1.setBackgroundResource(R.drawable.sihong);
            }else if (s1.equals("三红一白")){
                iv1.setBackgroundResource(R.drawable.yibai);
            }else if (s1.equals("四白或四红")){
                iv2.setVisibility(View.VISIBLE);
                iv1.setBackgroundResource(R.drawable.sibai);
                iv2.setBackgroundResource(R.drawable.sihong);
            }
        }

        // isCheck swaps the cell shape and turns both texts white; unchecked cells use dark and
        // grey text.
        if (category.isCheck){
            ll.setBackgroundResource(R.drawable.shape_cp_check);
            tv.setTextColor(Color.parseColor("#ffffff"));
            tv2.setTextColor(Color.parseColor("#ffffff"));
        }else {
            ll.setBackgroundResource(R.drawable.shape_cp_nocheck);
            tv.setTextColor(Color.parseColor("#333333"));
            tv2.setTextColor(Color.parseColor("#626872"));
        }

    }


}
