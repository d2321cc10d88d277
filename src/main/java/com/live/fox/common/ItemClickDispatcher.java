package com.live.fox.common;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.fox.data.entity.Rank;

import app.rank.RankTabsFragment;

/**
 * List item click shared by several screens; [type] tells what target is. Type 13: a rank row of
 * RankTabsFragment opens that anchor's room or profile.
 */
public final class ItemClickDispatcher implements OnItemClickListener {

    /**
     * Its class depends on type: for 13 it must be a RankTabsFragment, or the cast fails.
     */
    public final Object target;
    public final int type;

    public ItemClickDispatcher(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Other types do nothing here. For 13, the adapter's rows must be Rank items.
        if (type == 13) {
            ((RankTabsFragment) target).enterRoom((Rank) adapter.getData().get(position));
        }
    }
}
