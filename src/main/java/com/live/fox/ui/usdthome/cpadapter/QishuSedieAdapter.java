/*
 * Binds each string of a result list to one image cell: "1" gets the sdhong drawable, and any
 * other value gets sdbai. layoutType, fixed at construction, selects the small image view when it
 * is 1 and the big one for any other value. The text view is always hidden.
 */
package com.live.fox.ui.usdthome.cpadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

public class QishuSedieAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public int layoutType = 1;

    public QishuSedieAdapter(int arrange) {
        super(R.layout.item_qishu_cp);
        layoutType = arrange;
    }

    @Override
    public final void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv_item_qishucp);
        ImageView ivBig = helper.getView(R.id.iv_item_qishucp_big);
        TextView tv = helper.getView(R.id.tv_item_qishucp);
        // Visibility is reset on every bind because RecyclerView reuses item views that an earlier
        // row may have changed.
        iv.setVisibility(View.VISIBLE);
        tv.setVisibility(View.GONE);

        if (layoutType == 1) {
            iv.setVisibility(View.VISIBLE);
            ivBig.setVisibility(View.GONE);

            if (item.toString().equals("1")){
                iv.setBackgroundResource(R.drawable.sdhong);
            }else{
                iv.setBackgroundResource(R.drawable.sdbai);
            }
        }else {
            iv.setVisibility(View.GONE);
            ivBig.setVisibility(View.VISIBLE);

            if (item.toString().equals("1")){
                ivBig.setBackgroundResource(R.drawable.sdhong);
            }else{
                ivBig.setBackgroundResource(R.drawable.sdbai);
            }

        }

}
}
