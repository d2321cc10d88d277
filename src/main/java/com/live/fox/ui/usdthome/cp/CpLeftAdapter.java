/*
 * Shows a list of game types, each row displaying only the bean's chinese text field in a single
 * TextView.
 */
package com.live.fox.ui.usdthome.cp;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.GameTypeBean;

public class CpLeftAdapter extends BaseQuickAdapter<GameTypeBean, BaseViewHolder> {





    public CpLeftAdapter() {
        super(R.layout.item_cpleft);
    }

    @Override
    public final void convert(BaseViewHolder holder, GameTypeBean left) {

        TextView tv = holder.getView(R.id.tv_item_cpleft);
        tv.setText(left.chinese);

    }


}
