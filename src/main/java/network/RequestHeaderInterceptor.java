/*
 * OkHttp interceptor that adds headers before passing the request down the chain. Mode 0 always
 * adds a device id, plus a user id and token when logged in. Any other mode adds fixed client
 * headers, the channel, device id and app version, a user id header for a positive uid, an
 * Authorization header from the stored token, and flag headers. The request method and body are
 * kept unchanged.
 */
package network;

import android.text.TextUtils;

import app.state.AppState;
import app.state.UserConfig;

import com.live.fox.common.CommonApp;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.data.entity.User;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.AppVersionUtils;
import com.live.fox.utils.DeviceUtils;
import com.live.fox.utils.SpUtils;
import com.live.fox.utils.StringUtils;

import config.AppFlags;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import userdata.UserStore;

/**
 * header 拦截
 */
public final class RequestHeaderInterceptor implements Interceptor {

    /**
     * 0 selects the logged-in header set; every other value selects the client header set.
     */
    public final int mode;

    public RequestHeaderInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (mode == 0) {
            // 已登录时附带用户信息
            Request request = chain.request();
            UserManager.getInstance();
            Request newRequest;
            if (UserManager.isLogin()) {
                User user = UserStore.getUser();
                String uid = String.valueOf(user.getUid());
                // header replaces any existing value with the same name, so headers set earlier in
                // the chain are overwritten rather than duplicated.
                newRequest = request.newBuilder()
                        .header("user_id", TextUtils.isEmpty(uid) ? "" : uid)
                        .header("token", !TextUtils.isEmpty(user.getImToken()) ? user.getImToken() : "")
                        .header("device_id", DeviceUtils.getDeviceId(CommonApp.instance))
                        .method(request.method(), request.body())
                        .build();
            } else {
                newRequest = request.newBuilder()
                        .header("device_id", DeviceUtils.getDeviceId(CommonApp.instance))
                        .method(request.method(), request.body())
                        .build();
            }
            return chain.proceed(newRequest);
        }

        BaseInfo baseInfo = UserConfig.baseInfo;
        Request.Builder builder = chain.request().newBuilder()
                .header("X-Language", "YN")
                .header("appId", "QQlive")
                .header("os", "" + AppState.channelId)
                .header("X-UDID", DeviceUtils.getDeviceId(CommonApp.instance))
                .header("versionTag", "Y")
                .header("X-Language", "YN")
                .header("X-AppVersion", AppVersionUtils.getVersionName());

        User user = UserStore.getUser();
        // Guests with no user or with uid 0 get no X-U header.
        if (user != null && user.getUid() > 0){
            builder.header("X-U", String.valueOf(user.getUid()));
        }

        //登录用户Authorization头部添加
        String accessToken = SpUtils.getPrefs("userinfo").getString("token", "");
        // The token is read from the userinfo preferences on every call, so a token saved after
        // login applies to the next request without rebuilding the client.
        if (!StringUtils.isEmpty(accessToken)) {
            builder.header("Authorization", "HSBox " + accessToken);
        }

        builder.header("P-G", AppFlags.flag ? "G" : "N");
        builder.header("P-AE", "1");

        return chain.proceed(builder.build());
    }
}
