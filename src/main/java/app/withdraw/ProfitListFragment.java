/*
 * Lists the user's withdrawals of type 1, fetched from the withdraw-list endpoint, in a
 * pull-to-refresh list that replaces its rows on a refresh and appends them on load more.
 * onViewCreated wires the views and both gestures, then starts the first refresh. refresh resets
 * page and raises refreshing; loadList then posts the request for the current page. Its callback
 * clears refreshing, steps page back after a refused load more and hands the answer to showPage.
 * page and refreshing are the state the two gestures share: a load more is dropped while a refresh
 * is in flight, so the page bump cannot cross the reset to 0.
 */
package app.withdraw;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.utils.DateFormatUtil;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.live.fox.data.entity.Withdraw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dialog.BaseFragment2;
import app.net2.BaseRequest;
import app.support.ApiConfig;
import http.Response2;

/**
 * Cash withdrawals of the anchor's income, in pages of 10.
 */
public class ProfitListFragment extends BaseFragment2 {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Zero-based index of the last page asked for. loadList raises it before a load more, and the
     * callback lowers it again if that load is refused.
     */
    public int page = 0;
    /** A refresh is running; load more waits for it. */
    public boolean refreshing;

    /**
     * Binds each Withdraw row: the card number as the title, the creation time through
     * DateFormatUtil, and the cash as plain String.valueOf text with no grouping.
     */
    public final BaseQuickAdapter<Withdraw, BaseViewHolder> adapter =
            new BaseQuickAdapter<Withdraw, BaseViewHolder>(R.layout.item_record_row) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, Withdraw item) {
                    holder.setText(R.id.tv_record_title, item.getCardNo());
                    holder.setText(R.id.tv_record_time, DateFormatUtil.formatDateTime(item.getGmtCreate()));
                    holder.setText(R.id.tv_record_amount, String.valueOf(item.getCash()));
                }
            };

    /**
     * The layout handed to the base class must hold refresh_merge_smart_layout and
     * refresh_merge_recycler_view, which onViewCreated looks up.
     */
    public ProfitListFragment() {
        super(R.layout.layout_recycle_view_with_refresh);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = view.findViewById(R.id.refresh_merge_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        // A pull-down runs a full refresh from page 0. It is assigned straight to the layout's
        // listener field.
        refreshLayout.mRefreshListener = new OnRefreshListener() {
            @Override
            public void onRefresh(SmartRefreshLayout layout) {
                refresh(true);
            }
        };
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadList(false);
            }
        });
        // The first page loads as soon as the view exists, by the same path a pull-down takes.
        refresh(true);
    }

    /** Shows the page just loaded: refresh replaces the rows, otherwise they are appended. */
    private void showPage(boolean refresh, int code, String msg, List<Withdraw> list) {
        // The answer can arrive after the fragment has been removed; in that case the views are
        // not touched.
        if (!isAdded()) return;
        if (refresh) {
            refreshLayout.finishRefresh();
            // Load more is switched back on after every refresh, even a failed one, because this
            // step runs before the code check.
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.finishLoadMore();
        }
        // A failure shows the message and leaves the rows already on screen as they were.
        if (code != 0) {
            ToastUtils.show(msg);
            return;
        }
        // A null list counts as an empty page. A refresh then clears the rows, and the short-page
        // check below ends paging.
        List<Withdraw> rows = list == null ? new ArrayList<>() : list;
        if (refresh) {
            adapter.setList(rows);
        } else {
            adapter.addData(rows);
        }
        // A page shorter than 10 rows is the last one.
        if (rows.size() < 10) {
            // For example, page 0 with 10 rows leaves load more on. Page 1 with 4 rows appends
            // them, making 14 in all, and closes paging.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /** Reloads from the first page. */
    public void refresh(boolean showLoading) {
        // page is reset before loadList so that the request asks for page 0. refreshing stays true
        // until the callback runs, which keeps any load more out in the meantime.
        page = 0;
        refreshing = true;
        loadList(true);
    }

    /** refresh loads page 0, otherwise the next page is appended. */
    public void loadList(boolean refresh) {
        if (!refresh) {
            // A load more that arrives during a refresh returns here without touching page.
            if (refreshing) return;
            page++;
        }
        // The callback reads this flag to tell the answer to a refresh from the answer to a load
        // more.
        final boolean replace = refresh;
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("page", page);
        // page and withdrawType 1 travel along with the shared parameters from
        // BaseRequest.buildParams.
        params.put("withdrawType", 1);
        BaseRequest.post("", ApiConfig.getWayBaseUrl() + "/center-client/user/withdraw/list", params,
                new JsonCallback<List<Withdraw>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<Withdraw> data) {
                        refreshing = false;
                        // Only a refused load more steps page back, so the next pull-up asks for
                        // the same page again. A refused refresh leaves page at 0.
                        if (code != 0 && !replace) page--;
                        showPage(replace, code, msg, data);
                    }

                    @Override
                    public void onError(Response2<List<Withdraw>> response) {
                        // A failed request ends the refresh or load more as a refused one does.
                        onSuccess(-1, response.message, null);
                    }
                });
    }
}
