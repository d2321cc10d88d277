package com.live.fox.ui.mine.activity.moneyout;

/**
 * Exchange of anchor income into gold coins (the withdrawal form in its pageType 4 mode, which
 * posts through ExchangeCallback).
 */
public class ExChangeMoneyActivity extends MoneyOutToCardActivity {

    /**
     * This default is used only when the intent has no "pageType"; an explicit extra still wins.
     */
    @Override
    public int defaultPageType() {
        return 4;
    }
}
