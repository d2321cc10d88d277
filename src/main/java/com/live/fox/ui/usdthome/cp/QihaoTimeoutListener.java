/*
 * Bundles a LotteryBetActivity with one QihaoBean so that both are available wherever it is
 * registered as a TimingGameButton.OnTimingListener.
 */
package com.live.fox.ui.usdthome.cp;

import com.live.fox.data.entity.xusdt.QihaoBean;

public final class QihaoTimeoutListener implements TimingGameButton.OnTimingListener {

    public final LotteryBetActivity activity;
    public final QihaoBean bean;

    public QihaoTimeoutListener(LotteryBetActivity activity, QihaoBean bean) {
        this.activity = activity;
        this.bean = bean;
    }
}
