package contract;

import base.BaseView;

/** View of the bet cart: progress while a bet is placed, and its outcome. */
public interface GameCartView extends BaseView {
    /**
     * showLoading and hideLoading bracket one bet request; the outcome arrives through
     * onBetSuccess or showError.
     */
    void showLoading();

    void hideLoading();

    void onBetSuccess();

    void showError(String msg);
}
