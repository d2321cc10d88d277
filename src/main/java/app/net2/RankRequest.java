/*
 * Posts the rank-list request, sending the caller's rankMain as the type field alongside the
 * shared base params; results go to the callback.
 */
package app.net2;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.cp.UrlBuilder;

import java.util.HashMap;

public final class RankRequest extends BaseRequest {

    public static void getRankList(int rankMain, JsonCallback jsonCallback) {
        String url = UrlBuilder.buildUrl(new StringBuilder(), "/fuse-client/rank/list");
        HashMap<String, Object> params = buildParams();
        params.put("type", rankMain);
        post("", url, params, jsonCallback);
    }
}
