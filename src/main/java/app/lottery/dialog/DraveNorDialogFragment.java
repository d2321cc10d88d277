/*
 * Shows a paged bet-history list in a dialog pinned to the bottom of the screen, with a
 * pull-to-refresh layout, a skeleton placeholder and the adapter above. onViewCreated wires up the
 * list and its listeners, then starts the first load. Refresh and load-more both go through
 * loadDraveNor, whose callback hides the skeleton and then either replaces or appends rows. The
 * shared page field holds the last page the server answered with code 0, and the next load-more
 * builds on it.
 */
package app.lottery.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net2.BaseRequest;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.BetResult;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.EmptyViewUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bottom-sheet style dialog that lists the current user's bet history, loaded page by page; a
 * refresh asks for START_PAGE and each load-more asks for the page after the last one loaded.
 */
public class DraveNorDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The DialogDefault style and the window settings below give a full-width, content-high
        // sheet anchored at the bottom, with a very light dim and a transparent background.
        // getWindow may return null, hence the check.
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);
        // 去掉標題列
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 設置dialog
        dialog.setContentView(R.layout.fragment_mytouzu);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            window.setDimAmount(0.05f);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            window.setAttributes(params);
        }

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment installs the view returned here as the dialog's content, replacing the
        // layout set in onCreateDialog, so the ids looked up in onViewCreated come from this
        // inflation.
        return inflater.inflate(R.layout.fragment_mytouzu, container, false);
    }

    public static final int START_PAGE = 0;
    /**
     * Only advanced inside a successful callback, so a failed load-more leaves it unchanged and
     * the next attempt asks for the same page again.
     */
    public int page = START_PAGE;
    public DraveNorAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RecyclerViewSkeletonScreen skeletonScreen;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = view.findViewById(R.id.refresh_merge_recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new DraveNorAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view1, position) -> {
        });

        // The refresh listener is assigned straight to the layout's field rather than through a
        // setter; both listeners only choose the load mode.
        refreshLayout.mRefreshListener = reshRefreshLayout_s -> {
            loadDraveNor(true);
        };
        refreshLayout.setOnLoadMoreListener(refreshLayout_s -> {
            loadDraveNor(false);
        });
        RecyclerViewSkeletonScreen.Builder builder = new RecyclerViewSkeletonScreen.Builder(recyclerView);
        builder.a = adapter;
        builder.c = R.layout.item_loading_text;
        skeletonScreen = builder.a();
        // The first load runs as a refresh, so it starts at START_PAGE while the skeleton covers
        // the empty list.
        loadDraveNor(true);
    }


    // 获取我的投注信息
    public void loadDraveNor(boolean refresh) {
        Long uid = UserManager.getInstance().getUser().getUid();
        // currentPage is fixed when the request is built and captured by the callback; with page
        // at 2, a load-more requests 3, and only a code-0 reply stores 3 into page.
        int currentPage = refresh ? START_PAGE : page + 1;
        JsonCallback<List<BetResult>> callBack = new JsonCallback<List<BetResult>>() {
            @Override
            public void onSuccess(int code, String msg, List<BetResult> data) {
                skeletonScreen.a();
                if (code == 0) {
                    page = currentPage;
                    if (refresh) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        // On an empty first page the empty view is shown only while the fragment
                        // is still added, since the reply can arrive after the dialog has been
                        // dismissed.
                        if (data == null || data.size() == 0) {
                            if (isAdded()) {
                                EmptyViewUtils.showEmpty(recyclerView, adapter);
                            }
                        } else {
                            adapter.setNewData(data);
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                        if (data != null && data.size() > 0) {
                            // addData appends to the adapter's list and notifies the inserted range itself.
                            adapter.addData(data);
                        }
                    }
                    // Fewer than ten rows is taken as the last page: a reply of 7 rows marks no
                    // more data, while a null reply leaves load-more as it was. A later refresh
                    // turns load-more back on.
                    if (data != null && data.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    ToastUtils.show(msg);
                }
            }
        };
        String url = UrlBuilder.buildUrl(new StringBuilder(), "/lottery-client/lottery/getBetHistorByUid");
        HashMap<String, Object> paramMap = BaseRequest.buildParams();
        paramMap.put("uid", uid);
        paramMap.put("page", currentPage);
        BaseRequest.post("", url, paramMap, callBack);
    }
}
