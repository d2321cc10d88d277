/*
 * Drawer listener that unlocks the activity's drawer each time the drawer reaches the idle state,
 * so a lock mode set elsewhere lasts only until the drawer stops moving.
 */
package app.lottery.bet;

import androidx.drawerlayout.widget.DrawerLayout;

import com.live.fox.ui.usdthome.cp.LotteryBetActivity;

public final class DrawerUnlockListener extends DrawerLayout.SimpleDrawerListener {
    public final LotteryBetActivity activity;

    public DrawerUnlockListener(LotteryBetActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onDrawerStateChanged(int i) {
        // Unlock the drawer once it has settled
        if (i == DrawerLayout.STATE_IDLE) {
            this.activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }
}
