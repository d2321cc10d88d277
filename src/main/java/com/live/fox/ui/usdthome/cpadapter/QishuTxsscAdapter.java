/*
 * Shows each result string as plain text in the shared item_qishu_cp layout. Both image views are
 * hidden on every bind, so cells reused from image-based rows show no stale image.
 */
package com.live.fox.ui.usdthome.cpadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

public class QishuTxsscAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public QishuTxsscAdapter() {
        super(R.layout.item_qishu_cp);
    }

    @Override
    public final void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv_item_qishucp);
        ImageView ivBig = helper.getView(R.id.iv_item_qishucp_big);
        TextView tv = helper.getView(R.id.tv_item_qishucp);
        iv.setVisibility(View.GONE);
        ivBig.setVisibility(View.GONE);
        tv.setVisibility(View.VISIBLE);

        // toString on a String returns the same string; a null item would throw here.
        helper.setText(R.id.tv_item_qishucp,item.toString());

    }
}
