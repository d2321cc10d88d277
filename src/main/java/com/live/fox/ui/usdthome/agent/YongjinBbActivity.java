/*
 * Commission report screen for one month. onCreate binds the summary text views and calls
 * loadMonthList(false), whose callback sets month to the first month the server lists and calls
 * the static loadReport. With an empty month list, loadReport still runs with month unchanged.
 * Tapping the time row fetches the months again and opens an OptionsPicker, whose
 * CommissionMonthPickerListener handles the choice. The two detail rows open PingtaiFyActivity or
 * ZhanghuTiaozhengActivity with report as the "data" extra, and do nothing while report is null.
 */
package com.live.fox.ui.usdthome.agent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.data.entity.xusdt.YjbbBean;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.usdthome.BaseTitleActivity;

import app.net2.BaseRequest;
import picker.PickerBuilder;
import pickerview.OptionsPicker;

import java.util.HashMap;
import java.util.List;

public class YongjinBbActivity extends BaseTitleActivity implements View.OnClickListener {
    public TextView tvChoose;
    public OptionsPicker pickerView;
    public RelativeLayout rlTime;
    public static final int SUCCESS_CODE = 0;
    /**
     * Read by loadReport when each request is built. It is the empty string until a non-empty
     * month list arrives.
     */
    public String month = "";
    public TextView tvFenghong,tvXjfenhong,tvYjbl,tvYjhyhy,tvXzhy,tvCzjsy,tvSyjy,tvJsy,tvGsy,tvPtfy,tvZhtz,tvHyzck,tvHyzqk,tvHyzye,tvScrs,tvScje,tvJzxy
            ,tvsjpfyj,tvZt;
    public RelativeLayout rlPtfy,rlZhtz;
    /**
     * Stays null until set from outside this class; both detail rows check it before opening a
     * screen.
     */
    public YjbbBean report;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yongjin_bb);
        initTitleViews();
        titleText.setText(getResources().getString(R.string.yjbb));
        rlTime = findViewById(R.id.rl_yjbb_time);
        tvChoose = findViewById(R.id.tv_yjbb_choose);
        tvFenghong = findViewById(R.id.tv_yjbb_yj);
        tvXjfenhong = findViewById(R.id.tv_yjbb_xjyjfc);
        tvYjbl = findViewById(R.id.tv_yjbb_yjbl);
        tvYjhyhy = findViewById(R.id.tv_yjbb_yjhyhy);
        tvXzhy = findViewById(R.id.tv_yjbb_xzhy);
        tvCzjsy = findViewById(R.id.tv_yjbb_czjsy);
        tvSyjy = findViewById(R.id.tv_yjbb_syjy);
        tvJsy = findViewById(R.id.tv_yjbb_jsy);
        tvGsy = findViewById(R.id.tv_yjbb_gszsy);
        rlPtfy = findViewById(R.id.rl_yjbb_ptfy);
        rlZhtz = findViewById(R.id.rl_yjbb_zhtz);
        tvPtfy = findViewById(R.id.tv_yjbb_ptfy);
        tvZhtz = findViewById(R.id.tv_yjbb_zhtz);
        tvHyzck = findViewById(R.id.tv_yjbb_hyzck);
        tvHyzqk = findViewById(R.id.tv_yjbb_hyzqk);
        tvHyzye = findViewById(R.id.tv_yjbb_hyzye);
        tvScrs = findViewById(R.id.tv_yjbb_scrs);
        tvScje = findViewById(R.id.tv_yjbb_scje);
        tvJzxy = findViewById(R.id.tv_yjbb_jzxy);
        tvsjpfyj = findViewById(R.id.tv_yjbb_sjpfyj);
        tvZt = findViewById(R.id.tv_yjbb_zt);
        rlTime.setOnClickListener(this);
        rlPtfy.setOnClickListener(this);
        rlZhtz.setOnClickListener(this);
        loadMonthList(false);
    }

    /**
     * With isClick true, this builds and shows a month picker. With false, it selects the first
     * month and loads its report. A non-zero code does nothing.
     */
    public final void loadMonthList(boolean isClick) {
        String uid = UserManager.getInstance().getUserInfo().getUid() + "";
        JsonCallback callback = new JsonCallback<List<String>>() {
            @Override
            public void onSuccess(int code, String message, List<String> response) {
                List<String> monthDateReportList = response;
                if (code == SUCCESS_CODE) {
                    if (monthDateReportList != null && monthDateReportList.size() > 0) {
                        if(isClick) {
                            PickerBuilder pickerBuilder = new PickerBuilder(1);
                            pickerBuilder.context = com.live.fox.ui.usdthome.agent.YongjinBbActivity.this;
                            pickerBuilder.listener = new CommissionMonthPickerListener(com.live.fox.ui.usdthome.agent.YongjinBbActivity.this, monthDateReportList);
                            pickerBuilder.submitText = getString(R.string.picker_view_submit_text);
                            pickerBuilder.cancelText = getString(R.string.picker_view_cancel_text);

                            pickerView = new OptionsPicker(pickerBuilder);
                            pickerView.setData(monthDateReportList);
                            pickerView.show();
                        }else {
                            tvChoose.setText(monthDateReportList.get(0));
                            month = monthDateReportList.get(0);

                            // Called only after month is set, because loadReport reads the field
                            // rather than taking the month as an argument.
                            loadReport(YongjinBbActivity.this);
                        }
                    } else {
                        // This line runs for both isClick values, so a tap that finds no months
                        // requests the report again instead of showing a picker.
                        loadReport(YongjinBbActivity.this);
                    }
                }
            }
        }
        ;
        String url = UrlBuilder.build(new StringBuilder(), "/proxy-client/proxy/queryCommissionReportMonth");
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("uid", uid);
        BaseRequest.post("", url, params, callback);
    }

    /**
     * Reads month and the uid from the given activity and UserManager when called, so callers must
     * set month first. The result goes to a CommissionReportCallback built with the same activity.
     */
    public static void loadReport(YongjinBbActivity activity) {
        String uid = UserManager.getInstance().getUserInfo().getUid() + "";
        String month = activity.month;
        CommissionReportCallback callback = new CommissionReportCallback(activity);
        String url = UrlBuilder.build(new StringBuilder(), "/proxy-client/proxy/queryCommissionReport");
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("uid", uid);
        params.put("month", month);
        BaseRequest.post("", url, params, callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_yjbb_time:
                // A tap while the picker is showing is ignored, so a second picker is not stacked
                // over it.
                if(pickerView!=null&&pickerView.isShowing()) return;
                loadMonthList(true);
                break;
            case R.id.rl_yjbb_ptfy:
                // Taps are ignored until report is non-null.
                if (report == null) return;
                Intent intent = new Intent(this, PingtaiFyActivity.class);
                // ZhanghuTiaozhengActivity reads this extra back with getSerializableExtra and
                // casts it to YjbbBean.
                intent.putExtra("data", report);
                startActivity(intent);
                break;
            case R.id.rl_yjbb_zhtz:
                if (report == null) return;
                Intent intent1 = new Intent(this, ZhanghuTiaozhengActivity.class);
                intent1.putExtra("data",report);
                startActivity(intent1);
                break;
        }
    }
}
