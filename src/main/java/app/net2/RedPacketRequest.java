/*
 * Posts a red-packet grab for the current user, who must be logged in because getUser() is
 * dereferenced directly.
 */
package app.net2;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.okgo.OkGoRequests;

import java.util.HashMap;

public final class RedPacketRequest extends BaseRequest {

    public static void grabRedPacket(int viewCode, JsonCallback result) {
        String url = UrlBuilder.buildUrl(new StringBuilder(), "/center-client/red/grabRedPacket");
        HashMap<String, Object> params = buildParams();
        params.put("uid", UserManager.getInstance().getUser().getUid());
        params.put("redPacketId", viewCode);
        // The same params are encoded into the URL query and are also passed as the request's
        // params.
        post("", OkGoRequests.appendParams(url, params), params, result);
    }
}
