/*
 * Shows one anchor's live sessions, named by the uid extra, in a paged list whose rows unfold on
 * tap. loadData posts uid and the current page. LiveRecordListCallback, given this activity and
 * the refresh flag, handles the answer through the public fields, and dismissLoading lets it close
 * the dialog opened in onCreate. Pull to refresh sets page to 0 before loading, and load-more is
 * delegated to MultiClickListener type 10. Unfolded rows are kept as position strings in
 * openedPositions, which every refresh clears.
 */
package com.live.fox.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.MultiClickListener;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.net2.BaseRequest;

/**
 * An anchor's live sessions ("uid" extra) with the totals (time, income, gifts, lottery, voice,
 * spins) on top; each row unfolds its detail. Pull to refresh, paged by 10
 * (LiveRecordListCallback).
 */
public class ZblbActivity extends BaseHeadActivity {

    public long uid;
    public int page = 0;
    public LiveRecordAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    /** Positions of the unfolded rows, as strings. */
    public final ArrayList<String> openedPositions = new ArrayList<>();
    public TextView totalTimeText;
    public TextView totalFfmlText;
    public TextView totalGiftText;
    public TextView totalCpText;
    public TextView totalVoiceText;
    public TextView totalRouleText;
    public TextView totalRouletteText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zblb);
        setTitleWithPadding(getString(R.string.liveRecord), true);
        uid = getIntent().getLongExtra("uid", 0L);
        totalTimeText = findViewById(R.id.tv_total_time);
        totalFfmlText = findViewById(R.id.tv_total_ffml);
        totalGiftText = findViewById(R.id.tv_total_gift);
        totalCpText = findViewById(R.id.tv_total_cp);
        totalVoiceText = findViewById(R.id.tv_total_voice);
        totalRouleText = findViewById(R.id.tv_total_roule);
        totalRouletteText = findViewById(R.id.tv_total_roulette);
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.rv_records);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LiveRecordAdapter(this, new ArrayList<>());
        adapter.setOnItemClickListener((a, view, position) -> {
            // Position 4 is stored as "4". Because key is a String, remove(key) drops that entry
            // by equality rather than removing by index.
            String key = "" + position;
            if (openedPositions.contains(key)) {
                openedPositions.remove(key);
            } else {
                openedPositions.add(key);
            }
            // Only this row is rebound, so only its folded state is redrawn.
            adapter.notifyItemChanged(position);
        });
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> {
            // The page is reset here, not in loadData, so loadData(true) called from elsewhere
            // keeps the current page.
            page = 0;
            loadData(true);
        });
        refreshLayout.setOnLoadMoreListener(new MultiClickListener(this, 10));
        // Only the first load shows the dialog; later refreshes use the pull indicator.
        showLoadingDialog();
        loadData(true);
    }

    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            // Stored positions belong to the old rows, so a refresh folds every row back.
            openedPositions.clear();
        }
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("uid", uid);
        params.put("page", page);
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/live-client/live/record/anchor/list"), params,
                new LiveRecordListCallback(this, isRefresh));
    }

    /**
     * Public so the list callback, which holds this activity, can close the first-load dialog.
     */
    public void dismissLoading() {
        dismissLoadingDialog();
    }
}
