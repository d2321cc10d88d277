package share;

import com.live.fox.utils.LogUtils2;
import com.live.fox.utils.SpUtils;

import java.util.Map;

import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

/** Saves the promoter id ("puid") an install was traced to, for the install report and registration. */
public final class InstallTraceListener implements ShareTraceInstallListener {

    @Override
    public void onInstall(Map<String, String> params) {
        String puid = params == null ? null : params.get("puid");
        // A missing or empty id never overwrites one already saved.
        if (puid != null && !puid.isEmpty()) {
            // The file and key must stay in step with InstallReporter, which reads them.
            SpUtils.getInstance("openinstall").putString("puid", puid);
        }
    }

    @Override
    public void onError(int code, String message) {
        LogUtils2.log("install trace: " + code + " " + message);
    }
}
