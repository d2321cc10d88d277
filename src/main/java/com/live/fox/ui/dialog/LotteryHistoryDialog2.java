/*
 * Shows a bottom sheet listing past results for one lottery, fetched page by page from the server.
 * newInstance packs the lottery name and the title into arguments. onViewCreated reads them back,
 * wires the RecyclerView to a KsHistoryAdapter and the pull listeners, then starts a refreshing
 * load. Each loadHistory reply either replaces the adapter's rows on refresh or appends to them on
 * load more, and a short page stops further loading.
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

import app.net2.BaseRequest;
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

public class LotteryHistoryDialog2 extends DialogFragment {

    public String lotteryName;

    public String nickName;

    public KsHistoryAdapter adapter;

    /**
     * Sent as the "page" request parameter and starts at 0.
     */
    public int page = 0;

    /**
     * Must be used to create the dialog, because onViewCreated reads its arguments without a null
     * check. The instance is also added to the shared LiveRoomControlFragment.dialogFragments
     * list.
     */
    public static LotteryHistoryDialog2 newInstance(String lotteryName, String nickName) {
        Bundle args = new Bundle();
        args.putString("lotteryName", lotteryName);
        args.putString("nickName", nickName);
        LotteryHistoryDialog2 fragment = new LotteryHistoryDialog2();
        fragment.setArguments(args);
        LiveRoomControlFragment.dialogFragments.add(fragment);
        return fragment;
    }

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Sets the window up as a full-width sheet pinned to the bottom, with a transparent
        // background, a 0.05 dim and the action-sheet animation. The setAttributes call at the end
        // applies the changed width and height.
        Dialog dialog = new Dialog(requireContext(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_cplist);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.05F);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        window.setAttributes(params);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cplist, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        lotteryName = bundle.getString("lotteryName");
        nickName = bundle.getString("nickName");
        refreshLayout = view.findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = view.findViewById(R.id.refresh_merge_recycler_view);
        TextView textView = view.findViewById(R.id.tvTitle);
        textView.setText(nickName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Starts empty, and rows arrive only through loadHistory.
        adapter = new KsHistoryAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        refreshLayout.mRefreshListener = new HistoryRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(new HistoryLoadMoreListener(this));
        // The first load takes the refresh path, so its result replaces the empty list and turns
        // load more on.
        loadHistory(true);
    }

    /**
     * Maps a result value to its dot drawable, for example 4 gives dot04. Values outside 1–6 leave
     * the view's current background as it was.
     */
    public void setDotBackground(TextView textView, int dotValue) {
        if (1 == dotValue) {
            textView.setBackgroundResource(R.drawable.dot01);
        } else if (2 == dotValue) {
            textView.setBackgroundResource(R.drawable.dot02);
        } else if (3 == dotValue) {
            textView.setBackgroundResource(R.drawable.dot03);
        } else if (4 == dotValue) {
            textView.setBackgroundResource(R.drawable.dot04);
        } else if (5 == dotValue) {
            textView.setBackgroundResource(R.drawable.dot05);
        } else if (6 == dotValue) {
            textView.setBackgroundResource(R.drawable.dot06);
        }
    }

    public void loadHistory(boolean refresh) {
        String name = lotteryName;
        int p = page;
        JsonCallback<List<LsResult>> callback = new JsonCallback<List<LsResult>>() {
            @Override
            public void onSuccess(int code, String msg, List<LsResult> result) {
                List<LsResult> data = result;
                // Only code 0 counts as success, and any other code shows the server's message
                // instead.
                if (code == 0) {
                    if (refresh) {
                        refreshLayout.finishRefresh();
                        // Turns load more back on after every successful refresh.
                        refreshLayout.setEnableLoadMore(true);
                        // On an empty refresh a toast is shown and the rows already in the adapter
                        // stay in place.
                        if (data == null || data.size() == 0) {
                            ToastUtils.show(getString(R.string.noList));
                        } else {
                            // setNewData replaces the whole list, so rows from earlier pages are
                            // dropped.
                            adapter.setNewData(data);
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                        // addData appends to the adapter's list and notifies the inserted range itself.
                        if (data != null) {
                            adapter.addData(data);
                        }
                    }
                    // a page shorter than 10 items means there is nothing more to load
                    if (data != null && data.size() < 10) {
                        // A null reply skips this, so load more stays enabled.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    ToastUtils.show(msg);
                }
            }
        };
        // Posts lotteryName and page on top of the common parameters from BaseRequest.buildParams.
        // The reply is parsed into a list of LsResult and handed to the callback above.
        String url = UrlBuilder.buildUrl(new StringBuilder(), "/lottery-client/lottery/getLotteryResultHistoryByName");
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("lotteryName", name);
        params.put("page", p);
        BaseRequest.post("", url, params, callback);
    }
}
