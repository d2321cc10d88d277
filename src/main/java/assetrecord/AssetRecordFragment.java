/*
 * Lists the user's coin records in a refreshable list, loading pages of rows from one of two
 * server paths picked by recordType. onViewCreated finds the views, reads recordType and calls
 * listen, which wires pull to refresh and load more and asks for the first page. Both loaders post
 * the shared page counter and the type, and their replies go through showPage, which replaces or
 * appends rows and ends the refresh or load more state.
 */
package assetrecord;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.utils.DateFormatUtil;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.live.fox.data.entity.xusdt.HyCkRecordBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dialog.BaseFragment2;
import app.net2.BaseRequest;
import app.support.ApiConfig;
import com.live.fox.common.MultiClickListener;

/**
 * Coin records of the user of one kind (argument "recordType"; 3 = agent records), in pages of 10.
 */
public class AssetRecordFragment extends BaseFragment2 {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Zero-based page number shared by both loaders; load more increases it before the request,
     * and the refresh listener in listen sets it back to 0.
     */
    public int page = 0;
    /**
     * Read from the arguments in onViewCreated and sent as the request's type; 3 switches to the
     * agent record path.
     */
    public int recordType = 0;

    public final BaseQuickAdapter<HyCkRecordBean.CenterUserAssetsPlusVOSBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<HyCkRecordBean.CenterUserAssetsPlusVOSBean, BaseViewHolder>(R.layout.item_record_row) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, HyCkRecordBean.CenterUserAssetsPlusVOSBean item) {
                    holder.setText(R.id.tv_record_title, item.name);
                    holder.setText(R.id.tv_record_time, DateFormatUtil.formatDateTime(item.gmtCreate));
                    // isIncrease 1 gives a plus sign and any other value a minus, so 50 coins
                    // shows as "+50" or "-50".
                    holder.setText(R.id.tv_record_amount, (item.isIncrease == 1 ? "+" : "-") + item.goldCoin);
                }
            };

    public AssetRecordFragment() {
        super(R.layout.layout_recycle_view_with_refresh);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = view.findViewById(R.id.refresh_merge_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        // No arguments, or no "recordType" key, gives type 0.
        recordType = getArguments() == null ? 0 : getArguments().getInt("recordType", 0);
        // Runs after the adapter is attached, so the first page's rows have a list to go into.
        listen();
    }

    /** Pull to refresh and load more, then the first page. */
    protected void listen() {
        refreshLayout.setOnLoadMoreListener(new MultiClickListener(this, 13));
        refreshLayout.mRefreshListener = new OnRefreshListener() {
            @Override
            public void onRefresh(SmartRefreshLayout layout) {
                page = 0;
                if (recordType == 3) loadThirdTypeRecords(true); else loadRecords(true);
            }
        };
        if (recordType == 3) loadThirdTypeRecords(true); else loadRecords(true);
    }

    /** Shows the page just loaded: refresh replaces the rows, otherwise they are appended. */
    private void showPage(boolean refresh, int code, String msg, List<HyCkRecordBean.CenterUserAssetsPlusVOSBean> list) {
        // A reply can arrive after the fragment was removed; its views are then not touched.
        if (!isAdded()) return;
        if (refresh) {
            refreshLayout.finishRefresh();
            // After a refresh load more is enabled again, so paging can go on.
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.finishLoadMore();
        }
        // The spinner is stopped before the code check, so a refused request still ends the
        // refresh or load more, and the rows shown stay as they were.
        if (code != 0) {
            ToastUtils.show(msg);
            return;
        }
        // A null list is handled as an empty page, which clears the rows on refresh and ends
        // paging below.
        List<HyCkRecordBean.CenterUserAssetsPlusVOSBean> rows = list == null ? new ArrayList<>() : list;
        if (refresh) {
            adapter.setList(rows);
        } else {
            adapter.addData(rows);
        }
        // A page shorter than 10 rows is the last one.
        if (rows.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /** Loads the records of recordType; load more goes to the next page. */
    public void loadRecords(boolean refresh) {
        // Example: after page 0 has loaded, a load more requests page 1; a refresh sends the page
        // as the caller left it.
        if (!refresh) page++;
        final boolean replace = refresh;
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("page", page);
        params.put("type", recordType);
        BaseRequest.post("", ApiConfig.getWayBaseUrl() + "/center-client/sys/user/asset/record", params, new JsonCallback<HyCkRecordBean>() {
            @Override
            public void onSuccess(int code, String msg, HyCkRecordBean data) {
                showPage(replace, code, msg, data == null ? null : data.centerUserAssetsPlusVOS);
            }
        });
    }

    /** Loads the agent records. */
    public void loadThirdTypeRecords(boolean refresh) {
        if (!refresh) page++;
        final boolean replace = refresh;
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("page", page);
        params.put("type", recordType);
        BaseRequest.post("", ApiConfig.getWayBaseUrl() + "/center-client/sys/user/asset/record/forProxy", params, new JsonCallback<HyCkRecordBean>() {
            @Override
            public void onSuccess(int code, String msg, HyCkRecordBean data) {
                showPage(replace, code, msg, data == null ? null : data.centerUserAssetsPlusVOS);
            }
        });
    }
}
