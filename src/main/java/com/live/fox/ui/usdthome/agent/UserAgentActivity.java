package com.live.fox.ui.usdthome.agent;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.data.entity.cp.UrlBuilder;

import app.net2.BaseRequest;
import live.kotlin.code.ui.wallet.AgentWithdrawalNewActivity;

/**
 * Home of an approved agent: total and monthly commission, commission rate, member counts of the
 * month (AgentInfoCallback), with entries to the agent's withdrawal, reports, members, promotion
 * tool and rules (the commission report opens its platform fees and account adjustment with the
 * month's report). The eye icon hides or shows the total.
 */
public class UserAgentActivity extends BaseHeadActivity {

    /**
     * Empty until AgentInfoCallback has loaded it. Before that, the eye and the withdrawal screen
     * both get "".
     */
    public String agentCommission = "";
    /** True while the total commission is shown in clear. */
    public boolean moneyHidden = true;
    public String proxyId;
    public TextView moneyText;
    public TextView currentCommissionText;
    public TextView monthlyRateText;
    public TextView memberCountText;
    public TextView commissionRateText;
    public TextView newMembersText;
    public TextView activeMembersText;
    public TextView subordinateText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agent);
        setTitleWithPadding(getString(R.string.agent_center), true);
        moneyText = findViewById(R.id.tv_agent_money);
        currentCommissionText = findViewById(R.id.tv_current_commission);
        monthlyRateText = findViewById(R.id.tv_company_profit);
        memberCountText = findViewById(R.id.tv_active_members);
        commissionRateText = findViewById(R.id.tv_commission_rate);
        newMembersText = findViewById(R.id.tv_new_members);
        activeMembersText = findViewById(R.id.tv_first_recharge);
        subordinateText = findViewById(R.id.tv_subordinates);
        findViewById(R.id.iv_eye).setOnClickListener(v -> {
            // The flag is flipped first. The commission shows when the new value is true and
            // "****" when it is false.
            moneyHidden = !moneyHidden;
            moneyText.setText(moneyHidden ? agentCommission : "****");
        });
        open(R.id.tv_commission_report, YongjinBbActivity.class);
        open(R.id.tv_my_members, MyHuiyuanActivity.class);
        open(R.id.tv_member_report, HuiyuanBaobiaoActivity.class);
        open(R.id.tv_subordinate, XiajiDailiActivity.class);
        open(R.id.tv_promotion, TuiGuangToolActivity.class);
        open(R.id.tv_rule, YjRuleActivity.class);
        // The withdrawal screen takes the commission this screen loaded (its integer part).
        findViewById(R.id.tv_agent_withdraw).setOnClickListener(v -> startActivity(
                new Intent(this, AgentWithdrawalNewActivity.class).putExtra("agent Commission", agentCommission)));
    }

    /** The figures are loaded each time the screen is shown, so they follow a withdrawal made since. */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this is also the first load.
        loadInfo();
    }

    /**
     * Opens the screen with a plain intent and no extras.
     */
    private void open(int viewId, Class<?> screen) {
        findViewById(viewId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    public void loadInfo() {
        BaseRequest.post("", UrlBuilder.buildUrl(new StringBuilder(), "/proxy-client/proxy/queryProxyIndex"),
                BaseRequest.buildParams(), new AgentInfoCallback(this));
    }
}
