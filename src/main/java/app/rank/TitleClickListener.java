/*
 * Reacts to a tap on a subtitle chip: it shows loading, marks only the tapped child as checked,
 * refreshes the chips, stores the position as the fragment's selected index and reloads the data.
 */
package app.rank;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.fox.data.entity.RankConfigBean;
import com.live.fox.ui.rank.rank2.RanTitlesAdapter;

public final class TitleClickListener implements OnItemClickListener {
    public final RankTabsFragment fragment;
    public final RanTitlesAdapter titlesAdapter;

    public TitleClickListener(RankTabsFragment fragment, RanTitlesAdapter titlesAdapter) {
        this.fragment = fragment;
        this.titlesAdapter = titlesAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adp, View view, int position) {
        RankTabsFragment thiz = this.fragment;
        // 展示进度条
        thiz.showLoading();
        // 设置选中状态
        for (RankConfigBean.ChildrenDTO children : thiz.children) {
            children.setCheck(false);
        }
        thiz.children.get(position).setCheck(true);
        titlesAdapter.notifyDataSetChanged();
        // The index must be set before initData, which reads children at selectedIndex to pick the
        // period code and config id.
        thiz.selectedIndex = position;
        // 加载数据
        thiz.initData();
    }
}
