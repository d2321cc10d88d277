/*
 * Shows a bottom sheet listing one lottery's past results page by page, titled with the given nick
 * name. onViewCreated reads the arguments set by newInstance, wires the adapter and the refresh
 * and load-more listeners, then loads the first page. Refresh resets pageIndex to 0 and replaces
 * the rows; load more increments pageIndex and appends. A page holding fewer than ten results
 * stops further loading.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.common.LiveRoomControlFragment;
import com.live.fox.data.entity.LsResult;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net2.HttpClient;

public class LotteryHistoryDialog3 extends DialogFragment {

    public String lotteryName;
    public String nickName;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SscHistoryAdapter2 adapter;
    public TextView titleView;
    /**
     * Zero-based page sent with the next request; the refresh and load-more listeners change it
     * before calling loadHistory.
     */
    public int pageIndex = 0;

    /**
     * Create the dialog through this method, because onViewCreated reads both strings from its
     * arguments. The instance is also added to LiveRoomControlFragment's shared openDialogs
     * collection.
     */
    public static LotteryHistoryDialog3 newInstance(String lotteryName,String nickName) {
        LotteryHistoryDialog3 fragment = new LotteryHistoryDialog3();
        Bundle args = new Bundle();
        args.putString("lotteryName", lotteryName);
        args.putString("nickName", nickName);
        fragment.setArguments(args);
        LiveRoomControlFragment.openDialogs.add(fragment);
        return fragment;
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds a full-width dialog pinned to the bottom of the screen, with a transparent
        // background, a very light dim and the action-sheet animation style.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_cplist);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setDimAmount(0.05f);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        dialogWindow.setAttributes(params);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cplist, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        lotteryName = arguments.getString("lotteryName");
        nickName = arguments.getString("nickName");

        refreshLayout = view.findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = view.findViewById(R.id.refresh_merge_recycler_view);
        titleView = view.findViewById(R.id.tvTitle);
        titleView.setText(nickName);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SscHistoryAdapter2(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        refreshLayout.mRefreshListener = new ResetOnRefreshListener2(this);
        refreshLayout.setOnLoadMoreListener(new PageLoadMoreListener3(this));

        // The first load runs as a reset, so it replaces the adapter's rows and re-enables load
        // more.
        loadHistory(true);
    }

    /**
     * Posts one page request and, on success, either replaces or appends rows depending on reset.
     * Example: after a refresh and then two load-more gestures, it requests page 2 and appends the
     * result.
     */
    public void loadHistory(final boolean reset) {

        String lotteryName = this.lotteryName;
        // Copied to a local so the request carries the page as it was at the moment of the call.
        final int pageIndex = this.pageIndex;

        JsonCallback<List<LsResult>> callback = new JsonCallback<List<LsResult>>() {
            @Override
            public void onSuccess(int code, String msg, List<LsResult> list) {
                // A non-zero code only shows the server message as a toast.
                if (code == 0) {
                    if (reset) {
                        refreshLayout.finishRefresh();
                        // Load more is enabled again on each successful reset, before the size
                        // check below runs.
                        refreshLayout.setEnableLoadMore(true);
                        if (list == null || list.size() == 0) {
                            ToastUtils.show(getString(R.string.noList));
                        } else {
                            adapter.setNewData(list);
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                        // addData appends to the adapter's list and notifies the inserted range itself.
                        if (list != null) {
                            adapter.addData(list);
                        }
                    }
                    // A page shorter than ten, for example seven results, marks the end of the
                    // data; a null list leaves paging as it is.
                    if (list != null && list.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    ToastUtils.show(msg);
                }
            }
        };

        String url = UrlBuilder.build(new StringBuilder(),
                "/lottery-client/lottery/getLotteryResultHistoryByName");
        // Parameters start from whatever BaseRequest.buildParams returns, then gain the lottery
        // name and the page index.
        HashMap<String, Object> params = app.net2.BaseRequest.buildParams();
        params.put("lotteryName", lotteryName);
        params.put("page", pageIndex);
        app.net2.BaseRequest.post("", url, params, callback);
    }

}
