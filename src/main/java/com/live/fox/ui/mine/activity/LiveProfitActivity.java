/*
 * Shows an anchor's live income: total coins, the balance converted to local currency, the minimum
 * withdrawal and the exchange rate, with two tabbed record lists below. onCreate builds the views
 * and a pager holding two fragments, and routes four buttons to onClick. onResume calls
 * refreshBalance, so the figures are recomputed from the locally stored user each time the screen
 * comes back to the front. Two buttons fetch a rule text from the server through showRuleDialog.
 * The other two set AppState.rankOpened and start the exchange or withdraw screen.
 */
package com.live.fox.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;
import app.dialog.BaseFragment2;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.RuleBean;
import com.live.fox.data.entity.User;
import com.live.fox.ui.dialog.RuleDialog;
import com.live.fox.ui.mine.activity.moneyout.ExChangeMoneyActivity;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutToCardActivity;
import com.live.fox.ui.view.refresh.ClassicsHeaderToGrayColor;
import com.live.fox.utils.FileUtils;
import com.live.fox.utils.StatusBarUtils;
import com.live.fox.utils.ToastUtils;
import com.live.fox.utils.WindowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import com.live.fox.utils.StringUtils;
import app.support.ApiConfig;
import app.net2.BaseRequest;
import pager.TabPagerAdapter;
import app.state.AppState;
import app.state.UserConfig;
import util.AppUtils;
import app.withdraw.ExchangeRecordFragment;
import app.withdraw.ProfitListFragment;

public class LiveProfitActivity extends BaseHeadActivity {
    /**
     * Has exactly two slots: index 0 holds the exchange record list and index 1 the profit list,
     * in the same order as the tab titles built below.
     */
    public final BaseFragment2[] fragments = new BaseFragment2[2];

    public TabPagerAdapter<BaseFragment2> pagerAdapter;
    public TextView totalCoinText;
    public TextView balanceText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_income);
        WindowUtils.init(this);
        StatusBarUtils.setLightMode(this, false);
        setTitleWithPadding(getString(R.string.liveProfit), true);
        totalCoinText = findViewById(R.id.live_income_all);
        balanceText = findViewById(R.id.live_income_balance);
        TabLayout tabLayout = findViewById(R.id.live_income_tab_layout);
        ViewPager viewPager = findViewById(R.id.live_income_view_pager);
        // These four views are handled by this activity's own onClick.
        findViewById(R.id.withdraw_gold_rule).setOnClickListener(this);
        findViewById(R.id.live_income_gold_swap).setOnClickListener(this);
        findViewById(R.id.live_income_gold_withdraw).setOnClickListener(this);
        findViewById(R.id.live_income_swap_rule).setOnClickListener(this);
        ExchangeRecordFragment exchangeRecordFragment = new ExchangeRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", 2);
        exchangeRecordFragment.setArguments(bundle);
        fragments[0] = exchangeRecordFragment;
        ProfitListFragment withdrawMethodFramgent = new ProfitListFragment();
        withdrawMethodFramgent.setArguments(new Bundle());
        fragments[1] = withdrawMethodFramgent;
        pagerAdapter = new TabPagerAdapter<>(getSupportFragmentManager());
        String[] titles = new String[]{getString(R.string.gold_swap), getString(R.string.xianjintixiazn)};
        // Fragments and titles are paired by index, so both arrays must keep the same length and
        // order, or a tab gets the wrong title or the loop overruns.
        for (int n = 0; n < fragments.length; n++) {
            pagerAdapter.addFragment(fragments[n], titles[n]);
        }
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeaderToGrayColor(this));
        LiveProfitRefreshListener refreshListener = new LiveProfitRefreshListener(this);
        // The listener is built with this activity and written straight into the layout's listener
        // field instead of going through a setter.
        refreshLayout.mRefreshListener = refreshListener;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Recomputing on every resume shows balances changed on the exchange or withdraw screens
        // once the user returns.
        refreshBalance();
    }

    @Override
    public void onClick(View v) {
        // Taps that come within the fast-click window are dropped, so a double tap cannot open two
        // dialogs or start two activities.
        if (AppUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.withdraw_gold_rule:
                //提现规则
                showRuleDialog(1);
                break;
            case R.id.live_income_swap_rule:
                //兑换规则
                showRuleDialog(2);
                break;
            case R.id.live_income_gold_swap:
                //礼物兑换
            {
                AppState.rankOpened = true;
                Intent intent = new Intent(this, ExChangeMoneyActivity.class);
                intent.putExtra("pageType", 4);
                startActivity(intent);
                break;
            }
            case R.id.live_income_gold_withdraw:
                //提现中心
            {
                AppState.rankOpened = true;
                Intent intent = new Intent(this, MoneyOutToCardActivity.class);
                intent.putExtra("pageType", 2);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * 刷新数据
     */
    public final void refreshBalance() {
        User user = StringUtils.getUser();
        // With no stored user nothing is updated, and the views keep the text from the layout.
        if (user != null) {
            TextView lowestLiveIncome = findViewById(R.id.live_income_lowest_money);
            TextView liveExchangeRate = findViewById(R.id.live_income_swap_proportion);
            liveExchangeRate.setText(String.format(getString(R.string.liveProfitExchangeRate), UserConfig.getCurrency(), UserConfig.getCurrencySymbol()));

            // The minimum comes from baseInfo when it is present and non-empty, parsed as a double
            // and formatted. Otherwise the fixed text "200,000" is used. A value that is not a
            // number makes parseDouble throw NumberFormatException.
            String str = String.format(getString(R.string.minimumCashAmount),
                    UserConfig.baseInfo != null && !TextUtils.isEmpty(UserConfig.baseInfo.getMinWithdraw())
                            ? FileUtils.formatMoney(Double.parseDouble(UserConfig.baseInfo.getMinWithdraw())) : "200,000", UserConfig.getCurrencySymbol());
            lowestLiveIncome.setText(str);
            totalCoinText.setText(FileUtils.formatMoney(user.getAnchorCoin()));
            // The balance is the coins multiplied by the currency string parsed as an int. For
            // example, 1500 coins with a currency of "1000" gives 1500000 before formatting. A
            // currency that is not an integer string makes parseInt throw.
            double money = user.getAnchorCoin() * Integer.parseInt(UserConfig.getCurrency());//本地货币单位
            String moneyStr = FileUtils.formatMoney(money);
            balanceText.setText(String.format(getString(R.string.currentBalance), moneyStr, UserConfig.getCurrencySymbol()));
        }
    }

    /**
     * 显示规则
     *
     * @param type 1:提现规则/2:兑换规则
     */
    public final void showRuleDialog(int type) {
        // The loading dialog is dismissed first thing in onSuccess, so each outcome of a
        // successful callback closes it.
        showLoadingDialog();
        JsonCallback<RuleBean> callback = new JsonCallback<RuleBean>() {
            @Override
            public void onSuccess(int code, String msg, RuleBean ruleBean) {
                dismissLoadingDialog();
                // A code of 0 with a null body shows the empty-data toast, and any other code
                // shows the server's message.
                if (code == 0) {
                    if (ruleBean == null) {
                        ToastUtils.show(getString(R.string.empty_data));
                    } else {
                        RuleDialog ruleDialog;
                        // Only the title differs between the branches: type 1 gets the
                        // withdrawal-rule title, and every other type gets the exchange-rule
                        // title.
                        if (type == 1) {
                            ruleDialog = new RuleDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", getString(R.string.withdraw_rule));
                            bundle.putString("content", ruleBean.getContent());
                            ruleDialog.setArguments(bundle);
                        } else {
                            ruleDialog = new RuleDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", getString(R.string.gold_exchange_in_rules));
                            bundle.putString("content", ruleBean.getContent());
                            ruleDialog.setArguments(bundle);
                        }
                        ruleDialog.show(getSupportFragmentManager(), "");
                    }
                } else {
                    ToastUtils.show(msg);
                }
            }
        };

        // The type is passed as a query parameter, so the same endpoint serves both the withdrawal
        // rule (1) and the exchange rule (2).
        String url = ApiConfig.getBaseUrl() + "/config-client/config-client/base/withdrawRule?type=" + type;
        HashMap<String, Object> params = BaseRequest.buildParams();
        // The request is a POST carrying the common parameters from buildParams and an empty first
        // argument.
        BaseRequest.post("", url, params, callback);
    }

}
