/*
 * Shows the users this account follows as a paged list with pull-to-refresh and load-more. It is
 * set up the same way as the fans screen, but the remove button and avatar are the clickable
 * children. onCreate requests the first page, shows a loading dialog and posts a task to run on
 * the list after 500 ms. loadFollows sends the current page unchanged. Its callback replaces the
 * adapter data on a refresh or appends on load-more, and stops paging once a page has fewer than
 * 20 items.
 */
package com.live.fox.ui.mine.activity;

import android.os.Bundle;

import androidx.activity.b_2;
import androidx.fragment.app.o0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.common.MultiClickListener;
import com.live.fox.data.entity.Follow;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.ui.login.LoginActionDispatcher;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.WindowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net2.BaseRequest;

public class MyFollowActivity extends BaseHeadActivity {
    public FollowAdapter followAdapter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Sent as the "page" parameter and only read by loadFollows, so callers must set it before
     * requesting.
     */
    public int page = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recycle_view_with_refresh);
        WindowUtils.init(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.myFocus), true);

        refreshLayout = findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = findViewById(R.id.refresh_merge_recycler_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        followAdapter = new FollowAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(followAdapter);

        followAdapter.addChildClickViewIds(R.id.tv_remove);
        followAdapter.addChildClickViewIds(R.id.iv_head);

        // Taps on the two child views registered above reach this listener.
        followAdapter.setOnItemChildClickListener(new o0_2(this, 4));

        LoginActionDispatcher listener = new LoginActionDispatcher(this, 5);
        // The refresh listener goes straight into the layout's field, and load-more is set through
        // its setter.
        refreshLayout.mRefreshListener = listener;
        refreshLayout.setOnLoadMoreListener(new MultiClickListener(this, 7));
        // The first page is requested before the loading dialog appears, and this callback does
        // not dismiss the dialog.
        loadFollows(true);
        showLoadingDialog();
        //delay 500ms
        recyclerView.postDelayed(new b_2(this, 27), 500);
    }

    public final void loadFollows(boolean isRefresh) {
        int suitPage = page;
        JsonCallback<List<Follow>> callback = new JsonCallback<List<Follow>>() {
            @Override
            public void onSuccess(int code, String msg, List<Follow> followList) {
                // Unlike the fans list, a code of 0 with a null list falls through to the else
                // branch and shows the server's message.
                if (code == 0 && followList != null) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        // Every successful refresh turns load-more back on.
                        refreshLayout.setEnableLoadMore(true);
                        if (followList.size() == 0) {
                            // An empty first page shows the noFocus text instead of clearing the
                            // adapter.
                            showEmptyView(getString(R.string.noFocus));
                        } else {
                            hideEmptyView();
                            followAdapter.setNewData(followList);
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                        // addData appends to the adapter's list and notifies the inserted range itself.
                        followAdapter.addData(followList);
                    }
                    // Fewer than 20 items, such as 7, marks the end. Exactly 20 leaves load-more
                    // on.
                    if (followList.size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // Any non-zero code, or a null list, puts the message text in the empty view.
                    showEmptyView(msg);
                }
            }
        };
        String url = UrlBuilder.build(new StringBuilder(), "/center-client/sys/user/follow/list");
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("page", suitPage);
        BaseRequest.post("", url, params, callback);
    }
}
