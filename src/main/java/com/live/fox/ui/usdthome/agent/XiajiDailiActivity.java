/*
 * Shows a user's lower-level agents in two tabs, each with its own filter panel, refreshable list
 * and date range. onCreate binds the views, gives the top list's refresh and load-more layouts
 * listeners tagged 0 and the bottom list's tagged 1, builds both bottom date pickers and loads the
 * first page of tab 1. onClick switches tabs, opens and closes panels, clears inputs and sets
 * search flags; loadList then sends the tab's request, adding dates only while a search is on. The
 * four final Calendar fields are the shared range: pickers get them by reference, labels print
 * them and loadList sends them as milliseconds.
 */
package com.live.fox.ui.usdthome.agent;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.o0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.data.entity.cp.UrlHelper;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import app.net2.BaseRequest;
import app.net2.ColumnRequests;

/**
 * Registers itself as the click listener for every clickable view, so onClick must branch on the
 * view id.
 */
public class XiajiDailiActivity extends BaseTitleActivity implements View.OnClickListener {

    public static final int INITIAL_INDEX = 0;

    public TextView tabOneText, tabTwoText;
    public LinearLayout tabOneContent, tabTwoContent;
    public LinearLayout topFilterLayout, bottomFilterLayout;
    public EditText topUserIdInput, bottomUserIdInput;
    public ImageView clearTopUserIdIcon, clearBottomUserIdIcon;
    public RelativeLayout topTimeLayout, bottomTimeLayout;
    public TextView topTimeText, bottomTimeText;
    public Button topSubmitButton, bottomSubmitButton;
    public Button resetTopButton, resetBottomButton;
    public RelativeLayout startDateLayout, endDateLayout;
    public RelativeLayout bottomStartDateLayout, bottomEndDateLayout;
    public TextView startDateText, endDateText;
    public TextView bottomStartDateText, bottomEndDateText;
    public FrameLayout startTimeLayout, endTimeLayout;
    public FrameLayout bottomStartTimeLayout, bottomEndTimeLayout;
    public LinearLayout dateRangeLayout, bottomDateRangeLayout;
    public SmartRefreshLayout refreshLayout, bottomRefreshLayout;
    public RecyclerView recyclerView,bottomRecyclerView;
    public XiaDlOneAdapter oneLevelAdapter;
    public XiaDlTwoAdapter twoLevelAdapter;
    public TextView dailiCountText, bottomDailiCountText;
    public EditText bottomBelowUidInput;
    public ImageView clearBottomBelowUidIcon;
    /**
     * Each show...Picker call overwrites its field with a newly built picker.
     */
    public k2.f_2 startTimePicker, endTimePicker, startDatePicker, endDatePicker;

    /**
     * Per-picker scratch calendars, reassigned on every call: showStartTimePicker uses
     * pickerCalendar and startPickerCalendar, showEndTimePicker uses startTimePickerCalendar and
     * endTimePickerCalendar, showStartDatePicker uses startDate and startDatePicker calendars,
     * showEndDatePicker the endDate ones.
     */
    public Calendar startTimePickerCalendar;
    public Calendar endTimePickerCalendar;
    public Calendar startDatePickerCalendar;
    public Calendar endDatePickerCalendar;
    public Calendar pickerCalendar;
    public Calendar startPickerCalendar;
    public Calendar startDateCalendar;
    public Calendar endDateCalendar;


    /**
     * Sent as the "page" value; currentPage feeds tab 1 requests, secondLevelPage tab 2 requests,
     * and both start at 0.
     */
    public int currentPage = 0;
    public int secondLevelPage = 0;
    /**
     * Mirror whether each filter panel is open; the title-bar icon reads and flips them, and a
     * successful submit flips them again when it hides the panel.
     */
    public boolean topFilterExpanded = false;
    public boolean bottomFilterExpanded = false;
    /**
     * Chooses which tab's panel the title-bar icon toggles; only the two tab handlers set it.
     */
    public boolean isSecondLevelTab = false;
    /**
     * While true, the tab's request carries the date range: tab 1 adds startTime and endTime, tab
     * 2 passes the flag to ColumnRequests.
     */
    public boolean bottomSearchActive = false;
    public boolean topSearchActive = false;
    /**
     * Created once with the current time and never replaced, so pickers, labels and requests all
     * work on these same four objects.
     */
    public final Calendar topEndCalendar = Calendar.getInstance();
    public final Calendar bottomStartCalendar = Calendar.getInstance();
    public final Calendar topStartCalendar = Calendar.getInstance();
    public final Calendar bottomEndCalendar = Calendar.getInstance();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or the lookups below return null.
        setContentView(R.layout.activity_xiaji_daili);

        getResources().getStringArray(R.array.calendar_date_label);
        // Runs before titleText and rightNeiImage are used on the next lines.
        initTitleViews();
        titleText.setText(getResources().getString(R.string.xiajidaili));
        rightNeiImage.setVisibility(View.VISIBLE);
        rightNeiImage.setBackgroundResource(R.drawable.shllop);
        tabOneText = findViewById(R.id.tv_one);
        tabTwoText = findViewById(R.id.tv_two);
        tabOneContent = findViewById(R.id.ll_xianshione);
        tabTwoContent = findViewById(R.id.ll_xianshitwo);

        topFilterLayout = findViewById(R.id.ll_myhy_top);
        topUserIdInput = findViewById(R.id.et_top_userid);
        clearTopUserIdIcon = findViewById(R.id.iv_top_hyid);
        topTimeLayout = findViewById(R.id.rl_top_time);
        topTimeText = findViewById(R.id.tv_top_time);
        topSubmitButton = findViewById(R.id.bt_top_submit);
        resetTopButton = findViewById(R.id.bt_top_chingzhi);
        startDateLayout = findViewById(R.id.rl_tzjl_startdate);
        startDateText = findViewById(R.id.tv_tzjl_startdate);
        startTimeLayout = findViewById(R.id.fl_starttime);
        dateRangeLayout = findViewById(R.id.ll_tzjl_dtaataa);
        endDateLayout = findViewById(R.id.rl_tzjl_enddate);
        endDateText = findViewById(R.id.tv_tzjl_enddate);
        endTimeLayout = findViewById(R.id.fl_endtime);

        refreshLayout = findViewById(R.id.refresh_myhuiyuan);
        recyclerView = findViewById(R.id.rcl_myhuiyuan);

        bottomFilterLayout = findViewById(R.id.ll_myhy_top1);
        bottomUserIdInput = findViewById(R.id.et_top_userid1);
        clearBottomUserIdIcon = findViewById(R.id.iv_top_hyid1);

        bottomBelowUidInput = findViewById(R.id.et_top_userid21);
        clearBottomBelowUidIcon = findViewById(R.id.iv_top_hyid21);

        bottomTimeLayout = findViewById(R.id.rl_top_time1);
        bottomTimeText = findViewById(R.id.tv_top_time1);
        bottomSubmitButton = findViewById(R.id.bt_top_submit1);
        resetBottomButton = findViewById(R.id.bt_top_chingzhi1);

        bottomStartDateLayout = findViewById(R.id.rl_tzjl_startdate1);
        bottomStartDateText = findViewById(R.id.tv_tzjl_startdate1);
        bottomStartTimeLayout = findViewById(R.id.fl_starttime1);
        bottomDateRangeLayout = findViewById(R.id.ll_tzjl_dtaataa1);
        bottomEndDateLayout = findViewById(R.id.rl_tzjl_enddate1);
        bottomEndDateText = findViewById(R.id.tv_tzjl_enddate1);
        bottomEndTimeLayout = findViewById(R.id.fl_endtime1);

        bottomRefreshLayout = findViewById(R.id.refresh_myhuiyuan1);
        bottomRecyclerView = findViewById(R.id.rcl_myhuiyuan1);

        dailiCountText = findViewById(R.id.tv_dailinum);
        bottomDailiCountText = findViewById(R.id.tv_dailinum1);

        // Index 0 marks the top list's listeners and 1 the bottom list's; the refresh listener is
        // assigned to the field directly, load-more through its setter.
        refreshLayout.mRefreshListener = new DateAndRefreshListener(this,0);
        refreshLayout.setOnLoadMoreListener(new DailiDateListener(this,0));
        bottomRefreshLayout.mRefreshListener = new DateAndRefreshListener(this,1);
        bottomRefreshLayout.setOnLoadMoreListener(new DailiDateListener(this,1));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        oneLevelAdapter = new XiaDlOneAdapter();
        recyclerView.setAdapter(oneLevelAdapter);
        // Only the top list gets an item click listener.
        oneLevelAdapter.setOnItemClickListener(new o0_2(this, 13));

        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        twoLevelAdapter = new XiaDlTwoAdapter();
        bottomRecyclerView.setAdapter(twoLevelAdapter);
        // All these views share this activity as listener, so a view added here also needs a
        // branch in onClick.
        rightNeiImage.setOnClickListener(this);
        clearTopUserIdIcon.setOnClickListener(this);
        topTimeLayout.setOnClickListener(this);
        topSubmitButton.setOnClickListener(this);
        resetTopButton.setOnClickListener(this);
        clearBottomUserIdIcon.setOnClickListener(this);
        clearBottomBelowUidIcon.setOnClickListener(this);
        bottomTimeLayout.setOnClickListener(this);
        bottomSubmitButton.setOnClickListener(this);
        resetBottomButton.setOnClickListener(this);
        tabOneText.setOnClickListener(this);
        tabTwoText.setOnClickListener(this);

        // Only the bottom pickers are built at start, anchored in the bottom panel's two
        // FrameLayouts; the top tab's pickers are not built in onCreate.
        showEndDatePicker(bottomStartTimeLayout);
        showEndTimePicker(bottomEndTimeLayout);
        // First page of tab 1; topSearchActive is false, so no date range is sent yet.
        loadList(1, true);
    }


    /**
     * Builds a picker for the top range inside anchorView and stores it in startTimePicker, using
     * a new options object and new scratch calendars each call.
     */
    public final void showStartTimePicker(FrameLayout anchorView) {
        startPickerCalendar = Calendar.getInstance();
        // calendar and pickerCalendar start as the same new object, so setting calendar in the
        // fallback branch also changes pickerCalendar.
        Calendar calendar = pickerCalendar = Calendar.getInstance();
        Calendar topStart = this.topStartCalendar;
        if (topStart != null) {
            // pickerCalendar now points at the shared topStartCalendar itself, not at a copy.
            pickerCalendar = topStart;
        } else {
            calendar.set(1970, 0, 1);
        }
        com.google.firebase.crashlytics.internal.send.a_2 selectListener = new com.google.firebase.crashlytics.internal.send.a_2(18);
        h2.a_2 options = new h2.a_2(2);
        options.q = this;
        options.b = selectListener;
        com.google.android.exoplayer2.extractor.flv.a_2 layoutListener = new com.google.android.exoplayer2.extractor.flv.a_2(27);
        options.o = R.layout.pickerview_custom_time;
        options.d = layoutListener;
        options.c = new DailiDateListener(this, 2);
        options.e = new boolean[]{true, true, true, false, false, false};
        options.u = -12303292;
        options.i = "";
        options.j = "";
        options.k = "";
        options.l = "";
        options.m = "";
        options.n = "";
        options.t = 14;
        // Calendars handed over: topEndCalendar, the top start calendar, and a calendar set to
        // now.
        options.f = topEndCalendar;
        options.s = getString(R.string.button_cancel);
        options.r = getString(R.string.button_confirm);
        options.g = pickerCalendar;
        options.h = startPickerCalendar;
        options.p = anchorView;
        options.v = 0;
        options.w = false;
        k2.f_2 picker = new k2.f_2(options);
        startTimePicker = picker;
        picker.f(false);
    }

    /**
     * Bottom-tab counterpart of showStartTimePicker: startTimePickerCalendar points at
     * bottomStartCalendar and endTimePickerCalendar is now.
     */
    public final void showEndTimePicker(FrameLayout anchorView) {
        endTimePickerCalendar = Calendar.getInstance();
        Calendar calendar = startTimePickerCalendar = Calendar.getInstance();
        Calendar bottomStart = this.bottomStartCalendar;
        if (bottomStart != null) {
            startTimePickerCalendar = bottomStart;
        } else {
            calendar.set(1970, 0, 1);
        }
        com.google.android.exoplayer2.extractor.flv.a_2 selectListener = new com.google.android.exoplayer2.extractor.flv.a_2(28);
        h2.a_2 options = new h2.a_2(2);
        options.q = this;
        options.b = selectListener;
        com.google.firebase.crashlytics.internal.send.a_2 layoutListener = new com.google.firebase.crashlytics.internal.send.a_2(19);
        options.o = R.layout.pickerview_custom_time;
        options.d = layoutListener;
        // This picker's listener is DateAndRefreshListener tagged 3, while showEndDatePicker uses
        // DailiDateListener tagged 3.
        options.c = new DateAndRefreshListener(this, 3);
        options.e = new boolean[]{true, true, true, false, false, false};
        options.i = "";
        options.j = "";
        options.k = "";
        options.l = "";
        options.m = "";
        options.n = "";
        options.u = -12303292;
        options.t = 14;
        options.s = getString(R.string.button_cancel);
        options.r = getString(R.string.button_confirm);
        // Calendars handed over: bottomEndCalendar, the bottom start calendar, and a calendar set
        // to now.
        options.f = bottomEndCalendar;
        options.g = startTimePickerCalendar;
        options.h = endTimePickerCalendar;
        options.p = anchorView;
        options.v = 0;
        options.w = false;
        k2.f_2 picker = new k2.f_2(options);
        endTimePicker = picker;
        picker.f(false);
    }

    /**
     * Builds a picker for the top range; the scratch calendar is pinned to the first day of 1970
     * on every call.
     */
    public final void showStartDatePicker(FrameLayout anchorView) {
        startDateCalendar = Calendar.getInstance();
        // Calendar months count from zero, so 0 is the first month.
        startDateCalendar.set(1970, 0, 1);
        startDatePickerCalendar = topEndCalendar != null ? topEndCalendar : Calendar.getInstance();
        NoOpPickerListener selectListener = new NoOpPickerListener();
        h2.a_2 options = new h2.a_2(2);
        options.q = this;
        options.b = selectListener;
        com.google.firebase.crashlytics.internal.send.a_2 layoutListener = new com.google.firebase.crashlytics.internal.send.a_2(17);
        options.o = R.layout.pickerview_custom_time;
        options.d = layoutListener;
        options.c = new DateAndRefreshListener(this, 2);
        options.e = new boolean[]{true, true, true, false, false, false};
        options.i = "";
        options.j = "";
        options.k = "";
        options.l = "";
        options.m = "";
        options.n = "";
        options.u = -12303292;
        options.t = 14;
        options.s = getString(R.string.button_cancel);
        options.r = getString(R.string.button_confirm);
        // Calendars handed over: topStartCalendar, the fixed 1970 calendar, and topEndCalendar.
        options.f = topStartCalendar;
        options.g = startDateCalendar;
        options.h = startDatePickerCalendar;
        options.p = anchorView;
        options.v = 0;
        options.w = false;
        k2.f_2 picker = new k2.f_2(options);
        startDatePicker = picker;
        picker.f(false);
    }

    /**
     * Bottom-tab counterpart of showStartDatePicker, called from onCreate and again each time the
     * bottom panel opens.
     */
    public final void showEndDatePicker(FrameLayout anchorView) {
        endDateCalendar = Calendar.getInstance();
        endDateCalendar.set(1970, 0, 1);
        endDatePickerCalendar = bottomEndCalendar != null ? bottomEndCalendar : Calendar.getInstance();
        com.google.firebase.crashlytics.internal.send.a_2 selectListener = new com.google.firebase.crashlytics.internal.send.a_2(20);
        h2.a_2 options = new h2.a_2(2);
        options.q = this;
        options.b = selectListener;
        com.google.android.exoplayer2.extractor.flv.a_2 layoutListener = new com.google.android.exoplayer2.extractor.flv.a_2(29);
        options.o = R.layout.pickerview_custom_time;
        options.d = layoutListener;
        options.c = new DailiDateListener(this, 3);
        options.e = new boolean[]{true, true, true, false, false, false};
        options.u = -12303292;
        options.i = "";
        options.j = "";
        options.k = "";
        options.l = "";
        options.m = "";
        options.n = "";
        options.t = 14;
        options.s = getString(R.string.button_cancel);
        options.r = getString(R.string.button_confirm);
        // Calendars handed over: bottomStartCalendar, the fixed 1970 calendar, and
        // bottomEndCalendar.
        options.f = bottomStartCalendar;
        options.g = endDateCalendar;
        options.h = endDatePickerCalendar;
        options.p = anchorView;
        options.v = 0;
        options.w = false;
        k2.f_2 picker = new k2.f_2(options);
        endDatePicker = picker;
        picker.f(false);
    }

    /**
     * Makes a new formatter each call, using the device's default locale and time zone, and
     * returns a ten-character text of year, month and day joined by hyphens.
     */
    public final String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * Rebuilds both bottom pickers, attaches date click listeners tagged 1, then writes the bottom
     * range into the three labels.
     */
    public final void updateBottomDateLabels() {
        showEndDatePicker(bottomStartTimeLayout);
        bottomStartDateLayout.setOnClickListener(new DailiNavClickListener(this, 1));

        showEndTimePicker(bottomEndTimeLayout);
        bottomEndDateLayout.setOnClickListener(new DailiQueryClickListener(this, 1));

        bottomStartDateText.setText(formatDate(bottomStartCalendar.getTime()));
        bottomEndDateText.setText(formatDate(bottomEndCalendar.getTime()));
        // The combined "start~end" text makes bottomTimeText non-empty, so a later bottom submit
        // passes its empty-field check even with no user id.
        bottomTimeText.setText(formatDate(bottomStartCalendar.getTime()) + "~" + formatDate(bottomEndCalendar.getTime()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Tab 1: highlights the first tab, shows its content and reloads its first page.
        if (id == R.id.tv_one) {
            tabOneText.setBackgroundResource(R.drawable.shape_yz_sele);
            tabTwoText.setBackgroundResource(0);
            tabOneText.setTextColor(Color.parseColor("#333333"));
            tabTwoText.setTextColor(Color.parseColor("#ACAFB0"));
            tabOneContent.setVisibility(View.VISIBLE);
            tabTwoContent.setVisibility(View.GONE);
            isSecondLevelTab = false;
            loadList(1, true);
        } else if (id == R.id.tv_two) {
            tabTwoText.setBackgroundResource(R.drawable.shape_yz_sele);
            tabOneText.setBackgroundResource(0);
            tabTwoText.setTextColor(Color.parseColor("#333333"));
            tabOneText.setTextColor(Color.parseColor("#ACAFB0"));
            tabTwoContent.setVisibility(View.VISIBLE);
            tabOneContent.setVisibility(View.GONE);
            isSecondLevelTab = true;
            // Tab 2 paging restarts from 0 on each switch before its first page is loaded.
            secondLevelPage = 0;
            loadList(2, true);
        } else if (id == R.id.iv_base_right_nei) {
            // toggles the filter panel of the tab that is shown
            if (!isSecondLevelTab) {
                // Opening the panel re-attaches the date listeners tagged 0 and refreshes the
                // labels from the shared top calendars.
                if (topFilterExpanded) {
                    topFilterLayout.setVisibility(View.GONE);
                } else {
                    topFilterLayout.setVisibility(View.VISIBLE);
                    startDateLayout.setOnClickListener(new DailiNavClickListener(this, 0));
                    endDateLayout.setOnClickListener(new DailiQueryClickListener(this, 0));

                    startDateText.setText(formatDate(topStartCalendar.getTime()));
                    endDateText.setText(formatDate(topEndCalendar.getTime()));
                    topTimeText.setText(formatDate(topStartCalendar.getTime()) + "~" + formatDate(topEndCalendar.getTime()));
                }
                // Flipped after either branch, so the flag follows the panel's new visibility.
                topFilterExpanded = !topFilterExpanded;
            } else {
                if (bottomFilterExpanded) {
                    bottomFilterLayout.setVisibility(View.GONE);
                } else {
                    bottomFilterLayout.setVisibility(View.VISIBLE);
                    // Bottom labels and pickers are refreshed only when the panel opens, not when
                    // it closes.
                    updateBottomDateLabels();
                }
                bottomFilterExpanded = !bottomFilterExpanded;
            }
        } else if (id == R.id.iv_top_hyid) {
            topUserIdInput.setText("");
        } else if (id == R.id.iv_top_hyid1) {
            bottomUserIdInput.setText("");
        } else if (id == R.id.iv_top_hyid21) {
            bottomBelowUidInput.setText("");
        } else if (id == R.id.rl_top_time) {
            // Only reveals the date-range row; its start and end date layouts got click listeners
            // when the panel was opened.
            dateRangeLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.rl_top_time1) {
            bottomDateRangeLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.bt_top_submit) {
            // Shows a toast when both the range label and the user id are empty; otherwise the
            // search flag is set before loadList so the request includes dates.
            if (topTimeText.getText().toString().equals("") && topUserIdInput.getText().toString().equals("")) {
                ToastUtils.show(getString(R.string.identification));
            } else {
                topSearchActive = true;
                loadList(1, true);
                topFilterLayout.setVisibility(View.GONE);
                // The submit hides the panel, so the flag is flipped to keep the next icon tap
                // consistent with the panel's visibility.
                topFilterExpanded = !topFilterExpanded;
            }
        } else if (id == R.id.bt_top_chingzhi) {
            // Clears the search state and inputs but does not reload; the list changes on the next
            // submit or tab tap. With both fields empty, a submit shows the toast until reopening
            // the panel refills the range label.
            topSearchActive = false;
            topUserIdInput.setText("");
            topTimeText.setText("");

        } else if (id == R.id.bt_top_submit1) {
            // Only the range label and bottomUserIdInput are checked; the below-uid input plays no
            // part here.
            if (bottomTimeText.getText().toString().equals("") && bottomUserIdInput.getText().toString().equals("")) {
                ToastUtils.show(getString(R.string.identification));
            } else {
                bottomSearchActive = true;
                loadList(2, true);
                bottomFilterLayout.setVisibility(View.GONE);
                bottomFilterExpanded = !bottomFilterExpanded;
            }
        } else if (id == R.id.bt_top_chingzhi1) {
            // Like the top reset, this clears state without reloading, and also empties the
            // below-uid input.
            bottomSearchActive = false;
            bottomUserIdInput.setText("");
            bottomBelowUidInput.setText("");
            bottomTimeText.setText("");
        }
    }

    /**
     * Sends the list request for tabLevel 1, or for any other value the second-tab request;
     * isFirstPage goes only to the callback, while the page comes from the matching counter field.
     */
    public final void loadList(int tabLevel, boolean isFirstPage) {
        // These are the top tab's calendars; the second-tab request reads the bottom ones.
        Calendar endCal = topEndCalendar;
        Calendar startCal = topStartCalendar;

        if (tabLevel == 1) {
            // The uid comes from UserManager on every call, so a user must be logged in when this
            // runs.
            String uid = String.valueOf(UserManager.getInstance().getUser().getUid());
            int page = currentPage;
            boolean isSearch = topSearchActive;
            String oneBelowUid = topUserIdInput.getText().toString();
            // getTime().getTime() gives epoch milliseconds, so a Date of 1500 ms becomes "1500".
            String startTime = String.valueOf(startCal.getTime().getTime());
            String endTime = String.valueOf(endCal.getTime().getTime());
            SecondTierListCallback callback = new SecondTierListCallback(this, isFirstPage);

            String url = UrlHelper.appendBaseUrl(new StringBuilder(), "/proxy-client/proxyBelow/queryProxyBelowList");
            HashMap<String, Object> map = BaseRequest.buildParams();
            map.put("uid", uid);
            map.put("page", page);
            map.put("belowLevel", 1);
            // oneBelowUid is always sent, even as an empty string; only the dates depend on the
            // search flag.
            map.put("oneBelowUid", oneBelowUid);
            if (isSearch) {
                map.put("startTime", startTime);
                map.put("endTime", endTime);
            }
            // Pages hold 10 rows; with page 0 the request asks for the first 10.
            map.put("pageSize", 10);
            // Posted to the full URL built from the base URL and the path above.
            BaseRequest.post("", url, map, callback);
        } else {
            String uid2 = String.valueOf(UserManager.getInstance().getUser().getUid());
            int page2 = secondLevelPage;
            boolean isSearch2 = bottomSearchActive;
            // The second-tab request receives both user id inputs, the bottom one first and then
            // the top one.
            String bottomUid = bottomUserIdInput.getText().toString();
            String topUid = topUserIdInput.getText().toString();
            // The bottom calendars are sent as millisecond strings; both ways of building the
            // string give the same decimal text.
            String startTime2 = "" + bottomStartCalendar.getTime().getTime();
            String endTime2 = String.valueOf(bottomEndCalendar.getTime().getTime());


            // ColumnRequests builds and sends the request itself; the callback gets this activity
            // and isFirstPage.
            ColumnRequests.getProxyBelowList(uid2, page2, isSearch2, bottomUid, topUid, startTime2, endTime2, new FirstTierListReloadCallback(this, isFirstPage));
        }
    }
}
