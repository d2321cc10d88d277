/*
 * Lists an anchor's live sessions page by page, with pull-to-refresh and load-more. onViewCreated
 * reads the anchor from "uid" (0 when absent) and loads page 0. A refresh resets page to 0 and
 * replaces the rows, while load-more increments page and appends. loadData posts page and uid to
 * the anchor record list and hands the answer to showPage. showPage stops the running indicator,
 * takes page back on an error, and ends load-more once a short page arrives. selectedPositions
 * holds the marked rows, and each bind reads it.
 */
package liverecord;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
import com.live.fox.data.entity.ZbjlBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dialog.BaseFragment2;
import app.net2.BaseRequest;
import app.support.ApiConfig;
import com.live.fox.common.MultiClickListener;

/**
 * Live sessions of an anchor (argument "uid"), in pages of 10; tapping rows marks them (MultiClickListener type 12).
 */
public class LiveRecordFragment extends BaseFragment2 {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Index of the most recently requested page, starting at 0.
     */
    public int page = 0;
    public long uid;
    /** Positions (as text) of the marked rows. */
    public final ArrayList<String> selectedPositions = new ArrayList<>();

    public final BaseQuickAdapter<ZbjlBean.JsonsBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<ZbjlBean.JsonsBean, BaseViewHolder>(R.layout.item_record_row) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, ZbjlBean.JsonsBean item) {
                    holder.setText(R.id.tv_record_title, item.getTotalstartTime());
                    holder.setText(R.id.tv_record_time, DateFormatUtil.formatDateTime(item.getStart_time()));
                    holder.setText(R.id.tv_record_amount, String.valueOf(item.getMl()));
                    // Positions are kept as strings, so the adapter position is turned into text
                    // before the lookup. For example, the row at position 3 is selected when "3"
                    // is in the list.
                    holder.itemView.setSelected(selectedPositions.contains("" + holder.getBindingAdapterPosition()));
                }
            };

    public LiveRecordFragment() {
        super(R.layout.layout_recycle_view_with_refresh);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = view.findViewById(R.id.refresh_merge_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        uid = getArguments() == null ? 0 : getArguments().getLong("uid", 0);
        adapter.setOnItemClickListener(new MultiClickListener(this, 12));
        refreshLayout.mRefreshListener = new OnRefreshListener() {
            @Override
            public void onRefresh(SmartRefreshLayout layout) {
                page = 0;
                loadData(true);
            }
        };
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // page moves on before the request; showPage moves it back if the answer fails.
                page++;
                loadData(false);
            }
        });
        loadData(true);
    }

    /** Shows the page just loaded: refresh replaces the rows, otherwise they are appended. */
    private void showPage(boolean refresh, int code, String msg, List<ZbjlBean.JsonsBean> list) {
        // The answer may come after the fragment has left its host; nothing is shown or changed
        // then.
        if (!isAdded()) return;
        if (refresh) {
            refreshLayout.finishRefresh();
            // Every refresh answer enables load-more, whatever its code.
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.finishLoadMore();
        }
        if (code != 0) {
            // A failed load-more undoes the increment so the same page is asked for again. For
            // example, if page 2 fails, page returns to 1 and the next load-more requests 2.
            if (!refresh) page--;
            ToastUtils.show(msg);
            return;
        }
        // A null list counts as an empty page, which also ends load-more below.
        List<ZbjlBean.JsonsBean> rows = list == null ? new ArrayList<>() : list;
        if (refresh) {
            adapter.setList(rows);
        } else {
            adapter.addData(rows);
        }
        // A page shorter than 10 rows is the last one.
        if (rows.size() < 10) {
            // For example, a page of 7 rows marks the end, so load-more shows that there is no
            // more data.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /** Loads page {@link #page}; refresh replaces the rows. */
    public void loadData(boolean refresh) {
        // The refresh flag reaches showPage through the callback, which decides between replacing
        // and appending.
        final boolean replace = refresh;
        HashMap<String, Object> params = BaseRequest.buildParams();
        // page is read when the parameters are built, so a later change to the field does not
        // alter this request.
        params.put("page", page);
        params.put("uid", uid);
        // The request goes to the anchor record list path on the gateway base URL.
        BaseRequest.post("", ApiConfig.getWayBaseUrl() + "/live-client/live/record/anchor/list", params,
                new JsonCallback<ZbjlBean>() {
                    @Override
                    public void onSuccess(int code, String msg, ZbjlBean data) {
                        // A null answer body reaches showPage as a null list, which shows as an
                        // empty page.
                        showPage(replace, code, msg, data == null ? null : data.getJsons());
                    }
                });
    }
}
