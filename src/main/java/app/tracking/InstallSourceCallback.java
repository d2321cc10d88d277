/*
 * Handles the reply to an install-source report. It marks the source as sent by setting
 * "install_Source_key", which stops InstallReferrerHelper from requesting the referrer again.
 */
package app.tracking;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.SpUtils;

public final class InstallSourceCallback extends JsonCallback {
    @Override
    public final void onSuccess(int requestCode, String msg, Object obj) {
        String data = (String) obj;
        // Both a zero request code and non-null data are required before the flag is set.
        if (requestCode == 0 && data != null) {
            LogUtils2.log("installSource data->" + data);
            SpUtils.getDefault().putBoolean2("install_Source_key", true);
        }
    }
}
