/*
 * Shows a user's lottery history with a list of records and total bet and winnings labels.
 * onCreate reads the uid extra, wires the views and the record adapter (a tap opens
 * GameRoundRecordActivity for that entry), the refresh listener and five day filter labels, then
 * calls loadHistory. loadHistory posts uid and lotteryType to the history endpoint. Its callback
 * closes the loading dialog, the refresh and any open popup, then fills the list and totals or
 * shows an empty view. The header filter opens a DayPopupWindow whose item clicks and dismissal go
 * to LoginActionDispatcher and GameRecordRefreshListener.
 */
package com.live.fox.ui.mine.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.LotteryTypeHistoryBean;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.ui.adapter.GameRecordAdapter;
import com.live.fox.ui.login.LoginActionDispatcher;
import com.live.fox.utils.FileUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.WindowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.net2.BaseRequest;
import popup.DayPopupWindow;
import app.state.AppState;

import java.util.ArrayList;
import java.util.HashMap;

public class GameRecordActivity extends BaseActivity implements View.OnClickListener{
    public RelativeLayout rootLayout;
    public GameRecordAdapter adapter;
    public TextView filterView;
    public TextView totalBetView;
    public TextView totalWinningsView;
    public RecyclerView recordList;
    /**
     * Read from the "uid" extra, defaulting to 0, and sent with every history request.
     */
    public long uid;
    public static final int defaultCode = 0;
    public DayPopupWindow dayPopup;
    /**
     * Sent as "type"; the item click passes lotteryType == 1 as a boolean to
     * GameRoundRecordActivity.
     */
    public int lotteryType = 0;
    /**
     * Day filter labels in display order: today, yesterday, then 3, 7 and 30 days.
     */
    public ArrayList dayOptions;
    /**
     * Starts as the first label, today.
     */
    public String selectedDay = "";
    public SmartRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_record);
        WindowUtils.init(this);
        StatusBarUtils.setDarkFont(this, false);
        if (getIntent()!=null){
            uid = getIntent().getLongExtra("uid",0);
        }
        filterView = findViewById(R.id.tv_head_right);
        totalBetView = findViewById(R.id.tv_tzzje);
        totalWinningsView = findViewById(R.id.tv_zjzje);
        recordList = findViewById(R.id.record_game_recycler);
        refreshLayout = findViewById(R.id.refreshLayout);
        rootLayout = findViewById(R.id.re_root);

        findViewById(R.id.iv_head_left).setOnClickListener(this);
        findViewById(R.id.tv_head_right).setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recordList.setLayoutManager(layoutManager);

        adapter = new GameRecordAdapter();
        recordList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Looks up the entry through this.adapter because the lambda's own adapter parameter
            // hides the field name.
            GameRoundRecordActivity.actionStart(GameRecordActivity.this,lotteryType == 1,
                    this.adapter.getData().get(position));
        });

        dayPopup = new DayPopupWindow(this);

        refreshLayout.mRefreshListener = new GameRecordRefreshListener(this);

        dayOptions = new ArrayList();
        dayOptions.add(getString(R.string.today));
        dayOptions.add(getString(R.string.yesBan));
        // Each label is the number followed by the date_day text, e.g. 3 plus that suffix.
        dayOptions.add(3+getString(R.string.date_day));
        dayOptions.add(7+getString(R.string.date_day));
        dayOptions.add(30+getString(R.string.date_day));
        selectedDay = (String) dayOptions.get(0);

        // The first load uses uid and the initial lotteryType of 0.
        loadHistory();
        setTopPaddingStatusBarHeight(rootLayout);
    }

    public final void loadHistory(){
        showLoadingDialog();
        // uid and lotteryType are copied before the callback is built, so the request sends their
        // values at call time; uid is boxed to Long for the parameter map.
        Long uid = this.uid;
        int type = lotteryType;
        JsonCallback<LotteryTypeHistoryBean> callback = new JsonCallback<LotteryTypeHistoryBean>() {
            @Override
            public void onSuccess(int code, String msg, LotteryTypeHistoryBean data) {
                LotteryTypeHistoryBean bean = data;
                // Every response, success or not, closes the dialog, ends the refresh and
                // dismisses an open day popup before the result is shown.
                dismissLoadingDialog();
                refreshLayout.finishRefresh();
                if (dayPopup!=null && dayPopup.isShowing()){
                    dayPopup.dismiss();
                }

                if (code == defaultCode){
                    String totalWinningsText;
                    String totalBetText;
                    // A null bean, a null result list and an empty result list all take the empty
                    // branch.
                    if (bean != null && bean.getResultList() != null && !bean.getResultList().isEmpty()) {
                        adapter.setNewInstance(bean.getResultList());
                        // The total bet is formatted as a whole number, and the winnings are
                        // formatted as money.
                        totalBetText = String.format(getString(R.string.total_bet), FileUtils.formatWholeNumber(bean.getTotalBet()));
                        totalWinningsText = String.format(getString(R.string.total_winnings), FileUtils.formatMoney(bean.getTotalProfit()));
                    } else {
                        // This clears the data without notifying; showEmptyView below calls
                        // notifyDataSetChanged, which redraws the list.
                        adapter.getData().clear();
                        showEmptyView(GameRecordActivity.this,getString(R.string.empty_data));
                        // Both totals show the literal "0" when there are no records.
                        totalBetText = String.format(getString(R.string.total_bet), "0");
                        totalWinningsText = String.format(getString(R.string.total_winnings), "0");
                    }
                    totalBetView.setText(totalBetText);
                    totalWinningsView.setText(totalWinningsText);
                }else {
                    // A non-zero code shows msg as the empty text and leaves the list and totals
                    // unchanged.
                    showEmptyView(GameRecordActivity.this,msg);
                }
            }
        };
        String path = "/lottery-client/lottery/getLotteryTypeHistory";
        String url = UrlBuilder.build(new StringBuilder(), path);
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("uid",uid);
        params.put("type",type);
        BaseRequest.post("", url, params, callback);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_head_left) {
            // Sets the shared rankOpened flag before closing the screen.
            AppState.rankOpened = true;
            finish();
        } else if (v.getId() == R.id.tv_head_right) {
            Drawable drawable = getResources().getDrawable(R.drawable.right_arrowb);
            // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            filterView.setCompoundDrawables(null, null, drawable, null);
            if (dayPopup != null) {
                // An open popup is dismissed before it is shown again below rootLayout.
                if (dayPopup.isShowing()) dayPopup.dismiss();
                dayPopup.showAsDropDown(rootLayout);
                // The day labels and both listeners are set again on every tap, after the popup is
                // shown.
                dayPopup.adapter.setNewData(dayOptions);
                dayPopup.setOnItemClickListener(new LoginActionDispatcher(this, 2));
                dayPopup.setOnDismissClickListener(new GameRecordRefreshListener(this));
            }
        }
    }

    @Override
    public void setTopPaddingStatusBarHeight(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int ps = lp.height;
        int statusHeight = StatusBarUtils.getStatusBarHeight();
        lp.height = ps + statusHeight;
        view.setLayoutParams(lp);
        view.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
    }

    /**
     * Inflates a new empty view each call, using the list's parent only for layout params. It sets
     * the text, installs the view as the adapter's empty view and notifies so the list redraws.
     */
    public static void showEmptyView(GameRecordActivity activity, String text){
        ViewGroup parent = (ViewGroup) activity.recordList.getParent();
        View view = LayoutInflater.from(activity).inflate(R.layout.view_empty,parent,false);
        if (view.getParent() != null){
            parent.removeView(view);
        }
        TextView textView = view.findViewById(R.id.tv_empty);
        textView.setText(text);
        activity.adapter.setEmptyView(view);
        activity.adapter.notifyDataSetChanged();
    }
}
