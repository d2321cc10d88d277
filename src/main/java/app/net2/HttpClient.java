/*
 * Sends profile-edit and expose (report) POST requests. modifyUserInfo maps a numeric field
 * selector to one profile key. addExpose sends the current user as exposeUid and the given id as
 * exposedUid.
 */
package app.net2;

import app.support.ApiConfig;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.StringUtils;

import java.util.HashMap;

public final class HttpClient extends BaseRequest {

    public static void modifyUserInfo(int what, Object data, JsonCallback jsonCallback) {
        String modifyUserInfo = UrlBuilder.buildUrl(new StringBuilder(), "/center-client/sys/user/modify/user/info");
        HashMap<String, Object> params = buildParams();
        // The selector maps 1 to avatar, 2 to nickname, 3 to sex and 4 to signature. Any other
        // value, or a skipped field, still posts a request holding only the base params.
        switch (what) {
            case 1 -> {
                if (!StringUtils.isEmpty(data.toString())) {
                    params.put("avatar", data);
                }
            }
            case 2 -> {
                if (!StringUtils.isEmpty(data.toString())) {
                    params.put("nickname", data);
                }
            }
            case 3 -> {
                // data must parse as an integer or parseInt throws. For example, "-1" omits sex,
                // but the request is still sent.
                if (Integer.parseInt(data.toString()) >= 0) {
                    params.put("sex", data);
                }
            }
            case 4 -> {
                if (!StringUtils.isEmpty(data.toString())) {//至少不为空，就可以保存
                    params.put("signature", data);
                }
            }
        }
        post("", modifyUserInfo, params, jsonCallback);
    }

    public static void addExpose(String title, String imgUrl, long type, long id, JsonCallback jsonCallback) {
        String path = "/center-client/expose/center/add";
        String url = ApiConfig.getWayBaseUrl() + path;
        jsonCallback.setUrlTag("/asset/record");
        HashMap<String, Object> params = buildParams();
        params.put("exposeDetail", title);
        params.put("exposeImg", imgUrl);
        params.put("exposeTypeId", type);
        // Needs a logged-in user, because getUser() is dereferenced directly.
        params.put("exposeUid", UserManager.getInstance().getUser().getUid());
        params.put("exposedUid", id);
        post("", url, params, jsonCallback);
    }
}
