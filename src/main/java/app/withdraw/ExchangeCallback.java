package app.withdraw;

import com.live.bw.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutToCardActivity;

/**
 * Handles the exchange response: restores the UI, then closes on status 0 or shows the server
 * message otherwise.
 */
public final class ExchangeCallback extends JsonCallback {

    public final MoneyOutToCardActivity activity;

    public ExchangeCallback(MoneyOutToCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int status, String msg, Object data) {
        final var response = (String) data;
        final MoneyOutToCardActivity a = activity;

        // Runs before the status check so a failed request still leaves the button usable.
        a.hideLoading();
        a.submitButton.setClickable(true);
        if (status == 0) {
            a.showToastTip(true, a.getString(R.string.exchange_success));
            a.finish();
        } else {
            a.showToastTip(false, msg);
        }
    }

}
