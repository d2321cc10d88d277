/*
 * Handles the billing setup result passed to this b_2 listener for GpayActivity. Response code 0
 * is the only branch that does anything beyond logging. In that branch it prepares a fixed in-app
 * SKU list and a ClickUtils result listener, then tries to start the details query through the
 * activity's billingClient. Each branch that cannot start the query passes a proto from
 * ResponseConverters.buildProductProto to billingClient.g and calls onResult(null) on the
 * listener. Any nonzero code is only logged.
 */
package gpay.billing;

import android.text.TextUtils;
import android.util.Log;

import app.util.ResponseConverters;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.p_2;
import com.android.billingclient.api.s_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.live.fox.gpay.GpayActivity;

import java.util.ArrayList;

import util.ClickUtils;

public final class BillingSetupListener implements b_2 {
    public final GpayActivity activity;

    public BillingSetupListener(GpayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c_2 result) {
        // Field a of the result holds the response code that decides the branch below, and it is
        // logged before the check.
        int responseCode = result.a;
        Log.e("TAG", "initGooglePay: " + responseCode);
        if (responseCode == 0) {
            Log.e("TAG", "initGooglePay: 支付初始化--成功");

            int i = GpayActivity.requestCode;
            activity.getClass();
            ArrayList<String> skuList = new ArrayList<>();
            skuList.add("premium_upgrade");
            skuList.add("gas");
            // The query receives its own copy of the SKU list, so later changes to skuList do not
            // reach it.
            ArrayList<String> skuListCopy = new ArrayList<>(skuList);
            a_2 billingClient = activity.billingClient;
            ClickUtils skuDetailsResponseListener = new ClickUtils();
            if (!billingClient.e2()) {
                billingClient.g.e(ResponseConverters.buildProductProto(2, 8, m_2.g));
                skuDetailsResponseListener.onResult(null);
            } else if (TextUtils.isEmpty("inapp")) {
                zzb.zzj("BillingClient", "Please fix the input params. SKU type can't be empty.");
                billingClient.g.e(ResponseConverters.buildProductProto(49, 8, m_2.d));
                skuDetailsResponseListener.onResult(null);
            } else if (billingClient.h2(new p_2(billingClient, "inapp", skuListCopy, skuDetailsResponseListener), new s_2(billingClient, skuDetailsResponseListener), billingClient.f2()) == null) {
                // The failure result depends on billingClient.b: any value other than 0 and 3
                // selects m_2.e, while 0 or 3 selects m_2.g. For example, b equal to 2 reports
                // m_2.e.
                c_2 failureResult = billingClient.b != 0 && billingClient.b != 3
                        ? m_2.e
                        : m_2.g;
                billingClient.g.e(ResponseConverters.buildProductProto(25, 8, failureResult));
                skuDetailsResponseListener.onResult(null);
            }
        }
    }
}
