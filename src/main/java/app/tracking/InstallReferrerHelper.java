/*
 * Fetches the Google Play install referrer once and saves it in the "google" preferences. It does
 * nothing when tracking is disabled or when the "install_Source_key" flag is already true. That
 * flag is set by InstallSourceCallback, so connections keep being attempted on each call until
 * that callback succeeds. The connection is asynchronous, and every result is handled inside the
 * listener.
 */
package app.tracking;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.SpUtils;

import config.AppFlags;

public final class InstallReferrerHelper {
    public static void requestInstallReferrer(Context context) {
        if (!AppFlags.trackingEnabled) return;
        // The flag defaults to false when it is absent, so a fresh install always proceeds to
        // connect.
        boolean b = SpUtils.getDefault().getBoolean("install_Source_key", false);
        if (!b) {
            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
            // The listener captures referrerClient, which is why getInstallReferrer can be called
            // from the callback once setup reports OK.
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    // Only OK, FEATURE_NOT_SUPPORTED and SERVICE_UNAVAILABLE are handled; other
                    // response codes fall through the switch and are ignored.
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK: {
                            LogUtils2.log("Google Play：已经链接到Google Play");
                            ReferrerDetails response;
                            try {
                                response = referrerClient.getInstallReferrer();
                                String referrerUrl = response.getInstallReferrer();
                                long referrerClickTime = response.getReferrerClickTimestampSeconds();
                                long appInstallTime = response.getInstallBeginTimestampSeconds();
                                boolean instantExperienceLaunched = response.getGooglePlayInstantParam();
                                // The referrer URL, click time, install-begin time (both in
                                // seconds) and the instant flag are each written with separate
                                // preference calls, so they are not saved as one atomic edit.
                                SpUtils.getInstance("google").putString2("referrerUrl", referrerUrl);
                                SpUtils.getInstance("google").prefs.edit().putLong("referrerClickTime", referrerClickTime).apply();
                                SpUtils.getInstance("google").prefs.edit().putLong("appInstallTime", appInstallTime).apply();
                                SpUtils.getInstance("google").putBoolean2("instantExperienceLaunched", instantExperienceLaunched);
                            } catch (RemoteException e) {
                                // A RemoteException while reading the details leaves any values
                                // saved earlier unchanged.
                                e.printStackTrace();
                            }
                        }
                        break;
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED: {
                            LogUtils2.log("Google Play： Google Play 中没有应用的api");
                        }
                        break;
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE: {
                            LogUtils2.log("Google Play：无法建立其链接");
                        }
                        break;
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    LogUtils2.log("Google Play：链接Google Play断开");
                }
            });
        }
    }
}
