/*
 * Issues the app's GET requests against the config base URL. loadBaseConfig runs only when
 * AppFlags.baseConfigEnabled is set. It reads the show-lock flag into UserConfig and then posts an
 * IsFreeUserEvent. getNotice and getUserActivity build a uid-bearing URL from UserManager's
 * current user and hand it to getJson, which attaches buildHeaders() and executes the request with
 * the caller's callback. InstanceHolder keeps one lazily created instance for the non-static
 * methods.
 */
package app.net2;

import android.text.TextUtils;

import event.EventBusHelper;
import app.state.UserConfig;
import app.support.ApiConfig;
import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.data.entity.HongdongBean;
import com.live.fox.data.entity.IsFreeUserEvent;
import com.live.fox.data.entity.User;
import com.live.fox.data.entity.UserStatusEntity;
import com.live.fox.manager.UserManager;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import config.AppFlags;

public final class AppInitializer extends BaseRequest {

    public static final class InstanceHolder {
        public static final AppInitializer instance = new AppInitializer();
    }

    public static void loadBaseConfig() {
        if (AppFlags.baseConfigEnabled) {
            JsonCallback<UserStatusEntity> result = new JsonCallback<>() {
                @Override
                public void onSuccess(int status, String msg, UserStatusEntity userStatus) {
                    // Only a zero status with a non-null body updates state; any other response
                    // leaves showHallTab unchanged and posts no event.
                    if(status == 0 && userStatus != null){
                        BaseInfo baseInfo = UserConfig.baseInfo;
                        // A showLock of 0 shows the hall tab; any other value, for example 1,
                        // hides it.
                        UserConfig.showHallTab = userStatus.getShowLock() == 0;
                        // The event is posted after the flag is set, so subscribers read the new
                        // value.
                        EventBusHelper.getInstance().post(new IsFreeUserEvent());
                    }
                }
            };
            String baseUrl = ApiConfig.getConfigBaseUrl();
            String url = baseUrl + "/config-client/base/show";
            result.setUrlTag("/base/show");
            HttpHeaders headers = buildHeaders();
            Request requestNetBase = (GetRequest) android.support.v4.media.d_2.f(url, "");
            requestNetBase.headers(headers);
            requestNetBase.execute(result);
        }
    }

    public <T> void getJson(String urlNoBaseUrl, JsonCallback<T> result) {
        HttpHeaders headers = buildHeaders();
        Request requestNetBase = (GetRequest) android.support.v4.media.d_2.f(urlNoBaseUrl, "");
        requestNetBase.headers(headers);
        requestNetBase.execute(result);
    }

    public void getNotice(JsonCallback<String> result) {
        // With no config base URL the method returns without ever calling the callback.
        if (TextUtils.isEmpty(ApiConfig.getConfigBaseUrl()))
            return;
        StringBuilder builder = new StringBuilder(ApiConfig.getConfigBaseUrl());
        builder.append("/config-client/config/noticeNew?uid=");
        User user = UserManager.getInstance().getUser();
        // A logged-out user is sent as uid=0.
        if (user == null)
            builder.append("0");
        else
            builder.append(user.getUid());
        getJson(builder.toString(), result);
    }

    public void getUserActivity(JsonCallback<List<HongdongBean>> result) {
        // When logged out the id is empty, so the query ends in "uid=" with no value.
        String id = UserManager.getInstance().isLogin() ? "" + UserManager.getInstance().getUser().getUid() : "";
        getJson(ApiConfig.getConfigBaseUrl() + "/config-client/base/userActivity?uid=" + id, result);
    }
}
