/*
 * Paged lottery history dialog with the same arguments, endpoint and paging rules as
 * CpHistoryDialog. Rows are bound by HistoryNumAdapter, and a skeleton screen is built over the
 * list before the first request. The load-more listener raises page and a failed load-more lowers
 * it again. A page of fewer than 10 rows stops load-more. Refresh is handled by
 * PageRefreshListener, which is built with this dialog.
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

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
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

public class CpHistorySkeletonDialog extends DialogFragment {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerViewSkeletonScreen skeletonScreen;
    public HistoryNumAdapter adapter;

    public int page = 0;
    public String lotteryName;
    public String nickName;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_cplist);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // getWindow can return null, in which case the sizing and placement are skipped.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            window.setDimAmount(0.05f);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            window.setAttributes(params);
        }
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
        TextView titleView = view.findViewById(R.id.tvTitle);
        titleView.setText(nickName);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        ArrayList<LsResult> list = new ArrayList<>();
        adapter = new HistoryNumAdapter(list);
        recyclerView.setAdapter(adapter);
        // Refresh is handed to PageRefreshListener, which receives this dialog, while load-more
        // stays inline below.
        refreshLayout.setOnRefreshListener(new PageRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadHistory(false);
        });
        // placeholder rows shown until the first page arrives
        RecyclerViewSkeletonScreen.Builder builder = new RecyclerViewSkeletonScreen.Builder(recyclerView);
        builder.a = adapter;
        builder.c = R.layout.item_text_loading;
        // skeletonScreen must be assigned before loadHistory runs, because every reply calls it.
        skeletonScreen = builder.a();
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
                List<LsResult> list = data;
                // Runs on every reply, success or error, before the result is handled.
                skeletonScreen.a();
                if (errNo == 0) {
                    if (refresh) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        // An empty first page leaves the existing rows in place and only shows a
                        // toast.
                        if (list == null || list.isEmpty()) {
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
                    // Fewer than 10 rows counts as the last page, e.g. 4 rows on page 3 stops
                    // further load-more.
                    if (list != null && list.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (refresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                        // Undoes the load-more increment, so the failed page is requested again
                        // next time.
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

}
