/*
 * Displays the user's black list in a RecyclerView with pull to refresh. onCreate wires the
 * adapter, the child click on the remove button and the refresh and load-more listeners, then
 * calls loadBlackList(true). The request posts the current page to the reject list endpoint. Its
 * callback replaces the list on refresh or appends to it on load more, and ends paging once a
 * response holds fewer than 20 items.
 */
package com.live.fox.ui.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Black;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.WindowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.net2.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BlackLIstActivity extends BaseHeadActivity {
    public static final int defaultCode = 0;
    public BlackListAdapter blackListAdapter;
    /**
     * Page number sent with each request; it starts at 0.
     */
    public int page = 0;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recycle_view_with_refresh);
        WindowUtils.init(this);
        StatusBarUtils.setDarkFont(this, false);

        setTitleWithPadding(getString(R.string.black_list), true);

        refreshLayout = findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = findViewById(R.id.refresh_merge_recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts with an empty list so the view can attach before the first response.
        blackListAdapter = new BlackListAdapter(this,new ArrayList<>());
        recyclerView.setAdapter(blackListAdapter);

        blackListAdapter.addChildClickViewIds(R.id.tv_removeblack);
        blackListAdapter.setOnItemChildClickListener(new BlackListChildClickListener(this));

        refreshLayout.mRefreshListener = new BlackListRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(new BlackListLoadMoreListener(this));

        loadBlackList(true);

        // The loading indicator is hidden after a fixed 500 ms delay, not when the response
        // arrives.
        showLoading();
        recyclerView.postDelayed(()->hideLoading(),500);
    }

    public final void loadBlackList(final boolean refresh){
        // Read once so the request carries the page value as it was at call time.
        final int page = this.page;
        JsonCallback<List<Black>> jsonCallback = new JsonCallback<List<Black>>() {
            @Override
            public void onSuccess(int code, String msg, List<Black> data) {
                List respBeans = (List) data;
                if (respBeans!=null){
                    LogUtils2.log(code+","+msg+","+new Gson().toJson(respBeans));
                }
                // Only code 0 counts as success; any other code shows msg in the empty view and
                // leaves the list as it was.
                if (code == defaultCode){
                    if (refresh){
                        refreshLayout.finishRefresh();
                        // Load more is enabled again after every successful refresh.
                        refreshLayout.setEnableLoadMore(true);
                        if (respBeans!=null && respBeans.size()!=0){
                            hideEmptyView();
                            blackListAdapter.setNewData(respBeans);
                        }else {
                            // An empty or null refresh result shows the noList text but keeps the
                            // old adapter data.
                            showEmptyView(getString(R.string.noList));
                        }
                    }else {
                        refreshLayout.finishLoadMore();
                        // addData grows the adapter's list and notifies the inserted range itself.
                        if (respBeans != null) {
                            blackListAdapter.addData(respBeans);
                        }
                    }
                    // Runs for both refresh and load more. Example: 20 items keep load more open,
                    // while 19, 0 or null mark the list as having no more data.
                    if (respBeans == null || respBeans.size()<20){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }else {
                    showEmptyView(msg);
                }
            }
        };
        String path = "/center-client/sys/user/reject/list";
        String url = UrlBuilder.build(new StringBuilder(), path);
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("page",page);
        // The request is posted with an empty tag and the parameters from buildParams plus page.
        BaseRequest.post("", url, params, jsonCallback);
    }
}
