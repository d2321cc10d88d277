/*
 * Holds one Purchase and reacts to the result delivered to this e_2 listener. When the result code
 * is 0, it parses the purchase's a field as JSON and reads orderId. A JSONException is only
 * printed, and any other code does nothing.
 */
package gpay.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseConsumeListener implements e_2 {
    public final Purchase purchase;

    public PurchaseConsumeListener(Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public final void a(c_2 result) {
        if (result.a == 0) {
            try {
                JSONObject jSONObject = new JSONObject(purchase.a);
                jSONObject.optString("orderId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
