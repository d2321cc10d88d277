/*
 * Bottom sheet with the draw history of one lottery, read page by page and shown through an
 * LhcHistoryAdapter. newInstance packs "lotteryName" and "nickName" into the arguments.
 * onViewCreated reads them, titles the sheet with the nickname, wires the refresh and load-more
 * listeners, and requests the first page. loadHistory posts the name and pageIndex and, on reply,
 * replaces the rows for a refresh or appends them for load more. A sheet without arguments closes
 * as soon as its view is created.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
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

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.LsResult;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net2.BaseRequest;
import app.support.ApiConfig;

import app.callback.CallbackDispatcher;

/**
 * Draw history of a lottery (Mark Six style rows) opened from the room games. Arguments "lotteryName" and "nickName"; pages of 10 from
 * /lottery-client/lottery/getLotteryResultHistoryByName, pull to refresh, load more.
 */
public class CpHistoryFragment extends DialogFragment {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public TextView titleView;
    public LhcHistoryAdapter adapter;
    /**
     * Sent as the "page" field; it starts at 0, and this class never changes it.
     */
    public int pageIndex = 0;
    public String lotteryName;
    public String nickName;

    /**
     * Either value may be null; a null nickName leaves the title empty, and a null lotteryName is
     * sent as it is.
     */
    public static CpHistoryFragment newInstance(String lotteryName, String nickName) {
        CpHistoryFragment fragment = new CpHistoryFragment();
        Bundle args = new Bundle();
        args.putString("lotteryName", lotteryName);
        args.putString("nickName", nickName);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds a full-width, content-height window anchored to the bottom, with a light 0.05
        // dim, a transparent background and the action sheet animation. The attributes read from
        // the window are changed and then written back by setAttributes.
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.05f);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cplist, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments there is no lottery to query, so the sheet closes before any view is
        // wired.
        if (arguments == null) {
            dismiss();
            return;
        }
        lotteryName = arguments.getString("lotteryName");
        nickName = arguments.getString("nickName");
        refreshLayout = view.findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = view.findViewById(R.id.refresh_merge_recycler_view);
        titleView = view.findViewById(R.id.tvTitle);
        titleView.setText(nickName);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new LhcHistoryAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Refresh events go to a CallbackDispatcher built with this fragment and code 19, set
        // directly on the layout's mRefreshListener field.
        refreshLayout.mRefreshListener = new CallbackDispatcher(this, 19);
        refreshLayout.setOnLoadMoreListener(new PageLoadMoreListener(this));
        // Loading in refresh mode lets the first page replace the adapter's empty list.
        loadHistory(true);
    }

    /** refresh replaces the rows with page pageIndex, otherwise the page is appended. */
    public final void loadHistory(boolean refresh) {
        JsonCallback<List<LsResult>> callback = new JsonCallback<List<LsResult>>() {
            @Override
            public void onSuccess(int code, String msg, List<LsResult> list) {
                // Replies that arrive after the fragment has left its host are ignored, since
                // getString and the views need it attached.
                if (!isAdded()) return;
                if (refresh) {
                    // The indicator of the mode in use is stopped first, so an error reply does
                    // not leave it spinning.
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                if (code != 0) {
                    // For any nonzero code only the server message is shown; the list is not
                    // changed.
                    ToastUtils.showShort(msg);
                    return;
                }
                if (refresh) {
                    // Every successful refresh turns load more back on.
                    refreshLayout.setEnableLoadMore(true);
                    if (list == null || list.isEmpty()) {
                        // An empty or null first page only gives a toast, so the rows already
                        // shown remain.
                        ToastUtils.showShort(getString(R.string.noList));
                    } else {
                        adapter.setNewData(list);
                    }
                } else if (list != null) {
                    // A null page in load-more mode adds nothing.
                    adapter.addData(list);
                }
                // A page shorter than 10 rows is the last one.
                if (list != null && list.size() < 10) {
                    // For example, 3 rows stop further loading, and so do 0 rows. A full page of
                    // 10 keeps load more enabled, and a null list skips this step.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        };
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("lotteryName", lotteryName);
        params.put("page", pageIndex);
        BaseRequest.post("", ApiConfig.getWayBaseUrl() + "/lottery-client/lottery/getLotteryResultHistoryByName", params, callback);
    }
}
