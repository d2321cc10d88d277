/*
 * Sends one install report through a single shared instance. It attaches the traced promoter id,
 * if any, and the signed-in user's uid.
 */
package report;

import android.text.TextUtils;

import com.live.fox.data.entity.User;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.SpUtils;

import java.util.HashMap;

import app.net2.BaseRequest;

/** Reports the install with the signed-in user and the promoter id the install was traced to. */
public final class InstallReporter {

    private static final InstallReporter INSTANCE = new InstallReporter();

    private InstallReporter() {
    }

    public static InstallReporter getInstance() {
        return INSTANCE;
    }

    public void report() {
        String url = UrlBuilder.build(new StringBuilder(), "/promotion-client/stat/install");
        HashMap<String, Object> params = BaseRequest.Companion.buildParams();
        // This value is saved by InstallTraceListener; the empty default means the key is left
        // out.
        String puid = SpUtils.getInstance("openinstall").getString("puid", "");
        if (!TextUtils.isEmpty(puid)) params.put("puid", puid);
        User user = UserManager.getUser();
        // Without a signed-in user, the report carries no uid.
        if (user != null) params.put("uid", user.getUid());
        // The reply only gets logged by InstallCallback.
        BaseRequest.Companion.post("", url, params, new InstallCallback());
    }
}
