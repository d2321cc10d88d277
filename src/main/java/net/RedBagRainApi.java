/*
 * Loads the details of one red-bag rain. UrlBuilder builds the path, the shared parameters are
 * extended with the id, and the reply goes to the caller's callback.
 */
package net;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.data.entity.response.RedBagRainBean;

import java.util.HashMap;

import app.net2.BaseRequest;

/** Red-bag rain activity requests. */
public final class RedBagRainApi {

    private RedBagRainApi() {
    }

    /** Loads the current state of red-bag rain {@code id}. */
    public static void fetchRedBagRain(long id, JsonCallback<RedBagRainBean> callback) {
        String url = UrlBuilder.build(new StringBuilder(), "/center-client/red/getRedPacketInfo");
        HashMap<String, Object> params = BaseRequest.Companion.buildParams();
        // The id is put after the shared parameters, so by HashMap rules it replaces any common
        // entry with the same key.
        params.put("redPacketId", id);
        BaseRequest.Companion.post("", url, params, callback);
    }
}
