package betrecord;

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
import com.live.fox.data.entity.MyTouzuBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dialog.BaseFragment2;
import app.net2.BaseRequest;
import app.support.ApiConfig;
import com.live.fox.common.MultiClickListener;

/**
 * Lottery bets of the user (argument "queryType": which bets), in pages of 10; a row opens the bet detail.
 */
public class BetRecordFragment extends BaseFragment2 {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public int page = 0;
    public int queryType = 0;

    public final BaseQuickAdapter<MyTouzuBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<MyTouzuBean, BaseViewHolder>(R.layout.item_record_row) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, MyTouzuBean item) {
                    holder.setText(R.id.tv_record_title, item.getNickName());
                    holder.setText(R.id.tv_record_time, item.getExpect());
                    holder.setText(R.id.tv_record_amount, String.valueOf(item.getBetAmount()));
                }
            };

    public BetRecordFragment() {
        super(R.layout.layout_recycle_view_with_refresh);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh_merge_smart_layout);
        recyclerView = view.findViewById(R.id.refresh_merge_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        queryType = getArguments() == null ? 0 : getArguments().getInt("queryType", 0);
        adapter.setOnItemClickListener(new MultiClickListener(this, 10));
        refreshLayout.d(new MultiClickListener(this, 11));
        refreshLayout.W = new vb.c_2() {
            @Override
            public void f(SmartRefreshLayout layout) {
                page = 0;
                loadRecords(queryType, true);
            }
        };
        loadRecords(queryType, true);
    }

    /** Shows the page just loaded: refresh replaces the rows, otherwise they are appended. */
    private void showPage(boolean refresh, int code, String msg, List<MyTouzuBean> list) {
        if (!isAdded()) return;
        if (refresh) {
            refreshLayout.e();
            refreshLayout.f(true);
        } else {
            refreshLayout.a();
        }
        if (code != 0) {
            ToastUtils.show(msg);
            return;
        }
        List<MyTouzuBean> rows = list == null ? new ArrayList<>() : list;
        if (refresh) {
            adapter.setList(rows);
        } else {
            adapter.addData(rows);
        }
        // A page shorter than 10 rows is the last one.
        if (rows.size() < 10) {
            refreshLayout.p();
        }
    }

    /** Loads page {@link #page} of the bets of kind queryType. */
    public void loadRecords(int queryType, boolean refresh) {
        this.queryType = queryType;
        final boolean replace = refresh;
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("page", page);
        params.put("queryType", queryType);
        BaseRequest.post("", ApiConfig.getWayBaseUrl() + "/lottery-client/lottery/getBetHistorByUid", params,
                new JsonCallback<List<MyTouzuBean>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<MyTouzuBean> data) {
                        showPage(replace, code, msg, data);
                    }
                });
    }
}
