/*
 * Renders each bet-detail string as an icon when it is "1" to "6" and as text otherwise, in the
 * item_tzjl_detail layout. The value-to-drawable mapping matches
 * QishuYxxAdapter.setIconBackground.
 */
package com.live.fox.ui.usdthome.cpadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

public class TzjYxxAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public TzjYxxAdapter() {
        super(R.layout.item_tzjl_detail);
    }

    @Override
    public final void convert(BaseViewHolder helper, String item) {
        ImageView ivBig = helper.getView(R.id.iv_item_tzjldetail);
        TextView tvBig = helper.getView(R.id.tv_item_tzjldetail);
        // The icon state is the default, and only the final else switches to text, so a reused row
        // that showed text gets its icon back.
        ivBig.setVisibility(View.VISIBLE);
        tvBig.setVisibility(View.GONE);

        // For example, "3" gives frji and "6" gives flxia.
        if(item.equals("3")){
            ivBig.setBackgroundResource(R.drawable.frji);
        }else if(item.equals("1")){
            ivBig.setBackgroundResource(R.drawable.fllu);

        }else if(item.equals("4")){
            ivBig.setBackgroundResource(R.drawable.frfish);

        }else if(item.equals("6")){
            ivBig.setBackgroundResource(R.drawable.flxia);

        }else if(item.equals("5")){
            ivBig.setBackgroundResource(R.drawable.flpangxie);

        }else if(item.equals("2")){
            ivBig.setBackgroundResource(R.drawable.flxie);
        }else{
            ivBig.setVisibility(View.GONE);
            tvBig.setVisibility(View.VISIBLE);
            tvBig.setText(item);

        }
    }
}
