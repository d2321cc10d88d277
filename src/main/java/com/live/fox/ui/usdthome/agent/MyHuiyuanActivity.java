/*
 * Shows a paged member list in a pull-to-refresh RecyclerView, filtered by a day range held in
 * startCalendar and endCalendar. onCreate binds the views, writes both days and the range text,
 * attaches the click, refresh and load-more listeners, and loads the first page with search off.
 * The two static methods build date pickers on the settings from pickerOptions and store them on
 * the activity. The listeners they attach are of the same classes used for refresh and load more.
 * loadData turns the two calendars into a millisecond range and sends it, with pageIndex, through
 * ColumnRequests.getProxyUserList, whose MyMemberListCallback gets the refresh flag.
 */
package com.live.fox.ui.usdthome.agent;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.MyHuiyuanBean;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.net2.ColumnRequests;

/**
 * 我的会员: the users registered with this agent's link, newest first, ten a page, with a date
 * range chosen in two pickers (start, end).
 */
public class MyHuiyuanActivity extends BaseTitleActivity {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /** A MyHuiyuanAdapter, typed by its rows. */
    public BaseQuickAdapter<MyHuiyuanBean, BaseViewHolder> adapter;
    public RelativeLayout startDateLayout, endDateLayout;
    public FrameLayout startTimeLayout, endTimeLayout;
    public TextView startDateText, endDateText, timeRangeText;
    /** endTimePicker picks the start date, startTimePicker the end date (named by their builders). */
    public k2.f_2 startTimePicker, endTimePicker;
    /**
     * Both calendars start at the current moment, so the first load covers just today. The fields
     * are final, and the pickers are handed these same objects.
     */
    public final Calendar startCalendar = Calendar.getInstance();
    public final Calendar endCalendar = Calendar.getInstance();
    /**
     * Sent unchanged with each request; loadData itself never changes it.
     */
    public int pageIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_huiyuan);
        initTitleViews();
        titleText.setText(getResources().getString(R.string.wodehuiyuan));

        startDateLayout = findViewById(R.id.rl_tzjl_startdate);
        startDateText = findViewById(R.id.tv_tzjl_startdate);
        startTimeLayout = findViewById(R.id.fl_starttime);
        endDateLayout = findViewById(R.id.rl_tzjl_enddate);
        endDateText = findViewById(R.id.tv_tzjl_enddate);
        endTimeLayout = findViewById(R.id.fl_endtime);
        timeRangeText = findViewById(R.id.tv_top_time);
        refreshLayout = findViewById(R.id.refresh_myhuiyuan);
        recyclerView = findViewById(R.id.rcl_myhuiyuan);

        startDateText.setText(formatDate(startCalendar.getTime()));
        endDateText.setText(formatDate(endCalendar.getTime()));
        // The top range text joins the two formatted days with a tilde. At start both are today's
        // date.
        timeRangeText.setText(formatDate(startCalendar.getTime()) + "~" + formatDate(endCalendar.getTime()));
        startDateLayout.setOnClickListener(new MyMemberPopupClickListener(this));
        endDateLayout.setOnClickListener(new MyMemberSecondPopupClickListener(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyHuiyuanAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyMemberItemClickListener(this));
        refreshLayout.mRefreshListener = new MyMemberDateRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(new MyMemberDateLoadMoreListener(this));

        // First load: the answer replaces the rows and the search flag is off.
        loadData(true, false);
    }

    /** The end-date picker at anchorView: from the start date to today. */
    public static void showStartTimePicker(MyHuiyuanActivity activity, FrameLayout anchorView) {
        // Starts from the shared settings, then fills in the listener and three calendars: the
        // activity's end calendar, its start calendar and a new one for now.
        h2.a_2 options = pickerOptions(activity, anchorView);
        options.c = new MyMemberDateRefreshListener(activity);
        options.f = activity.endCalendar;
        options.g = activity.startCalendar;
        // Calendar.getInstance is read when the picker is built, so "today" is fixed at that
        // moment.
        options.h = Calendar.getInstance();
        activity.startTimePicker = new k2.f_2(options);
        // A new picker is built on each call and stored on the activity, replacing any picker from
        // an earlier tap.
        activity.startTimePicker.f(false);
    }

    /** The start-date picker at anchorView: from 1970-01-01 to the end date. */
    public static void showEndTimePicker(MyHuiyuanActivity activity, FrameLayout anchorView) {
        h2.a_2 options = pickerOptions(activity, anchorView);
        options.c = new MyMemberDateLoadMoreListener(activity);
        options.f = activity.startCalendar;
        Calendar from = Calendar.getInstance();
        // set keeps the current time of day and changes only year, month (0 is January) and day.
        from.set(1970, 0, 1);
        options.g = from;
        options.h = activity.endCalendar;
        activity.endTimePicker = new k2.f_2(options);
        activity.endTimePicker.f(false);
    }

    private static h2.a_2 pickerOptions(MyHuiyuanActivity activity, FrameLayout anchorView) {
        // Settings both pickers share: this activity, the custom time layout, six empty label
        // strings, the cancel and confirm texts from resources, and anchorView.
        h2.a_2 options = new h2.a_2(2);
        options.q = activity;
        options.o = R.layout.pickerview_custom_time;
        options.e = new boolean[]{true, true, true, false, false, false};
        options.i = "";
        options.j = "";
        options.k = "";
        options.l = "";
        options.m = "";
        options.n = "";
        options.u = -12303292;
        options.t = 14;
        options.s = activity.getString(R.string.button_cancel);
        options.r = activity.getString(R.string.button_confirm);
        options.p = anchorView;
        options.v = 0;
        options.w = false;
        return options;
    }

    public final String formatDate(Date date) {
        // Creates a new SimpleDateFormat on each call, in the default locale and time zone, giving
        // a year-month-day string with padded month and day.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * Loads page pageIndex: refresh takes the answer as the list's new rows, else it is appended. A search
     * sends the date range, from the start day's first to the end day's last moment.
     */
    public final void loadData(boolean refresh, boolean search) {
        // Works on clones, so the calendars the pickers hold keep their own times.
        Calendar start = (Calendar) startCalendar.clone();
        // The start is moved to 00:00:00 of its day and the end, below, to 23:59:59 of its day.
        // When both fall on the same day, this spans that whole day.
        start.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        Calendar end = (Calendar) endCalendar.clone();
        end.set(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        // Expects a signed-in user; the uid is sent as a string.
        String uid = String.valueOf(UserManager.getInstance().getUser().getUid());
        // Start and end are sent as epoch milliseconds in string form; the empty argument is
        // passed as it stands.
        ColumnRequests.getProxyUserList(uid, search, pageIndex, "", String.valueOf(start.getTimeInMillis()),
                String.valueOf(end.getTimeInMillis()), new MyMemberListCallback(this, refresh));
    }
}
