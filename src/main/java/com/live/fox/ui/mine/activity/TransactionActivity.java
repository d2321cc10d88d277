/*
 * Each request sends page, type and timeType, the last two taken from queryRecord. Paging rests on
 * three shared fields. isRefresh asks loadData to rewind page to 0. refreshing tells loadRecords
 * whether to replace the list at the current page or to advance the page and append. The callback
 * clears isRefresh after each code-0 answer. The two filter dialogs are built from string-array
 * resources, and tapping a row passes it as JSON to TransactionDetailActivity.
 */
package com.live.fox.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.FilterDialogEntity;
import com.live.fox.data.entity.FilterItemEntity;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.data.entity.xusdt.HyCkRecordBean;
import com.live.fox.ui.dialog.FilterDialog;
import com.live.fox.ui.login.UiTask;
import com.live.fox.ui.usdthome.agent.HyCkRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net2.BaseRequest;
import app.ui.click.ClickDispatcher2;

/**
 * Asset records of the user (deposits, withdrawals, bets, gifts ...), filtered by kind and time
 * span from two drop-down filter dialogs; pull to refresh, paged by 20. A record opens its detail.
 */
public class TransactionActivity extends BaseHeadActivity {

    /** Current query: record kind and time span (0 = all). */
    public final Query queryRecord = new Query();
    /**
     * Zero-based page index sent as "page". It is reset only through a refresh and raised by one
     * before each append request.
     */
    public int page = 0;
    /**
     * Makes the next loadData start over. Only a successful answer (code 0) clears it.
     */
    public boolean isRefresh = true;
    /**
     * Mode for loadRecords: true replaces the list at the current page, false moves to the next
     * page and appends.
     */
    public boolean refreshing = true;

    public View tabLayoutBg;
    public TextView typeFilterView;
    public TextView filterTypeView;
    public TextView timeFilterView;
    public TextView timeTextView;
    public TextView selectedFilterView;
    /**
     * Button whose dialog is being shown. While it is null, updateFilterStyle falls back to the
     * kind filter.
     */
    public TextView filterButton;
    public FilterDialogEntity typeFilter;
    public FilterDialogEntity timeFilter;
    public FilterDialog typeDialog;
    public FilterDialog filterTypeDialog;
    public FilterDialog timeDialog;
    public FilterDialog filterTimeDialog;
    public SmartRefreshLayout refreshLayout;
    public HyCkRecordAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        setTitleWithPadding(getString(R.string.transaction_record), true);
        tabLayoutBg = findViewById(R.id.layout_tab_bg);
        typeFilterView = findViewById(R.id.tv_filter_type);
        // This is an alias, not a second view: both names point at one TextView, just as
        // filterTypeDialog and typeDialog name one dialog below.
        filterTypeView = typeFilterView;
        timeFilterView = findViewById(R.id.tv_filter_time);
        timeTextView = findViewById(R.id.tv_time);
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.rv_records);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HyCkRecordAdapter();
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, TransactionDetailActivity.class);
            // Sent as a JSON string under "record", which TransactionDetailActivity parses back
            // into the same bean type.
            intent.putExtra("record", new Gson().toJson(adapter.getItem(position)));
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);

        // queryType is 1 for the kind list and 2 for the time list. Each item's type is its array
        // index, so the third name of either array gets type 2.
        typeFilter = buildFilter(1, getResources().getStringArray(R.array.transaction_types));
        timeFilter = buildFilter(2, getResources().getStringArray(R.array.transaction_times));
        typeDialog = newFilterDialog(typeFilter);
        filterTypeDialog = typeDialog;
        timeDialog = newFilterDialog(timeFilter);
        filterTimeDialog = timeDialog;
        // The dialogs drop down right under the filter bar once it is laid out.
        tabLayoutBg.post(new UiTask(this, 4));

        typeFilterView.setOnClickListener(new ClickDispatcher2(this, 26));
        // While the kind dialog is open, a tap here only closes it and a later tap opens the time
        // dialog. A tap while the time dialog is already showing does nothing.
        timeFilterView.setOnClickListener(v -> {
            // Recorded first so that updateFilterStyle highlights this button rather than the kind
            // filter.
            filterButton = timeFilterView;
            if (filterTypeDialog.isAdded()) {
                filterTypeDialog.dismiss();
            } else if (!timeDialog.isAdded()) {
                updateFilterStyle(true);
                timeDialog.show(getSupportFragmentManager(), "time dialog");
            }
        });
        // Same steps as MultiClickListener type 9 (refresh) and LoginActionDispatcher case 6 (more).
        refreshLayout.setOnRefreshListener(layout -> {
            isRefresh = true;
            loadData();
        });
        // Load-more bypasses loadData, so page is not rewound: refreshing = false makes
        // loadRecords add one to page and append the result.
        refreshLayout.setOnLoadMoreListener(layout -> {
            refreshing = false;
            loadRecords();
        });
        // isRefresh starts true, so the first load asks for page 0 and replaces the empty list.
        loadData();
    }

    /** Items of one filter: queryType tells which field it sets, type is the value sent. */
    public FilterDialogEntity buildFilter(int queryType, String[] names) {
        FilterDialogEntity entity = new FilterDialogEntity();
        List<FilterItemEntity> items = new ArrayList<>();
        // Items keep array order, and unchecked is the start state of every item.
        for (int i = 0; i < names.length; i++) {
            FilterItemEntity item = new FilterItemEntity(names[i], false);
            item.setQueryType(queryType);
            item.setType(i);
            items.add(item);
        }
        entity.setFilterItems(items);
        return entity;
    }

    public FilterDialog newFilterDialog(FilterDialogEntity entity) {
        FilterDialog dialog = new FilterDialog();
        Bundle args = new Bundle();
        // Stored as a Parcelable fragment argument under this key, so the entity is restored if
        // the fragment is recreated.
        args.putParcelable("filter dialog position", entity);
        dialog.setArguments(args);
        return dialog;
    }

    /** Marks the filter button whose dialog is open. */
    public void updateFilterStyle(boolean open) {
        // Falls back to the kind filter while no button has been recorded.
        TextView button = filterButton == null ? typeFilterView : filterButton;
        button.setSelected(open);
        // Pink (#EB4A81) while the dialog is open, dark grey (#333333) once closed.
        button.setTextColor(open ? Color.parseColor("#EB4A81") : Color.parseColor("#333333"));
    }

    /** After a pick: the chosen filter keeps its text, the open state is cleared. */
    public void updateFilterView(boolean open) {
        // Skipped while no filter view has been chosen.
        if (selectedFilterView != null) {
            selectedFilterView.setSelected(open);
        }
        updateFilterStyle(open);
    }

    /** Reloads from the first page (pull to refresh, new filter). */
    public void loadData() {
        // With isRefresh false, refreshing becomes false too, so this call behaves like load-more:
        // the page advances and rows are appended.
        if (isRefresh) {
            page = 0;
        }
        refreshing = isRefresh;
        loadRecords();
    }

    /** Loads one page; refreshing replaces the list, otherwise the next page is appended. */
    public void loadRecords() {
        // Advances before the params are built, so after page 0 the first load-more asks for page
        // 1.
        if (!refreshing) {
            page++;
        }
        // Copied because refreshing can change before the answer arrives, for instance when a
        // load-more starts in between. The callback uses this copy.
        final boolean replace = refreshing;
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("page", page);
        params.put("type", queryRecord.type);
        params.put("timeType", queryRecord.timeType);
        BaseRequest.post("", UrlBuilder.build(new StringBuilder(), "/center-client/sys/user/asset/record"), params,
                new JsonCallback<HyCkRecordBean>() {
                    @Override
                    public void onSuccess(int code, String msg, HyCkRecordBean data) {
                        // Both indicators stop before the code check, so neither keeps spinning
                        // after an error.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (code != 0) {
                            showToastTip(false, msg);
                            return;
                        }
                        // A null body or null list counts as an empty page. On replace it clears
                        // the rows; on append it adds nothing.
                        List<HyCkRecordBean.CenterUserAssetsPlusVOSBean> list =
                                data == null || data.centerUserAssetsPlusVOS == null
                                        ? new ArrayList<>() : data.centerUserAssetsPlusVOS;
                        if (replace) {
                            adapter.setList(list);
                        } else {
                            adapter.addData(list);
                        }
                        // Tested on the whole adapter list, so an empty later page keeps the
                        // earlier rows and hides the empty view.
                        if (adapter.getData().isEmpty()) {
                            showEmptyView(getString(R.string.empty_data));
                        } else {
                            hideEmptyView();
                        }
                        // A failed refresh leaves isRefresh true, so the next loadData starts
                        // again from page 0.
                        isRefresh = false;
                    }
                });
    }

    /** Record kind and time span of the query. */
    public static final class Query {
        public int type;
        public int timeType;

        public void setType(int type) {
            this.type = type;
        }

        public void setTimeType(int timeType) {
            this.timeType = timeType;
        }
    }
}
