/*
 * Shows the locally cached notice list in a vertical list and makes no network request. onCreate
 * marks the notices read for a logged-in user and sets the title and status bar. It then parses
 * the JSON cached in the "sysnotice" store and passes the reversed list to a SysNoticeAdapter, or
 * shows an empty view when nothing was cached.
 */
package com.live.fox.ui.honelive;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.SysNotice;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.SpUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.WindowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.support.ApiConfig;

import java.util.ArrayList;
import java.util.Collections;

import app.ui.events.SysNoticeAdapter;

import util.AppUtils;

public class GfNoticeActivity extends BaseHeadActivity {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public SysNoticeAdapter adapter;
    public final ArrayList<SysNotice> notices = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recycle_view_with_refresh);

        // The read flag is set only when a user is logged in, so a guest opening this screen
        // leaves it unchanged.
        if (UserManager.getInstance().getUser() != null) {
            ApiConfig.setGfNoticeRead(true);
        }

        WindowUtils.init(this);
        StatusBarUtils.setStatusBarMode(this, false);
        String app_name = getString(R.string.app_name);
        String message = getString(R.string.message);
        setTitleWithPadding(app_name + " " + message, true);

        refreshLayout = findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = findViewById(R.id.refresh_merge_recycler_view);

        // Parses the JSON string stored under key "data" in the "sysnotice" preference store into
        // SysNotice objects; this cache is the screen's only data source.
        notices.addAll(AppUtils.jsonToList(SysNotice[].class, SpUtils.getInstance("sysnotice").getString("data")));

        // Pure scroll mode is switched on because this screen never reloads its data.
        refreshLayout.mEnablePureScrollMode = true;

        refreshLayout.setBackgroundColor(Color.parseColor("#F0F0F0"));
        recyclerView.setBackgroundColor(Color.parseColor("#F0F0F0"));
        //layoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setStackFromEnd(true);
        // With reverse layout, adapter position 0 is drawn at the bottom. The reversal below
        // offsets this: cached [A, B, C] becomes [C, B, A], which reads A, B, C from top to
        // bottom.
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SysNoticeAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // An empty cache keeps the adapter's empty list and shows the inflated empty view. The
        // parent is passed to inflate only for layout params, since attach is false.
        if (notices.size() == 0) {
            ViewGroup parent = (ViewGroup) recyclerView.getParent();
            View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, parent, false);
            adapter.setEmptyView(emptyView);
        } else {
            Collections.reverse(notices);
            adapter.setNewData(notices);
        }
    }
}
