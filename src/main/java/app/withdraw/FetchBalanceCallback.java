/*
 * Handles the withdrawal reply for MoneyOutToCardActivity. It first makes the submit button
 * clickable again and hides the loading state. On a non-zero status it shows the server message;
 * on status 0 it stores the returned balance and closes the screen.
 */
package app.withdraw;

import com.live.bw.R;
import com.live.fox.common.JsonCallback;
import com.live.fox.manager.UserManager;
import com.live.fox.ui.mine.activity.moneyout.MoneyOutToCardActivity;

import org.json.JSONObject;

public final class FetchBalanceCallback extends JsonCallback {

    public final MoneyOutToCardActivity activity;

    public FetchBalanceCallback(MoneyOutToCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int status, String msg, Object data) {
        final var response = (String) data;
        final MoneyOutToCardActivity a = activity;
        a.submitButton.setClickable(true);
        a.hideLoading();

        // A parse failure is caught, so neither the success toast nor finish runs and the screen
        // stays open.
        try {
            if (status != 0) {
                a.showToastTip(false, msg);
            } else {
                JSONObject jsonObject = new JSONObject(response);
                double balance = Double.parseDouble(jsonObject.get("balance").toString());
                // coinType 1 writes the balance to the gold coins, any other value to the anchor
                // coins.
                if (a.coinType == 1) {
                    UserManager.getInstance().getUser().setGoldCoin(balance);
                } else {
                    UserManager.getInstance().getUser().setAnchorCoin(balance);
                }
                a.showToastTip(true, a.getString(R.string.tixianOver));
                a.finish();

            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

}
