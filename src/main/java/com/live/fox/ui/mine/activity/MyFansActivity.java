/*
 * Shows the user's fans as a paged list with pull-to-refresh and load-more. onCreate sets up the
 * list, routes taps on the follow button and avatar to one child-click listener, and installs the
 * refresh and load-more listeners. It then requests the first page, shows a loading dialog and
 * posts a task to run on the list 500 ms later. loadFans sends the current value of page and never
 * changes it. Its callback replaces the adapter data on a refresh or appends on load-more, and
 * ends load-more once a page comes back with fewer than 20 items.
 */
package com.live.fox.ui.mine.activity;

import android.os.Bundle;

import androidx.activity.b_2;
import androidx.fragment.app.o0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Follow;
import com.live.fox.common.MultiClickListener;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.ui.login.LoginActionDispatcher;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.WindowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net2.BaseRequest;

public class MyFansActivity extends BaseHeadActivity {
    public FansAdapter fansAdapter;
    public RecyclerView recyclerView;

    /**
     * Sent as the "page" parameter. loadFans only reads it, so whoever pages forward or back must
     * update it before calling.
     */
    public int page = 0; //start by 0

    public SmartRefreshLayout refreshLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recycle_view_with_refresh);
        WindowUtils.init(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.fans), true);

        refreshLayout = findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = findViewById(R.id.refresh_merge_recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        fansAdapter = new FansAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(fansAdapter);
        // Only these two child views deliver item-child clicks to the listener set next.
        fansAdapter.addChildClickViewIds(R.id.tv_follow);
        fansAdapter.addChildClickViewIds(R.id.iv_head);
        fansAdapter.setOnItemChildClickListener(new o0_2(this, 3));
        LoginActionDispatcher listener = new LoginActionDispatcher(this, 4);
        // The refresh listener is written straight into the layout's field, and load-more uses a
        // setter.
        refreshLayout.mRefreshListener = listener;
        refreshLayout.setOnLoadMoreListener(new MultiClickListener(this, 6));
        // The first page is requested before the loading dialog is shown, and loadFans' callback
        // itself never dismisses that dialog.
        loadFans(true);
        showLoadingDialog();
        recyclerView.postDelayed(new b_2(this, 26), 500);
    }

    public final void loadFans(boolean isRefresh) {
        int suitPage = page;
        JsonCallback<List<Follow>> callback = new JsonCallback<List<Follow>>() {
            @Override
            public void onSuccess(int code, String msg, List<Follow> data) {
                // The response is logged as code, message and JSON list only when the list is
                // non-null.
                if (data != null)
                    LogUtils2.log(code + "," + msg + "," + new Gson().toJson(data));
                if (code == 0) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        // Every successful refresh turns load-more back on.
                        refreshLayout.setEnableLoadMore(true);
                        // A null or empty first page shows the noList text in the empty view
                        // instead of touching the adapter.
                        if (data == null || data.size() == 0) {
                            showEmptyView(getString(R.string.noList));
                        } else {
                            hideEmptyView();
                            fansAdapter.setNewData(data);
                        }
                    } else {
                        // When loading more, a null list appends nothing.
                        refreshLayout.finishLoadMore();
                        if (data != null) {
                            // addData appends to the adapter's list and notifies the inserted range itself.
                            fansAdapter.addData(data);
                        }
                    }
                    // A short page ends paging. For example, 12 items marks no more data, while
                    // exactly 20 keeps load-more on, so the next request may return nothing. A
                    // null list skips this check.
                    if (data != null && data.size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A non-zero code puts the server's message in the empty view, whether this
                    // call was a refresh or a load-more.
                    showEmptyView(msg);
                }
            }
        };
        String url = UrlBuilder.build(new StringBuilder(), "/center-client/sys/user/fans/list");
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("page", suitPage);
        BaseRequest.post("", url, params, callback);
    }
}
