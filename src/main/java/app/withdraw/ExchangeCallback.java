package app.withdraw;

import com.live.bw.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutToCardActivity;

import org.json.JSONObject;

/**
 * Handles the exchange response: restores the UI, then on status 0 stores the new income and
 * balance on the user and closes, or shows the server message otherwise.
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
            // The reply's income and balance are stored on the user, as the withdrawal's callback does.
            try {
                JSONObject jsonObject = new JSONObject(response);
                UserManager.getInstance().getUser().setAnchorCoin(Double.parseDouble(jsonObject.get("anchorCoin").toString()));
                UserManager.getInstance().getUser().setGoldCoin(Double.parseDouble(jsonObject.get("goldCoin").toString()));
            } catch (Exception e) {
                e.getStackTrace();
            }
            a.showToastTip(true, a.getString(R.string.exchange_success));
            a.finish();
        } else {
            a.showToastTip(false, msg);
        }
    }

}
