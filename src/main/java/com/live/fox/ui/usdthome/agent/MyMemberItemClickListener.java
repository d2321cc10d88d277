/*
 * Opens HuiyuanDetailActivity for a tapped member row, passing that row's uid as the belowUid
 * extra.
 */
package com.live.fox.ui.usdthome.agent;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 会员条目点击监听
 */
public final class MyMemberItemClickListener implements OnItemClickListener {

    public final MyHuiyuanActivity activity;

    public MyMemberItemClickListener(MyHuiyuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from activity.adapter, not the adapter argument, so position must index
        // the activity's adapter data.
        Intent intent = new Intent(activity, HuiyuanDetailActivity.class);
        // 下级 id
        intent.putExtra("belowUid", activity.adapter.getData().get(position).uid);
        activity.startActivity(intent);
    }
}
