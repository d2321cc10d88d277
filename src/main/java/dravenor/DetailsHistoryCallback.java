/*
 * Applies a bet history response to the fragment: it ends the refresh or load-more animation, then
 * shows an empty view, replaces the list, or appends the page.
 */
package dravenor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.MyTouzuBean;
import com.live.fox.utils.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName DetailsHistoryCallback
 */
public final class DetailsHistoryCallback extends JsonCallback<ArrayList<MyTouzuBean>> {

    public final DraveNorFragment f;
    public final boolean refresh;

    public DetailsHistoryCallback(DraveNorFragment f, boolean refresh) {
        this.f = f;
        this.refresh = refresh;
    }

    @Override
    public final void onSuccess(int code, String msg, ArrayList<MyTouzuBean> data) {
        // Runs before any check, so the indicator stops even on errors or empty data.
        if (refresh){
            f.refreshLayout.finishRefresh();
        }else {
            f.refreshLayout.finishLoadMore();
        }

        ArrayList<MyTouzuBean> list = data;

        // A nonzero code or a null body counts as no data.
        if (code != 0 || list == null){
            EmptyViewUtils.setEmptyView(f.recyclerView, f.adapter);
            return;
        }

        if (refresh){
            //刷新
            if (list.size() == 0){
                // Guards requireContext, which throws if the fragment was detached before the
                // response arrived.
                if (f.isAdded()) {
                    final ViewGroup root = (ViewGroup) f.recyclerView.getParent();
                    final View emptyView = LayoutInflater.from(f.requireContext()).inflate(R.layout.view_empty, root, false);
                    f.adapter.setEmptyView(emptyView);
                }
            }else {
                f.adapter.getData().clear();
                f.adapter.setList(list);
            }
        }else {
            //加载更多
            f.adapter.addData(list);
        }
        // A page with fewer than ten entries ends paging: 7 records disable load-more, while 10
        // keep it. An empty refresh also lands here.
        if (list.size() < 10){
            f.refreshLayout.setEnableLoadMore(false);
            f.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
