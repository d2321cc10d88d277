/*
 * Callbacks for VIP info, saved hide settings, renewals and upgrades, plus a tip flagged as
 * success or failure.
 */
package contract;

import android.content.Context;

import com.live.fox.data.entity.Noble;

import base.BaseView;

/** View of the VIP (noble) screens. */
public interface NobleView extends BaseView {
    void showVipInfo(Noble noble);

    void onHideSettingSaved();

    void onRenewSuccess();

    void onUpgradeSuccess();

    void showToastTip(boolean success, String msg);

    Context getContext();
}
