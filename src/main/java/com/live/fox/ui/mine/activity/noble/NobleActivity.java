/*
 * Shows one tab per entry of the noble_levels array; tab position p stands for level p + 1, and
 * the privilege text and button label follow the selected level. The buy button asks for
 * confirmation, then renews when the selected level equals the loaded Noble's type and upgrades to
 * it otherwise; either success reloads the info through NobleVipPresenter.
 */
package com.live.fox.ui.mine.activity.noble;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.common.NobleVipPresenter;
import com.live.fox.data.entity.Noble;
import com.live.fox.ui.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.click.ClickDispatcher2;
import contract.NobleView;

/**
 * Noble (VIP) levels: one tab per level with its privileges; the button buys the level, or renews
 * it when it is the user's current one.
 */
public class NobleActivity extends BaseActivity implements NobleView {

    public final List<String> tabs = new ArrayList<>();
    public String[] privileges;
    public NobleVipPresenter presenter;
    public Noble noble;
    /**
     * 1-based level of the selected tab; it indexes tabs and privileges at selectedLevel - 1.
     */
    public int selectedLevel = 1;
    public TabLayout tabLayout;
    public TextView privilegeText;
    public TextView buyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noble);
        findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher2(this, 28));
        tabLayout = findViewById(R.id.tab_noble);
        privilegeText = findViewById(R.id.tv_privilege);
        buyButton = findViewById(R.id.tv_buy);
        // The privileges array is read separately and may be shorter than the level list;
        // showLevel guards for that.
        tabs.addAll(Arrays.asList(getResources().getStringArray(R.array.noble_levels)));
        privileges = getResources().getStringArray(R.array.noble_privileges);
        for (String tab : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showLevel(tab.getPosition() + 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        buyButton.setOnClickListener(v -> DialogUtils.showConfirm(this,
                getString(R.string.vip_buy_confirm, tabs.get(selectedLevel - 1)), (b, dialog) -> dialog.dismiss(), (b, dialog) -> {
                    dialog.dismiss();
                    // The renew-or-upgrade choice is made at confirmation time, from the latest
                    // loaded Noble.
                    if (noble != null && noble.getType() == selectedLevel) {
                        presenter.renewVip(selectedLevel);
                    } else {
                        presenter.upgradeVip(selectedLevel);
                    }
                }));
        presenter = new NobleVipPresenter(this);
        // Before the info arrives noble is null, so level 1 shows the open label; showVipInfo
        // redraws the same level once the info lands.
        showLevel(1);
        presenter.loadVipInfo();
    }

    public void showLevel(int level) {
        selectedLevel = level;
        // Example: level 3 shows privileges[2]; with only two privilege strings it shows an empty
        // text instead of failing.
        privilegeText.setText(level - 1 < privileges.length ? privileges[level - 1] : "");
        boolean current = noble != null && noble.getType() == level;
        buyButton.setText(current ? R.string.vip_renew : R.string.vip_open);
    }

    @Override
    public void showVipInfo(Noble info) {
        noble = info;
        // Keeps the selected tab and only recomputes its label, so a tab chosen during loading is
        // not reset.
        showLevel(selectedLevel);
    }

    /**
     * Hide settings are not edited on this screen, so nothing follows this callback.
     */
    @Override
    public void onHideSettingSaved() {
    }

    @Override
    public void onRenewSuccess() {
        presenter.loadVipInfo();
    }

    @Override
    public void onUpgradeSuccess() {
        presenter.loadVipInfo();
    }

    @Override
    public android.content.Context getContext() {
        return this;
    }

    /** Owner handed to NobleTabPagerAdapter: it reads the tab list of the activity. */
    public static final class PagerOwner {
        public final NobleActivity outer;

        public PagerOwner(NobleActivity outer) {
            this.outer = outer;
        }
    }
}
