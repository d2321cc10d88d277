/*
 * Shows the details of one lottery bet record passed in the launching Intent. onCreate binds the
 * views and then reads either a TzjlBean.ResultListBean under "order" or a CpTzjlBean under
 * "ordercp"; when both are present, "order" is used. The "order" path fills only the shared
 * summary fields. The "ordercp" path also sets the award status, draws the bet content for the
 * lottery name, and, when a result list is present, draws the result with a second adapter chosen
 * by lottery. A lottery name with no matching case leaves the bet and result areas as the layout
 * defines them.
 */
package com.live.fox.ui.usdthome.cp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.data.entity.xusdt.CpTzjlBean;
import com.live.fox.data.entity.xusdt.TzjlBean;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.live.fox.ui.usdthome.cpadapter.QishuSedieAdapter;
import com.live.fox.ui.usdthome.cpadapter.QishuSixAdapter;
import com.live.fox.ui.usdthome.cpadapter.QishuTxsscAdapter;
import com.live.fox.ui.usdthome.cpadapter.QishuYxxAdapter;
import com.live.fox.ui.usdthome.cpadapter.QishujJsksAdapter;
import com.live.fox.ui.usdthome.cpadapter.TzSedieAdapter;
import com.live.fox.ui.usdthome.cpadapter.TzjJsksAdapter;
import com.live.fox.ui.usdthome.cpadapter.TzjSixAdapter;
import com.live.fox.ui.usdthome.cpadapter.TzjTxsscAdapter;
import com.live.fox.ui.usdthome.cpadapter.TzjYxxAdapter;
import com.live.fox.utils.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.AppUtils;

import util.ClickUtils;

import app.lottery.bet.BetColorUtils;

public class TzDetailActivity extends BaseTitleActivity {

    public TextView gameNameText;
    public TextView expectText;
    public TextView betAmountText;
    public TextView timesText;
    public TextView unitMoneyText;
    public TextView betTimeText;
    public TextView statusText;
    public TextView profitText;
    public TextView awardTimeText;
    public LinearLayout resultPairLayout;
    /**
     * Result images for sd111: resultSedie1 and resultSedie2 are styled together inside
     * resultPairLayout, and resultSedie3 is shown alone for a four-value result.
     */
    public ImageView resultSedie1;
    public ImageView resultSedie2;
    public ImageView resultSedie3;

    public RecyclerView betRecycler;
    public RecyclerView betRecycler2;
    public LinearLayout betPairLayout;
    /**
     * Bet images for sd111, used in the same way as the result images: a pair inside
     * betPairLayout, or betSedie3 alone for four parts.
     */
    public ImageView betSedie1;
    public ImageView betSedie2;
    public ImageView betSedie3;
    public TextView betContentText;
    public TextView betTypeText;
    public RelativeLayout betTypeLayout;
    public View betTypeDivider;
    public RecyclerView resultRecycler;
    /**
     * Adapters for the bet content row, one per lottery family; only the one matching lotteryName
     * is created.
     */
    public TzjJsksAdapter jsksAdapter;
    public TzjYxxAdapter yxxAdapter;
    public TzjTxsscAdapter txsscAdapter;
    public TzSedieAdapter sedieAdapter;
    public TzjSixAdapter sixAdapter;
    /**
     * Adapters for the draw result row, split by lottery in the same way as the bet adapters
     * above.
     */
    public QishujJsksAdapter qishuJsksAdapter;
    public QishuYxxAdapter qishuYxxAdapter;
    public QishuTxsscAdapter qishuTxsscAdapter;
    public QishuSedieAdapter qishuSedieAdapter;
    public QishuSixAdapter qishuSixAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tz_detail);
        initTitleViews();
        titleText.setText(getResources().getString(R.string.tzxiangqing));
        gameNameText = findViewById(R.id.tv_tzdetail_yxname);
        expectText = findViewById(R.id.tv_tzdetail_qh);
        betAmountText = findViewById(R.id.tv_tzdetail_tzh);
        timesText = findViewById(R.id.tv_tzdetail_yxbeishu);
        unitMoneyText = findViewById(R.id.tv_tzdetail_dzmoney);
        betTimeText = findViewById(R.id.tv_tzdetail_tztime);
        statusText = findViewById(R.id.tv_cporder_status);
        profitText = findViewById(R.id.tv_tzdetail_pjmoney);
        awardTimeText = findViewById(R.id.tv_tzdetail_pjtime);
        resultPairLayout = findViewById(R.id.ll_cporder22);
        resultSedie1 = findViewById(R.id.iv_cporder_sedie11);
        resultSedie2 = findViewById(R.id.iv_cporder_sedie22);
        resultSedie3 = findViewById(R.id.iv_cporder_sedie33);
        resultRecycler = findViewById(R.id.rcl_item_tzdetail_result);
        betRecycler = findViewById(R.id.rcl_tzjldetail_result);
        betRecycler2 = findViewById(R.id.rcl_tzjldetail_result1);
        betPairLayout = findViewById(R.id.ll_cporder22nr);
        betSedie1 = findViewById(R.id.iv_cporder_sedie11nr);
        betSedie2 = findViewById(R.id.iv_cporder_sedie22nr);
        betSedie3 = findViewById(R.id.iv_cporder_sedie33nr);
        betContentText = findViewById(R.id.tv_tzdetail_tznr);
        betTypeText = findViewById(R.id.tv_tzdetail_tztype);
        betTypeLayout = findViewById(R.id.rl_tztype);
        betTypeDivider = findViewById(R.id.view_tztype);
        // Either extra may be absent. getSerializableExtra then returns null, and if both are null
        // the page shows only the title and the layout defaults.
        CpTzjlBean order = (CpTzjlBean) getIntent().getSerializableExtra("ordercp");
        TzjlBean.ResultListBean tzjl = (TzjlBean.ResultListBean) getIntent().getSerializableExtra("order");
        // The "order" bean fills only the summary fields; status, bet content and result keep the
        // layout defaults on this path.
        if (tzjl != null) {
            gameNameText.setText(tzjl.nickName);
            expectText.setText(tzjl.expect);
            betAmountText.setText(ClickUtils.formatDouble(tzjl.betAmount));
            timesText.setText(tzjl.times + "");
            unitMoneyText.setText(ClickUtils.formatDouble(tzjl.playNumReq.money));
            betTimeText.setText(AppUtils.formatTime(tzjl.createTime));
            // A zero profit is shown as the fixed text "0.00" instead of going through
            // formatMoney.
            if (tzjl.realProfitAmount == 0) {
                profitText.setText("0.00");
            } else {
                profitText.setText(FileUtils.formatMoney(tzjl.realProfitAmount));
            }
        } else if (order != null) {
            // Same summary fields as above, followed by the status, bet content and result that
            // only this bean type provides.
            gameNameText.setText(order.nickName);
            expectText.setText(order.expect);
            betAmountText.setText(ClickUtils.formatDouble(order.betAmount));
            timesText.setText(order.times + "");
            unitMoneyText.setText(ClickUtils.formatDouble(order.playNumReq.money));
            betTimeText.setText(AppUtils.formatTime(order.createTime));
            if (order.realProfitAmount == 0) {
                profitText.setText("0.00");
            } else {
                profitText.setText(FileUtils.formatMoney(order.realProfitAmount));
            }
            // Only the values 0 to 3 are handled; any other value leaves the status text and both
            // colours as laid out. Status 0 clears the award time, and the other three format
            // updateTime.
            int status = order.awardStatus;
            if (status == 0) { //等待开奖
                statusText.setText(getResources().getString(R.string.cptzwaits));
                profitText.setTextColor(Color.parseColor("#333333"));
                statusText.setTextColor(Color.parseColor("#333333"));
                awardTimeText.setText("");
            } else if (status == 1) { //未中奖
                statusText.setText(getResources().getString(R.string.nozhongjiangss));
                profitText.setTextColor(Color.parseColor("#333333"));
                statusText.setTextColor(Color.parseColor("#C41F1A"));
                awardTimeText.setText(AppUtils.formatTime(Long.valueOf(order.updateTime)));
            } else if (status == 2) { //已中奖
                statusText.setText(getResources().getString(R.string.cptzyizjj));
                profitText.setTextColor(Color.parseColor("#00B82C"));
                statusText.setTextColor(Color.parseColor("#00B82C"));
                awardTimeText.setText(AppUtils.formatTime(Long.valueOf(order.updateTime)));
            } else if (status == 3) {
                statusText.setText(getResources().getString(R.string.cptzhejj));
                profitText.setTextColor(Color.parseColor("#333333"));
                statusText.setTextColor(Color.parseColor("#2E8CF0"));
                awardTimeText.setText(AppUtils.formatTime(Long.valueOf(order.updateTime)));
            }

            // 玩法
            String type_text = order.playNumReq.type_text;
            // type_text holds the chosen options joined by commas. Each case splits it into one
            // entry per option, or wraps a value with no comma as a single entry.
            switch (order.lotteryName) {
                case "sd":
                    List<String> items = new ArrayList<>();
                    // Arrays.asList gives a fixed-size list, while the path with no comma uses an
                    // ArrayList; no case here adds to either list afterwards.
                    if (type_text.contains(",")) {
                        items = Arrays.asList(type_text.split(","));
                    } else {
                        items.add(type_text);
                    }
                    // Exactly eight options are shown as two rows of four: entries 0 to 3 go to
                    // betRecycler and entries 4 to 7 to betRecycler2. Any other count uses one row
                    // and hides the second.
                    if (items.size() == 8) {
                        betRecycler2.setVisibility(View.VISIBLE);
                        LinearLayoutManager manager = new LinearLayoutManager(TzDetailActivity.this);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        betRecycler.setLayoutManager(manager);
                        sedieAdapter = new TzSedieAdapter();
                        betRecycler.setAdapter(sedieAdapter);
                        sedieAdapter.setNewData(items.subList(0, 4));
                        LinearLayoutManager manager2 = new LinearLayoutManager(TzDetailActivity.this);
                        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                        betRecycler2.setLayoutManager(manager2);
                        // A separate adapter is built for the second row, so after this
                        // sedieAdapter refers to the second row's adapter.
                        sedieAdapter = new TzSedieAdapter();
                        betRecycler2.setAdapter(sedieAdapter);
                        sedieAdapter.setNewData(items.subList(4, 8));
                        // The sd play hides the bet type row in both layouts.
                        betTypeLayout.setVisibility(View.GONE);
                        betTypeDivider.setVisibility(View.GONE);
                    } else {
                        betRecycler2.setVisibility(View.GONE);
                        LinearLayoutManager manager = new LinearLayoutManager(TzDetailActivity.this);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        betRecycler.setLayoutManager(manager);
                        sedieAdapter = new TzSedieAdapter();
                        betRecycler.setAdapter(sedieAdapter);
                        sedieAdapter.setNewData(items);
                        betTypeLayout.setVisibility(View.GONE);
                        betTypeDivider.setVisibility(View.GONE);
                    }
                    break;
                // pk10 and txssc share the same bet adapter here and the same result adapter
                // below.
                case "pk10":
                case "txssc":
                    List<String> items2 = new ArrayList<>();
                    if (type_text.contains(",")) {
                        items2 = Arrays.asList(type_text.split(","));
                    } else {
                        items2.add(type_text);
                    }
                    LinearLayoutManager manager2 = new LinearLayoutManager(TzDetailActivity.this);
                    manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                    betRecycler.setLayoutManager(manager2);
                    txsscAdapter = new TzjTxsscAdapter();
                    betRecycler.setAdapter(txsscAdapter);
                    txsscAdapter.setNewData(items2);
                    betTypeLayout.setVisibility(View.VISIBLE);
                    betTypeDivider.setVisibility(View.VISIBLE);
                    // playNumReq.num is cast to String, so it must hold a String for these plays,
                    // or the cast throws ClassCastException.
                    betTypeText.setText((String) order.playNumReq.num);
                    break;
                // sd111 never uses the bet recycler: the number of options picks a single combined
                // image, a pair of images, or plain text.
                case "sd111":
                    if (type_text.contains(",")) {
                        String[] str = type_text.split(",");

                        // Four parts show one combined image in betSedie3, chosen by how many
                        // parts equal "1"; for example, two such parts pick erbai.
                        if (str.length == 4) {
                            betRecycler.setVisibility(View.GONE);
                            betPairLayout.setVisibility(View.GONE);
                            betSedie3.setVisibility(View.VISIBLE);
                            betContentText.setVisibility(View.GONE);
                            int num = 0;
                            // Counts the parts equal to "1" (red). The count picks the image, and
                            // a count of 0 falls through to the all-white image.
                            for (int i = 0; i < str.length; i++) {
                                if (str[i].equals("1")) {
                                    num = num + 1;
                                }
                            }
                            if (num == 1) {
                                betSedie3.setBackgroundResource(R.drawable.sanbai);
                            } else if (num == 2) {
                                betSedie3.setBackgroundResource(R.drawable.erbai);
                            } else if (num == 3) {
                                betSedie3.setBackgroundResource(R.drawable.yibai);
                            } else if (num == 4) {
                                betSedie3.setBackgroundResource(R.drawable.sihong);
                            } else {
                                betSedie3.setBackgroundResource(R.drawable.sibai);
                            }
                        } else if (str.length == 8) {
                            betRecycler.setVisibility(View.GONE);
                            betPairLayout.setVisibility(View.VISIBLE);
                            betSedie3.setVisibility(View.GONE);
                            betContentText.setVisibility(View.GONE);
                            BetColorUtils.applyPairBackground(betSedie1, betSedie2);
                        }
                    } else {
                        // Without a comma, the raw type_text is shown as plain text and every
                        // image view is hidden.
                        betRecycler.setVisibility(View.GONE);
                        betPairLayout.setVisibility(View.GONE);
                        betSedie3.setVisibility(View.GONE);
                        betContentText.setVisibility(View.VISIBLE);
                        betContentText.setText(type_text);
                    }
                    break;
                // yuxx, jsks and yflhc follow the same steps as pk10, each with its own adapter,
                // and show the bet type row from playNumReq.num.
                case "yuxx":
                    List<String> items5 = new ArrayList<>();
                    if (type_text.contains(",")) {
                        items5 = Arrays.asList(type_text.split(","));
                    } else {
                        items5.add(type_text);
                    }
                    LinearLayoutManager manager5 = new LinearLayoutManager(TzDetailActivity.this);
                    manager5.setOrientation(LinearLayoutManager.HORIZONTAL);
                    betRecycler.setLayoutManager(manager5);
                    yxxAdapter = new TzjYxxAdapter();
                    betRecycler.setAdapter(yxxAdapter);
                    yxxAdapter.setNewData(items5);
                    betTypeLayout.setVisibility(View.VISIBLE);
                    betTypeDivider.setVisibility(View.VISIBLE);
                    betTypeText.setText((String) order.playNumReq.num);
                    break;
                case "jsks":
                    List<String> items0 = new ArrayList<>();
                    if (type_text.contains(",")) {
                        items0 = Arrays.asList(type_text.split(","));
                    } else {
                        items0.add(type_text);
                    }
                    LinearLayoutManager manager0 = new LinearLayoutManager(TzDetailActivity.this);
                    manager0.setOrientation(LinearLayoutManager.HORIZONTAL);
                    betRecycler.setLayoutManager(manager0);
                    jsksAdapter = new TzjJsksAdapter();
                    betRecycler.setAdapter(jsksAdapter);
                    jsksAdapter.setNewData(items0);
                    betTypeLayout.setVisibility(View.VISIBLE);
                    betTypeDivider.setVisibility(View.VISIBLE);
                    betTypeText.setText((String) order.playNumReq.num);
                    break;
                case "yflhc":
                    List<String> items6 = new ArrayList<>();
                    if (type_text.contains(",")) {
                        items6 = Arrays.asList(type_text.split(","));
                    } else {
                        items6.add(type_text);
                    }
                    LinearLayoutManager manager6 = new LinearLayoutManager(TzDetailActivity.this);
                    manager6.setOrientation(LinearLayoutManager.HORIZONTAL);
                    betRecycler.setLayoutManager(manager6);
                    sixAdapter = new TzjSixAdapter();
                    betRecycler.setAdapter(sixAdapter);
                    sixAdapter.setNewData(items6);
                    betTypeLayout.setVisibility(View.VISIBLE);
                    betTypeDivider.setVisibility(View.VISIBLE);
                    betTypeText.setText((String) order.playNumReq.num);
                    break;
            }
            //开奖结果
            if (order.resultList != null) {
                // Reached only when resultList is not null; otherwise the result area keeps the
                // layout defaults. This local refers to the bean's own list, so later changes to
                // it change order.resultList.
                List<Integer> resultList = order.resultList;
                switch (order.lotteryName) {
                    case "sd":
                        // Each list-based result case shows resultRecycler and hides the sd111
                        // pair layout and single image.
                        resultRecycler.setVisibility(View.VISIBLE);
                        resultPairLayout.setVisibility(View.GONE);
                        resultSedie3.setVisibility(View.GONE);
                        LinearLayoutManager manager = new LinearLayoutManager(TzDetailActivity.this);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        resultRecycler.setLayoutManager(manager);
                        qishuSedieAdapter = new QishuSedieAdapter(2);
                        resultRecycler.setAdapter(qishuSedieAdapter);
                        // Each Integer becomes its decimal string, so 7 becomes "7", because the
                        // result adapters are given strings.
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < resultList.size(); i++) {
                            StringBuilder buf = new StringBuilder();
                            buf.append(resultList.get(i));
                            list.add(buf.toString());
                        }
                        qishuSedieAdapter.setNewData(list);
                        break;
                    case "pk10":
                    case "txssc":
                        resultRecycler.setVisibility(View.VISIBLE);
                        resultPairLayout.setVisibility(View.GONE);
                        resultSedie3.setVisibility(View.GONE);
                        LinearLayoutManager manager2 = new LinearLayoutManager(TzDetailActivity.this);
                        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                        resultRecycler.setLayoutManager(manager2);
                        qishuTxsscAdapter = new QishuTxsscAdapter();
                        resultRecycler.setAdapter(qishuTxsscAdapter);
                        List<String> list2 = new ArrayList<>();
                        for (int i = 0; i < resultList.size(); i++) {
                            StringBuilder buf = new StringBuilder();
                            buf.append(resultList.get(i));
                            list2.add(buf.toString());
                        }
                        qishuTxsscAdapter.setNewData(list2);
                        break;
                    case "sd111":
                        // Four draw values go to setCountBackground together with resultSedie3.
                        // Any other size uses the pair images, whose styling call does not receive
                        // the values.
                        if (resultList.size() == 4) {
                            resultRecycler.setVisibility(View.GONE);
                            resultPairLayout.setVisibility(View.GONE);
                            resultSedie3.setVisibility(View.VISIBLE);
                            BetColorUtils.setCountBackground(resultList, resultSedie3);
                        } else {
                            resultRecycler.setVisibility(View.GONE);
                            resultPairLayout.setVisibility(View.VISIBLE);
                            resultSedie3.setVisibility(View.GONE);
                            BetColorUtils.applyPairBackground(resultSedie1, resultSedie2);
                        }
                        break;
                    case "yuxx":
                        resultRecycler.setVisibility(View.VISIBLE);
                        resultPairLayout.setVisibility(View.GONE);
                        resultSedie3.setVisibility(View.GONE);
                        LinearLayoutManager manager5 = new LinearLayoutManager(TzDetailActivity.this);
                        manager5.setOrientation(LinearLayoutManager.HORIZONTAL);
                        resultRecycler.setLayoutManager(manager5);
                        // Like the sd and jsks result adapters, this one takes the argument 2 in
                        // its constructor; the pk10, txssc and yflhc result adapters take none.
                        qishuYxxAdapter = new QishuYxxAdapter(2);
                        resultRecycler.setAdapter(qishuYxxAdapter);
                        List<String> list5 = new ArrayList<>();
                        for (int i = 0; i < resultList.size(); i++) {
                            StringBuilder buf = new StringBuilder();
                            buf.append(resultList.get(i));
                            list5.add(buf.toString());
                        }
                        qishuYxxAdapter.setNewData(list5);
                        break;
                    case "jsks":
                        resultRecycler.setVisibility(View.VISIBLE);
                        resultPairLayout.setVisibility(View.GONE);
                        resultSedie3.setVisibility(View.GONE);
                        LinearLayoutManager manager0 = new LinearLayoutManager(TzDetailActivity.this);
                        manager0.setOrientation(LinearLayoutManager.HORIZONTAL);
                        resultRecycler.setLayoutManager(manager0);
                        qishuJsksAdapter = new QishujJsksAdapter(2);
                        resultRecycler.setAdapter(qishuJsksAdapter);
                        List<String> list0 = new ArrayList<>();
                        for (int i = 0; i < resultList.size(); i++) {
                            StringBuilder buf = new StringBuilder();
                            buf.append(resultList.get(i));
                            list0.add(buf.toString());
                        }
                        qishuJsksAdapter.setNewData(list0);
                        break;
                    case "yflhc":
                        resultRecycler.setVisibility(View.VISIBLE);
                        resultPairLayout.setVisibility(View.GONE);
                        resultSedie3.setVisibility(View.GONE);
                        LinearLayoutManager manager6 = new LinearLayoutManager(TzDetailActivity.this);
                        manager6.setOrientation(LinearLayoutManager.HORIZONTAL);
                        resultRecycler.setLayoutManager(manager6);
                        qishuSixAdapter = new QishuSixAdapter();
                        resultRecycler.setAdapter(qishuSixAdapter);
                        // Eight values get -1 inserted at index 6, so [1,2,3,4,5,6,7,8] becomes
                        // [1,2,3,4,5,6,-1,7,8] and the adapter receives nine entries, with -1
                        // between the first six and the last two. The insert changes
                        // order.resultList itself; a list of any other size is passed on
                        // unchanged.
                        if (resultList.size() == 8) {
                            resultList.add(6, -1);
                        }
                        // The inserted -1 is converted like any other value and reaches the
                        // adapter as the string "-1".
                        List<String> list6 = new ArrayList<>();
                        for (int i = 0; i < resultList.size(); i++) {
                            StringBuilder buf = new StringBuilder();
                            buf.append(resultList.get(i));
                            list6.add(buf.toString());
                        }
                        qishuSixAdapter.setNewData(list6);
                        break;
                }
            }
        }
    }
}
