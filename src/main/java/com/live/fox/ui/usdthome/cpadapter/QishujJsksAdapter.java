/*
 * Binds each result string to a dot image and hides the text view. The small view is used when
 * layoutType is 1 and the big one when it is 2. setDotBackground turns "1" to "6" into dot01 to
 * dot06.
 */
package com.live.fox.ui.usdthome.cpadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

public class QishujJsksAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    //1 使用小图，2 使用大图
    public int layoutType = 1;

    public QishujJsksAdapter(int arrange) {
        super(R.layout.item_qishu_cp);
        layoutType = arrange;
    }

    @Override
    public final void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv_item_qishucp);
        ImageView ivBig = helper.getView(R.id.iv_item_qishucp_big);
        TextView tv = helper.getView(R.id.tv_item_qishucp);
        iv.setVisibility(View.VISIBLE);
        tv.setVisibility(View.GONE);

        // Any other layoutType leaves iv visible from the reset above, with no background assigned
        // in this bind.
        switch (layoutType) {
            case 1:
                iv.setVisibility(View.VISIBLE);
                ivBig.setVisibility(View.GONE);
                setDotBackground(item.toString(),iv);
                break;

            case 2:
                iv.setVisibility(View.GONE);
                ivBig.setVisibility(View.VISIBLE);
                setDotBackground(item.toString(),ivBig);
                break;

        }


    }

    /**
     * Maps by exact string match; for example, "4" gives dot04. Any other value, including "0" or
     * "7", keeps the view's current background, so a reused view may still show an earlier row's
     * dot.
     */
    public final void setDotBackground(String item,ImageView iv){
        if (item.equals("1")){
            iv.setBackgroundResource(R.drawable.dot01);
        }else if (item.equals("2")){
            iv.setBackgroundResource(R.drawable.dot02);
        }else if (item.equals("3")){
            iv.setBackgroundResource(R.drawable.dot03);
        }else if (item.equals("4")){
            iv.setBackgroundResource(R.drawable.dot04);
        }else if (item.equals("5")){
            iv.setBackgroundResource(R.drawable.dot05);
        }else if (item.equals("6")){
            iv.setBackgroundResource(R.drawable.dot06);
        }
    }
}
