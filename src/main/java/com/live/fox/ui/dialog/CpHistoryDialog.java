/*
 * Bottom dialog listing past results of the lottery named by the lotteryName argument, titled with
 * the nickName argument. onViewCreated reads both arguments, builds the list and requests page 0.
 * Pull-to-refresh resets page to 0 and replaces the rows; load-more increments page and appends.
 * loadHistory and its reply share page and refreshLayout: a failed load-more rolls page back, and
 * a page with fewer than 10 rows ends further loading.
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
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net2.BaseRequest;

public class CpHistoryDialog extends DialogFragment {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public TextView titleView;
    public CpHistoryAdapter adapter;

    /**
     * Zero-based page index sent with each request. It is raised before a load-more request and
     * lowered again if that request fails.
     */
    public int page = 0;
    public String lotteryName;
    public String nickName;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_cplist);
        dialog.setCanceledOnTouchOutside(true);
        // The window is full width, wraps its content and sits at the bottom with a light 0.05 dim
        // behind it.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cplist, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments are read without a null check, so the dialog must be created with a bundle
        // that holds both keys.
        lotteryName = arguments.getString("lotteryName");
        nickName = arguments.getString("nickName");
        refreshLayout = view.findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = view.findViewById(R.id.refresh_merge_recycler_view);
        titleView = view.findViewById(R.id.tvTitle);
        titleView.setText(nickName);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        ArrayList<LsResult> list = new ArrayList<>();
        adapter = new CpHistoryAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // page is reset before the call because loadHistory reads page when it builds the request.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 0;
            loadHistory(true);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadHistory(false);
        });
        loadHistory(true);
    }

    /**
     * refresh decides which spinner to stop and whether results replace or extend the list. The
     * request carries lotteryName and the current page.
     */
    public final void loadHistory(boolean refresh) {
        JsonCallback<List<LsResult>> callback = new JsonCallback<List<LsResult>>() {
            @Override
            public void onSuccess(int errNo, String msg, List<LsResult> data) {
                // A reply that comes after the dialog is closed is dropped.
                if (!isAdded()) return;
                List<LsResult> list = data;
                if (errNo == 0) {
                    if (refresh) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        // An empty first page leaves the existing rows in place and only shows a
                        // toast.
                        if (list == null || list.size() == 0) {
                            ToastUtils.showShort(getString(R.string.noList));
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
                    // Fewer than 10 rows counts as the last page, e.g. 7 rows on page 2 stops
                    // further load-more. A null list never triggers this.
                    if (list != null && list.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (refresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                        // Undoes the increment made by the load-more listener, so the next attempt
                        // asks for the same page again.
                        page--;
                    }
                    ToastUtils.showShort(msg);
                }
            }
        };
        String url = UrlBuilder.buildUrl(new StringBuilder(),"/lottery-client/lottery/getLotteryResultHistoryByName");
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("lotteryName", lotteryName);
        params.put("page", page);
        BaseRequest.post("", url, params, callback);
    }

    /**
     * Picks one of six drawables for result values 1 to 6; any other value leaves the background
     * unchanged. The dialog argument is not read.
     */
    public static void setBallBackground(CpHistoryDialog cpHistoryDialog, TextView textView, int value) {
        if (1 == value)
            textView.setBackgroundResource(R.drawable.fllu);
        else if (2 == value)
            textView.setBackgroundResource(R.drawable.flxie);
        else if (3 == value)
            textView.setBackgroundResource(R.drawable.frji);
        else if (4 == value)
            textView.setBackgroundResource(R.drawable.frfish);
        else if (5 == value)
            textView.setBackgroundResource(R.drawable.flpangxie);
        else if (6 == value)
            textView.setBackgroundResource(R.drawable.flxia);
    }

}
