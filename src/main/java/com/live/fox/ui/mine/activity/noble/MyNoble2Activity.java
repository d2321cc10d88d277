/*
 * Shows the user's VIP level and three hide switches, all filled from NobleVipPresenter through
 * the NobleView callbacks. Each switch change writes all three flags into the loaded Noble and
 * saves it at once; renew and upgrade go through a confirm dialog, and a successful one reloads
 * the info, which refreshes the level and the switches.
 */
package com.live.fox.ui.mine.activity.noble;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;
import com.live.fox.common.NobleVipPresenter;
import com.live.fox.data.entity.Noble;
import com.live.fox.ui.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

import contract.NobleView;

/**
 * "My VIP": the user's noble level and its hide settings (chat, rank list, room entry), which are
 * saved at once; renew keeps the level, upgrade buys the next one (each asked first). Requests go
 * through {@link NobleVipPresenter}.
 */
public class MyNoble2Activity extends BaseHeadActivity implements NobleView {

    public static final int DEFAULT_LEVEL = 1;

    public NobleVipPresenter presenter;
    public Noble noble;
    /** The level shown (the user's level once loaded). */
    public int level = DEFAULT_LEVEL;
    public List vipInfoList = new ArrayList();
    public TextView levelText;
    public CompoundButton chatHideSwitch;
    public CompoundButton rankHideSwitch;
    public CompoundButton roomHideSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_noble);
        setTitleWithPadding(getString(R.string.my_vip), true);
        levelText = findViewById(R.id.tv_vip_level);
        chatHideSwitch = findViewById(R.id.switch_chat_hide);
        rankHideSwitch = findViewById(R.id.switch_rank_hide);
        roomHideSwitch = findViewById(R.id.switch_room_hide);
        findViewById(R.id.tv_renew).setOnClickListener(v -> confirm(getString(R.string.vip_renew_confirm), 0));
        findViewById(R.id.tv_upgrade).setOnClickListener(v -> confirm(getString(R.string.vip_upgrade_confirm), 1));
        presenter = new NobleVipPresenter(this);
        presenter.loadVipInfo();
    }

    /** Type 0 renews the level, any other type upgrades by one. */
    public void confirm(String text, int type) {
        // Renew sends the current level and upgrade sends level + 1: at level 3 the upgrade asks
        // for 4.
        TipDialog dialog = new TipDialog(this);
        dialog.setTitleText(text);
        dialog.showConfirm(getString(R.string.confirm), type == 0
                ? (v, d) -> {
                    d.dismiss();
                    presenter.renewVip(level);
                }
                : (v, d) -> {
                    d.dismiss();
                    presenter.upgradeVip(level + 1);
                });
        dialog.show();
    }

    @Override
    public void showVipInfo(Noble info) {
        noble = info;
        // Example: type 0 gives level 1, so renew sends 1 and upgrade sends 2, while the label
        // still shows the raw type 0.
        level = Math.max(info.getType(), DEFAULT_LEVEL);
        levelText.setText(getString(R.string.vip_level_value, info.getType()));
        // Listeners are removed before setChecked, since setChecked fires them and would otherwise
        // post the hide settings straight back on every load.
        chatHideSwitch.setOnCheckedChangeListener(null);
        rankHideSwitch.setOnCheckedChangeListener(null);
        roomHideSwitch.setOnCheckedChangeListener(null);
        chatHideSwitch.setChecked(info.getChatHide() == 1);
        rankHideSwitch.setChecked(info.getRankHide() == 1);
        roomHideSwitch.setChecked(info.getRoomHide() == 1);
        // One listener serves all three switches, because saveHide always sends the full set.
        CompoundButton.OnCheckedChangeListener save = (button, checked) -> saveHide();
        chatHideSwitch.setOnCheckedChangeListener(save);
        rankHideSwitch.setOnCheckedChangeListener(save);
        roomHideSwitch.setOnCheckedChangeListener(save);
    }

    public void saveHide() {
        // Nothing is saved until the info has loaded, as the flags are written into that Noble.
        if (noble == null) {
            return;
        }
        // Each flag is 1 when checked and 0 otherwise, matching how showVipInfo reads them.
        noble.setChatHide(chatHideSwitch.isChecked() ? 1 : 0);
        noble.setRankHide(rankHideSwitch.isChecked() ? 1 : 0);
        noble.setRoomHide(roomHideSwitch.isChecked() ? 1 : 0);
        presenter.setVipHide(noble);
    }

    @Override
    public void onHideSettingSaved() {
        showToastTip(true, getString(R.string.modifySuccess));
    }

    @Override
    public void onRenewSuccess() {
        // Both success paths reload rather than patch local state, so the screen shows the level
        // the server now reports.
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
}
