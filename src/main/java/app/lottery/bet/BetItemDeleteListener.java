/*
 * Handles taps on the delete icon in a row of the pending bet list. When only one bet is left, a
 * confirmation dialog opens instead of removing it. Otherwise each CpBean in the activity's pages
 * with the same id is unchecked and its fragment refreshed, then the row is removed and the count,
 * total, adapter and summary are updated.
 */
package app.lottery.bet;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.live.fox.R;
import com.live.fox.data.entity.xusdt.CpBean;
import com.live.fox.data.entity.xusdt.CpTzBean;
import com.live.fox.ui.usdthome.cp.ConfirmDialog;
import com.live.fox.ui.usdthome.cp.CpBetFragment;
import com.live.fox.ui.usdthome.cp.LotteryBetActivity;

import java.util.ArrayList;
import java.util.List;

public final class BetItemDeleteListener implements OnItemChildClickListener {
    public final LotteryBetActivity activity;
    public final List items;
    public final TextView totalText;
    public final TextView countText;

    public BetItemDeleteListener(LotteryBetActivity activity, ArrayList items, TextView countText, TextView totalText) {
        this.activity = activity;
        this.items = items;
        this.countText = countText;
        this.totalText = totalText;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        LotteryBetActivity activity = this.activity;
        // Taps on other child views in the row are ignored.
        if (view.getId() == R.id.iv_item_cptz_delete) {
            List items = this.items;
            if (items.size() == 1) {
                // Removing the last bet asks for confirmation to clear all bets
                ConfirmDialog dialog = new ConfirmDialog(activity,
                        activity.getResources().getString(com.live.bw.R.string.setting_tip),
                        activity.getResources().getString(com.live.bw.R.string.surecleartz));
                // The listener is set before show, so the confirm action is in place by the time
                // the dialog appears.
                dialog.listener = new com.google.android.datatransport.runtime.scheduling.jobscheduling.b_2(16, activity, dialog);
                dialog.show();
            } else {
                ArrayList pages = activity.cpBeanPages;
                if (pages != null && pages.size() > 0) {
                    for (int page = 0; page < activity.cpBeanPages.size(); page++) {
                        for (int index = 0; index < ((List) activity.cpBeanPages.get(page)).size(); index++) {
                            // Matches by id, so every page entry sharing the deleted bet's id is
                            // unchecked.
                            if (((CpBean) ((List) activity.cpBeanPages.get(page)).get(index)).id == ((CpTzBean) items.get(i)).id) {
                                ((CpBean) ((List) activity.cpBeanPages.get(page)).get(index)).isCheck = false;
                                for (int count = 0; count < activity.betFragments.size(); count++) {
                                    ((CpBetFragment) activity.betFragments.get(page)).refresh();
                                }
                            }
                        }
                    }
                }
                // Removal has to come after the page scan, because the scan reads items.get(i).
                items.remove(i);
                countText.setText("" + items.size());
                // Total is count × first bet's money × zhushu, e.g. 3 bets with money 10 and
                // zhushu 2 show 60; items is still non-empty here because its size was above 1
                // before the removal.
                totalText.setText("" + items.size() * ((CpTzBean) items.get(0)).money * ((CpTzBean) items.get(0)).zhushu);
                activity.betListAdapter.setList(items);
                activity.updateBetSummary();
            }
        }
    }
}
