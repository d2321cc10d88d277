/*
 * Shows a bottom sheet for one live room with an audience tab and a noble tab. Each tab is filled
 * by its own POST request, keyed by the room id read from the fragment arguments. onCreate reads
 * the id, onCreateDialog builds the views and the adapter and sends the audience request, and
 * pull-to-refresh calls loadList, which picks the request from tabIndex. Both reply paths share
 * refreshLayout, adapter and showEmptyView: a non-empty result replaces the adapter data, while an
 * empty result or an error code clears the data and shows a message row.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.common.MultiClickListener;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.AppContextHolder;
import compat.ColorUtil;
import app.state.AppState;
import display.DensityUtils;
import app.net2.BaseRequest;

/**
 * 观众列表、贵宾列表
 *
 */
public class AudienceDialog extends DialogFragment {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TabLayout tabLayout;
    public AudienceAdapter2 adapter;

    /**
     * Position of the first tab added in onCreateDialog; any other tabIndex value makes loadList
     * fetch the noble list.
     */
    private final static int TAB_AUDIENCE = 0;
    /**
     * Room id sent as liveId by both requests; it stays 0 when there are no arguments or no liveId
     * key.
     */
    public long liveId;
    /**
     * Tab used by loadList; it starts at 0, so a refresh before any tab change loads the audience
     * list.
     */
    public int tabIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            liveId = arguments.getLong("liveId");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The views are looked up on the dialog only after setContentView, since findViewById has
        // nothing to find before the layout is set.
        Dialog dialog = new Dialog(requireContext(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_peo);
        dialog.setCanceledOnTouchOutside(true);
        refreshLayout = dialog.findViewById(R.id.refreshLayout);
        recyclerView = dialog.findViewById(R.id.rv_);
        tabLayout = dialog.findViewById(R.id.tabLayout_pee);
        // The audience tab is added first so that its position matches TAB_AUDIENCE.
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText(getString(R.string.audience));
        tabLayout.addTab(tab1);
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText(getString(R.string.noble));
        tabLayout.addTab(tab2);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        // Converts 14 dp of side padding to pixels for the screen density, e.g. 42 px at a density
        // of 3.
        int vPadding = DensityUtils.dp2px(requireContext(), 14);
        refreshLayout.setPadding(vPadding, 0, vPadding, 0);
        // Refresh goes through loadList, so it reloads the list for the current tab rather than
        // always the audience list.
        refreshLayout.setOnRefreshListener(refreshLayout -> loadList());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        // The adapter starts with an empty list, and data reaches it only through setNewData in
        // the reply handlers.
        adapter = new AudienceAdapter2(this, new ArrayList<>());
        adapter.setOnItemClickListener(new MultiClickListener(this, 2));
        recyclerView.setAdapter(adapter);
        // The first load always targets the audience list, matching tabIndex's starting value of
        // 0.
        loadAudience();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width with a fixed 300 dp height, e.g. 900 px at a density of 3, anchored to the
        // bottom below.
        params.height = DensityUtils.dp2px(requireContext(), 300);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.dialog_transparent_bg);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        // Edits to params take effect only after they are written back here.
        window.setAttributes(params);
        return dialog;
    }

    /**
     * Dispatches on tabIndex: 0 loads the audience list and any other value loads the VIP list.
     */
    public final void loadList() {
        if (tabIndex == TAB_AUDIENCE) {
            loadAudience();
        } else {
            loadVipList();
        }
    }

    /**
     * Posts liveId to the room user list endpoint. In the reply, errNo 0 with rows replaces the
     * adapter data, and errNo 0 with no rows shows the no-audience text. That text becomes an
     * empty string when there is no app context. Any other errNo shows the server message.
     */
    public final void loadAudience() {
        // liveId is read once, when the request is built.
        long liveId = this.liveId;
        JsonCallback<List<User>> callback = new JsonCallback<List<User>>() {
            @Override
            public void onSuccess(int errNo, String msg, List<User> data) {
                List results = data;
                // The spinner is stopped before the result is examined, so it ends for success,
                // empty and error replies alike.
                refreshLayout.finishRefresh();
                if (errNo == 0) {
                    if (results != null && results.size() > 0) {
                        adapter.setNewData(results);
                    } else {
                        Context context = AppContextHolder.getContext();
                        String text = context != null ? context.getString(R.string.liveNoAudience) : null;
                        showEmptyView(text != null ? text : "");
                    }
                } else {
                    showEmptyView(msg);
                }
            }
        };
        String url = UrlBuilder.buildUrl(new StringBuilder(), "/live-client/live/room/user/list");
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("liveId", liveId);
        BaseRequest.post("", url, params, callback);
    }

    /**
     * Has the same shape as loadAudience but targets the VIP list endpoint and adds
     * AppState.channelId as os; VipListCallback handles the reply.
     */
    private void loadVipList() {
        long liveId = this.liveId;
        int os = AppState.channelId;
        JsonCallback callback = new VipListCallback(this);
        String url = UrlBuilder.buildUrl(new StringBuilder(), "/live-client/live/room/user/viplist");
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("liveId", liveId);
        params.put("os", os);
        BaseRequest.post("", url, params, callback);
    }

    /**
     * Clears the adapter data and installs a freshly inflated empty view that shows msg on a
     * transparent background. It returns early once the fragment is detached, because
     * requireContext would throw then.
     */
    public final void showEmptyView(String msg) {
        if (!isAdded()) return;
        adapter.getData().clear();
        // The parent is passed to inflate only so that layout params resolve; attachToRoot is
        // false, so the view is not added to it.
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        View empty = LayoutInflater.from(requireContext()).inflate(R.layout.view_empty, parent, false);
        empty.findViewById(R.id.empty_view_container).setBackgroundColor(ColorUtil.getColor(requireContext(), R.color.transparent));
        ((TextView)empty.findViewById(R.id.tv_empty)).setText(msg);
        // The view was just inflated without being attached, so this is only a guard before the
        // view is handed to the adapter.
        if (empty.getParent() != null) parent.removeView(empty);
        adapter.setEmptyView(empty);
        adapter.notifyDataSetChanged();
    }

}
