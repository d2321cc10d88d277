package com.live.fox.gpay;

import android.os.Bundle;
import android.widget.TextView;

import com.android.billingclient.api.a_2;
import com.live.fox.R;
import com.live.fox.common.BaseHeadActivity;

/**
 * Google Play purchase host (products "premium_upgrade" and "gas", see BillingSetupListener).
 * This build has no Play billing connection, so no purchase is made and the user stays unpaid;
 * the page says so.
 */
public class GpayActivity extends BaseHeadActivity {

    /** Request code of the purchase flow. */
    public static int requestCode = 10001;

    /** Billing client the setup listener queries; none is connected in this build. */
    public a_2 billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gpay);
        // The page only reports that Google Play payment is unavailable. Nothing in onCreate opens
        // a billing connection or starts a purchase, so the user stays unpaid.
        setTitleWithPadding(getString(R.string.google_pay), true);
        TextView state = findViewById(R.id.tv_pay_state);
        state.setText(getString(R.string.google_pay_unavailable));
    }
}
