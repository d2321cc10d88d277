/*
 * Shows system letters, first from the cache in the "gfsjnotice" store and then from a fresh
 * server request. onCreate fills the LetterAdapter from the cache and shows a loading dialog. It
 * then posts to the systemLetter list endpoint with a SysNoticeCallback bound to this activity,
 * which handles the reply. Finally it marks system notices read for a logged-in user.
 */
package com.live.fox.ui.honelive;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.Letter;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.SpUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.WindowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.support.ApiConfig;

import java.util.ArrayList;
import java.util.List;

import app.net2.BaseRequest;

import app.ui.events.LetterAdapter;
import app.ui.events.SysNoticeCallback;

import util.AppUtils;

public class SysNoticeActivity extends BaseHeadActivity {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LetterAdapter adapter;
    public final ArrayList<Letter> notices = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recycle_view_with_refresh);
        WindowUtils.init(this);
        StatusBarUtils.setStatusBarMode(this, false);
        setTitleWithPadding(getString(R.string.systemNotification), true);

        refreshLayout = findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = findViewById(R.id.refresh_merge_recycler_view);

        // The cached JSON under key "data" gives an immediate list before the network reply
        // arrives.
        List<Letter> letters = AppUtils.jsonToList(Letter[].class, SpUtils.getInstance("gfsjnotice").getString("data"));
        notices.addAll(letters);

        refreshLayout.mEnablePureScrollMode = true;

        refreshLayout.setBackgroundColor(Color.parseColor("#F0F0F0"));
        recyclerView.setBackgroundColor(Color.parseColor("#F0F0F0"));
        //layoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setStackFromEnd(true);
        // Reverse layout draws position 0 at the bottom. Unlike the other notice screen, the
        // cached list is not reversed first, so its first entry sits lowest.
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new LetterAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // An empty cache leaves the adapter on its own empty list, and no empty view is set here.
        if (notices.size() > 0) {
            adapter.setNewData(notices);
        }
        //拉取数据
        showLoadingDialog();

        // The callback is tagged "systemLetter" and gets the reply to a POST that carries only the
        // base parameters from buildParams.
        SysNoticeCallback pcVideoListCallback = new SysNoticeCallback(this);
        String URL = ApiConfig.getBaseUrl() + "/center-client/live/systemLetter/list";
        pcVideoListCallback.setUrlTag("systemLetter");
        BaseRequest.post("", URL, BaseRequest.buildParams(), pcVideoListCallback);

        // The read flag is written only for a logged-in user and only when it is not already set.
        // It is set right after the request is sent, without waiting for the reply.
        if (UserManager.getInstance().getUser() != null && !ApiConfig.isSysNoticeRead()) {
            ApiConfig.setSysNoticeRead(true);
        }
    }
}
