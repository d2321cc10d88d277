/*
 * Shows a paged report of the user's lower-level agents for a month, with optional filters on a
 * below uid and a parent uid. onCreate binds the views, wires the refresh and load-more listeners,
 * then calls loadMonthList(false). Its callback picks the first month the server offers and calls
 * loadReport. Tapping the time row calls loadMonthList(true), which opens an OptionsPicker of
 * those months instead. loadReport posts the month, uid, page and filters, and either replaces or
 * appends adapter rows; a page size of 10 decides when loading more stops. month and page are the
 * state these calls share.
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
import com.live.fox.data.entity.xusdt.DlbbBean;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.live.fox.utils.EmptyViewUtils;
import com.live.fox.utils.FileUtils;
import com.live.fox.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.net2.BaseRequest;
import picker.PickerBuilder;
import pickerview.OptionsPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class XiajiDailiBaobActivity extends BaseTitleActivity implements View.OnClickListener  {

    public LinearLayout ll_item;
    public EditText etUserid, etUserid1;
    public TextView tvTime, tvAll, tvStartdate, tvEnddate;
    public Button buttonSubmit, buttonReset;
    public XiadlbbAdapter adapter;
    /**
     * Sent as the page parameter on every loadReport call.
     */
    public int page=0;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Tracks whether the filter panel ll_item is visible. It starts true and flips on each tap of
     * the right title icon.
     */
    public boolean isShow = true;
    /**
     * Month sent with each report request. It stays empty until loadMonthList's callback sets it
     * to the first listed month or, when the list is empty, to the current month in yyyy-MM form.
     */
    public String month = "";
    public RelativeLayout timeRl;

    public ImageView iv_top_hyid;
    public ImageView iv_top_hyid1;
    /**
     * A new picker is built on each successful month fetch when the picker is requested. onClick
     * checks it so that a second picker is not opened over a showing one.
     */
    public OptionsPicker pickerView;
    public static final int SUCCESS_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaji_daili_baob);
        initTitleViews();
        titleText.setText(getResources().getString(R.string.xiajidlbb));
        rightNeiImage.setVisibility(View.VISIBLE);
        rightNeiImage.setBackgroundResource(R.drawable.shllop);
        ll_item = findViewById(R.id.ll_myhy_top);
        etUserid =  findViewById(R.id.et_top_userid);
        iv_top_hyid = findViewById(R.id.iv_top_hyid);
        etUserid1 =  findViewById(R.id.et_top_userid1);
        iv_top_hyid1 = findViewById(R.id.iv_top_hyid1);
        timeRl =  findViewById(R.id.rl_top_time);
        tvTime =  findViewById(R.id.tv_top_time);
        buttonSubmit =  findViewById(R.id.bt_top_submit);
        buttonReset =  findViewById(R.id.bt_top_chingzhi1);
        RelativeLayout rlStartdate =  findViewById(R.id.rl_tzjl_startdate);
        tvStartdate =  findViewById(R.id.tv_tzjl_startdate);
        FrameLayout flStarttime =  findViewById(R.id.fl_starttime);
        RelativeLayout rlEnddate =  findViewById(R.id.rl_tzjl_enddate);
        tvEnddate =  findViewById(R.id.tv_tzjl_enddate);
        FrameLayout flEndtime =  findViewById(R.id.fl_endtime);
        tvAll =  findViewById(R.id.tv_dlbb_all);
        refreshLayout =  findViewById(R.id.refresh_hybb);
        recyclerView = findViewById(R.id.rcl_hybb);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new XiadlbbAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {

        });

        // refresh and load-more handlers
        refreshLayout.mRefreshListener = new com.live.fox.common.MultiClickListener(this,16);
        refreshLayout.setOnLoadMoreListener(new com.live.fox.ui.login.LoginActionDispatcher(this,15));

        rightNeiImage.setOnClickListener(this);
        iv_top_hyid.setOnClickListener(this);
        iv_top_hyid1.setOnClickListener(this);
        timeRl.setOnClickListener(this);
        buttonSubmit.setOnClickListener(this);
        buttonReset.setOnClickListener(this);

        // The report cannot load until this callback sets month, so no report request is made here
        // directly.
        loadMonthList(false);
    }
    /**
     * Posts the report query and fills the list. With isCleanData true it loads a fresh page: rows
     * are replaced, and the uid filters from both EditTexts are sent. With false the rows are
     * appended, and both filters are sent as empty strings. show makes an empty result raise a
     * toast.
     */
    public final void loadReport(boolean isCleanData,boolean show) {
        String time = month;

        String uid = UserManager.getInstance().getUserInfo().getUid() + "";
        // month and page are copied into locals when the call is made, so later changes to the
        // fields do not alter a request already built.
        int pages = page ;
        String belowUid = isCleanData ? etUserid.getText().toString() : "";
        String parentUid = isCleanData ? etUserid1.getText().toString() : "";
        JsonCallback callback = new JsonCallback<DlbbBean>() {
            @Override
            public void onSuccess(int code, String message, DlbbBean response) {
                DlbbBean bean = response;
                if(code==SUCCESS_CODE) {
                    // The total fee is shown with its fractional part dropped, after the localized
                    // label.
                    String integerPart = FileUtils.getIntegerPart("" + bean.totalBelowFee);
                    tvAll.setText(getResources().getString(R.string.zongyongjinfenhceng) + integerPart);
                    List<DlbbBean.ProxyBelowReportListBean> proxyBelowReportList = bean.proxyBelowReportList;
                    if (isCleanData) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadMore(true);
                        // A null or empty first page clears the previous rows and shows the
                        // empty view.
                        if(proxyBelowReportList == null || proxyBelowReportList.size() == 0) {
                            adapter.setNewData(new ArrayList<>());
                            EmptyViewUtils.setEmptyView(recyclerView, adapter);
                        }else {
                            adapter.setNewData(proxyBelowReportList);
                        }
                    } else {
                        // The append path ends the load-more animation rather than the refresh
                        // one.
                        refreshLayout.finishLoadMore();
                        // On the append path a null list adds nothing; addData notifies the
                        // inserted range itself.
                        if (proxyBelowReportList != null) {
                            adapter.addData(proxyBelowReportList);
                        }
                    }
                    // A page shorter than the pageSize of 10 is treated as the last one: 7 rows
                    // stop further load-more, while exactly 10 leave it on. A null list skips this
                    // check.
                    if(proxyBelowReportList != null && proxyBelowReportList.size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // The empty-data toast appears only for user-started queries; the startup
                    // loads pass show false.
                    if((proxyBelowReportList == null || proxyBelowReportList.size() == 0) && show) {
                        ToastUtils.show(getString(R.string.empty_data));
                    }
                }else {
                    ToastUtils.show(message);
                }
            }
        };
        String url = UrlBuilder.build(new StringBuilder(), "/proxy-client/proxyBelow/queryProxyBelowReport");
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("month", time);
        params.put("uid", uid);
        params.put("page", pages);
        // This value must stay in step with the 10 used in the short-page check in the callback.
        params.put("pageSize", 10);
        params.put("belowUid", belowUid);
        params.put("parentUid", parentUid);
        BaseRequest.post("", url, params, callback);
    }

    /**
     * Fetches the months that have report data. The isShow parameter shadows the field of the same
     * name here and in the callback. With false, the first month goes into tvTime and month and
     * the report loads. With true, a picker of the months opens and ReportOptionListener handles
     * the choice. Nothing happens when the user is not logged in, and a non-zero code is ignored.
     */
    public final void loadMonthList(boolean isShow) {
        if (!UserManager.getInstance().isLoggedIn()) return;
        String uid = String.valueOf(UserManager.getInstance().getUserInfo().getUid());
        JsonCallback callback = new JsonCallback<List<String>>() {
            @Override
            public void onSuccess(int code, String message, List<String> response) {
                List<String> monthDateReportList = response;
                if (code == SUCCESS_CODE) {
                    if (monthDateReportList != null && monthDateReportList.size() > 0) {
                        if(isShow) {
                            PickerBuilder pickerBuilder = new PickerBuilder(1);
                            pickerBuilder.context = com.live.fox.ui.usdthome.agent.XiajiDailiBaobActivity.this;
                            pickerBuilder.listener = new ReportOptionListener(com.live.fox.ui.usdthome.agent.XiajiDailiBaobActivity.this, monthDateReportList);
                            pickerBuilder.submitText = getString(R.string.picker_view_submit_text);
                            pickerBuilder.cancelText = getString(R.string.picker_view_cancel_text);

                            pickerView = new OptionsPicker(pickerBuilder);
                            pickerView.setData(monthDateReportList);
                            pickerView.show();
                        }else {
                            tvTime.setText(monthDateReportList.get(0));
                            month = monthDateReportList.get(0);
                            // The startup load uses the append path with empty filters, which
                            // fills the still-empty adapter.
                            loadReport(false,false);
                        }
                    } else {
                        // When there are no months, the current month in yyyy-MM form is used. At
                        // startup that month's report loads fresh; on a tap only the empty-data
                        // toast shows, but month is still overwritten.
                        month = new SimpleDateFormat("yyyy-MM").format(new Date());
                        if (!isShow) {
                            loadReport(true,false);
                        }else {
                            ToastUtils.show(getString(R.string.empty_data));
                        }
                    }
                }
            }
        };
        String url = UrlBuilder.build(new StringBuilder(), "/proxy-client/proxyBelow/queryProxyBelowReportMonth");
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("uid", uid);
        BaseRequest.post("", url, params, callback);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_base_right_nei:
                // The title icon toggles the filter panel between gone and visible, and isShow
                // records the new state.
                if(isShow) {
                    ll_item.setVisibility(View.GONE);
                }else {
                    ll_item.setVisibility(View.VISIBLE);
                }
                isShow = !isShow;
                break;
            case R.id.iv_top_hyid:
                etUserid.setText("");
                break;
            case R.id.iv_top_hyid1:
                etUserid1.setText("");
                break;
            case R.id.rl_top_time:
                // A tap while a picker is showing is ignored; otherwise the months are fetched
                // again and a new picker opens.
                if (pickerView!=null&&pickerView.isShowing()) return;
                loadMonthList(true);
                break;
            case R.id.bt_top_submit:
                // Submit is refused only when both the month label and the below-uid field are
                // empty; a parent uid alone does not count.
                if(tvTime.getText().toString().equals("") && etUserid.getText().toString().equals("")){
                    ToastUtils.show(getString(R.string.identification));
                    break;
                }
                // A submitted query replaces the rows, sends both uid filters and toasts on an
                // empty result.
                loadReport(true,true);
                break;
            case R.id.bt_top_chingzhi1:
                // Reset clears the two inputs and the month label only; month keeps its last value
                // for the next request.
                etUserid.setText("");
                etUserid1.setText("");
                tvTime.setText("");
                break;

        }
    }
}
