/*
 * Member report screen. It lists HybbBean rows for one month, ten per page, with an optional
 * member-id filter. At startup loadMonthOptions(false) fetches the available months. It stores the
 * first month, or the current yyyy-MM when there are none, in month and timeText, and then calls
 * loadReport. Tapping the time row fetches the months again and opens a picker instead. The right
 * title icon shows and hides the filter bar. loadReport reads month and pageIndex from the fields
 * each time it builds a request. The refresh, load-more, item-click and picker listeners are each
 * given this activity.
 */
package com.live.fox.ui.usdthome.agent;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.data.entity.xusdt.HybbBean;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.live.fox.utils.EmptyViewUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.net2.BaseRequest;

/**
 * 会员报表
 */
public class HuiyuanBaobiaoActivity extends BaseTitleActivity implements View.OnClickListener {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public HybbAdapter hybbAdapter;//会员报表的适配器


    public ImageView hyidImage;
    public EditText userIdEdit;
    public RelativeLayout timeLayout;
    public TextView timeText;
    public Button submitButton;
    public TextView startDateText;//开始时间
    public TextView endDateText;//结束时间
    public LinearLayout filterLayout;

    /**
     * Null until the month list is first opened as a picker.
     */
    public k2.d_2 pickerView;//选择月份

    /**
     * Sent unchanged as the page number by loadReport; starts at 0.
     */
    public int pageIndex = 0;
    /**
     * Empty until loadMonthOptions succeeds. loadReport sends whatever it holds.
     */
    public String month = "";

    // 这个参数是用来控制显示不显示

    public boolean filterVisible = false;//是否显示

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huiyuan_baobiao);

        initTitleViews();
        titleText.setText(getResources().getString(R.string.huiyuanbb));
        // This title icon becomes the filter toggle handled in onClick.
        rightNeiImage.setVisibility(View.VISIBLE);
        rightNeiImage.setBackgroundResource(R.drawable.shllop);

        filterLayout = findViewById(R.id.ll_myhy_top);
        userIdEdit = findViewById(R.id.et_top_userid);
        hyidImage = findViewById(R.id.iv_top_hyid);
        timeLayout = findViewById(R.id.rl_top_time);
        timeText = findViewById(R.id.tv_top_time);
        submitButton = findViewById(R.id.bt_top_submit);

        RelativeLayout startTimeLayout = findViewById(R.id.rl_tzjl_startdate);
        startDateText = findViewById(R.id.tv_tzjl_startdate);
        FrameLayout startTimeLayout1 = findViewById(R.id.fl_starttime);
        RelativeLayout endTimeLayout = findViewById(R.id.rl_tzjl_enddate);
        endDateText = findViewById(R.id.tv_tzjl_enddate);
        FrameLayout endTimeLayout1 = findViewById(R.id.fl_endtime);

        refreshLayout = findViewById(R.id.refresh_hybb);
        recyclerView = findViewById(R.id.rcl_hybb);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        hybbAdapter = new HybbAdapter();
        recyclerView.setAdapter(hybbAdapter);

        hybbAdapter.setOnItemClickListener(new ReportItemClickListener(this));
        // The refresh listener is assigned straight to the layout's field rather than through a
        // setter.
        refreshLayout.mRefreshListener = new ReportRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(new MemberReportLoadMoreListener(this));

        rightNeiImage.setOnClickListener(this);//点击头部的显示框 ，修改 显示和隐藏
        hyidImage.setOnClickListener(this);//点击ID框的X
        timeLayout.setOnClickListener(this);//点击时间那个
        submitButton.setOnClickListener(this);


        // 默认请求一次
        loadMonthOptions(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_top_time:
                // Months are fetched again and a new picker is built unless a picker already
                // exists and its e() returns true.
                if (pickerView == null || !pickerView.e()) {
                    loadMonthOptions(true);
                }
                break;
            case R.id.iv_top_hyid:
                // Only clears the id box; the list is reloaded on the next submit.
                userIdEdit.setText("");
                break;
            case R.id.bt_top_submit:
                // Submit needs a month label or a member id. timeText is set only when
                // loadMonthOptions succeeds, so the toast shows only if that has not happened and
                // the id box is empty.
                if(!timeText.getText().toString().equals("") || !userIdEdit.getText().toString().equals("")){
                    // isRefresh true makes loadReport send the typed id as belowUid and replace
                    // the list.
                    loadReport(true,true);
                }else{
                    ToastUtils.show(getString(R.string.identification));
                }
                break;
            case R.id.iv_base_right_nei:
                //当 filterVisible = false时，就是显示
                if (filterVisible) {
                    filterLayout.setVisibility(View.GONE);
                }else{
                    filterLayout.setVisibility(View.VISIBLE);
                }
                // The flag starts false, so the first tap shows the bar and the next one hides it.
                filterVisible = !filterVisible;
                break;
        }
    }

    //加载会员报表
    public final void loadReport(boolean isRefresh, boolean showLoading) {
        if (showLoading) {
            showLoadingDialog();
        }
        // Month and page are captured when the request is built; later field changes do not affect
        // this request.
        String mMonth = this.month;
        String uid = UserManager.getInstance().getUser().getUid() + "";
        int mPage = pageIndex;
        // Only a refresh sends the id box text; a load-more sends an empty belowUid.
        String belowUid = isRefresh ? userIdEdit.getText().toString() : "";

        String url = UrlBuilder.buildUrl(new StringBuilder(), "/proxy-client/proxyUser/queryUserReport");
        HashMap<String, Object> owner = BaseRequest.buildParams();
        owner.put("month", mMonth);
        owner.put("uid", uid);
        owner.put("page", mPage);
        // Page size 10 matches the fewer-than-10 check in the callback.
        owner.put("pageSize", 10);
        owner.put("belowUid", belowUid);

        BaseRequest.post("", url, owner, new JsonCallback<List<HybbBean>>() {
            @Override
            public void onSuccess(int code, String msg, List<HybbBean> data) {
                // Dismissed before the isFinishing check, so the dialog closes even when the
                // screen is going away.
                dismissLoadingDialog();
                if (isFinishing()){
                    return;
                }
                // Only code 0 touches the list and the refresh layout; any other code leaves them
                // as they were.
                if (code == 0) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();//结束刷新
                        // Load-more is switched back on after every refresh.
                        refreshLayout.setEnableLoadMore(true);
                        // A null or empty page clears the list and attaches the empty view.
                        if (data == null || data.size() == 0) {
                            hybbAdapter.setNewData(new ArrayList<>());
                            EmptyViewUtils.setEmptyView(recyclerView, hybbAdapter);
                        } else {
                            hybbAdapter.setNewData(data);
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                        // addData notifies the inserted range itself, starting at the first
                        // appended row.
                        hybbAdapter.addData(data);
                    }
                    // A page with fewer than 10 rows is treated as the last. For example, 7 rows
                    // puts the layout in the no-more-data state, but exactly 10 rows leaves
                    // load-more open even if nothing follows. Null data skips this check.
                    if (data != null && data.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData(); // 加载完成加载到没有更多数据状态
                    }
                }
            }
        });
    }



    public final void loadMonthOptions(boolean isShow) {
        // When no one is logged in nothing is fetched, so month stays empty and no report loads.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        String uid = UserManager.getInstance().getUser().getUid() + "";

        String url = UrlBuilder.buildUrl(new StringBuilder(), "/proxy-client/proxy/queryUserReportMonth");
        HashMap<String, Object> owner = BaseRequest.buildParams();
        owner.put("uid", uid);

        BaseRequest.post("", url, owner, new JsonCallback<List<String>>() {
            @Override
            public void onSuccess(int code, String msg, List<String> data) {
                if (code == 0) {
                    if (data != null && data.size() > 0) {
                        // With isShow true the list only feeds a new picker; month and timeText
                        // are not changed here.
                        if (isShow) {
                            showPickDialog(data);
                        } else {
                            // At startup the first month in the server's list is used.
                            timeText.setText(data.get(0));
                            month = data.get(0);
                            // 请求列表数据
                            loadReport(true, true);
                        }
                    } else {
                        // With no months from the server, the current month in the default time
                        // zone, formatted as yyyy-MM, is used.
                        String s = new SimpleDateFormat("yyyy-MM").format(new Date());
                        month = s;
                        System.out.println("s-----"+s);
                        timeText.setText(s);
                        // If the picker was asked for but no months came back, no picker opens;
                        // only the label and month change.
                        if (!isShow) {
                            loadReport(true, true);
                        }
                    }
                }
            }
        });
    }

    /**
     * The builder's fields get this activity, the listener, and the submit and cancel labels
     * before the picker is built from it. The picker is kept in pickerView for the check in
     * onClick.
     */
    private void showPickDialog(List<String> list) {
        MemberReportPickerListener pickerListener = new MemberReportPickerListener(this, list);
        h2.a_2 builder = new h2.a_2(1);
        builder.q = this;
        builder.a = pickerListener;
        builder.r = (getString(R.string.picker_view_submit_text));
        builder.s = (getString(R.string.picker_view_cancel_text));
        pickerView = new k2.d_2<>(builder);
        pickerView.i(list);
        pickerView.g();
    }

}
