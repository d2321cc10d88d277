package app.startup;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.BaseInfo;
import com.live.fox.manager.UserManager;
import com.live.fox.utils.SpUtils;

import http.Response2;
import live.kotlin.code.entity.UserToken;

/**
 * Result of the logged-in user's device check: a refused device logs the user out; either way the
 * splash carries on with the config it already has.
 */
public final class CheckUdidCallback extends JsonCallback<UserToken> {

    private final SplashConfigLoader loader;
    private final BaseInfo baseInfo;

    public CheckUdidCallback(SplashConfigLoader loader, BaseInfo baseInfo) {
        this.loader = loader;
        this.baseInfo = baseInfo;
    }

    @Override
    public void onSuccess(int code, String msg, UserToken data) {
        // Code 0 keeps the user; a token sent back replaces the stored one.
        if (code == 0) {
            if (data != null && data.getToken() != null) {
                SpUtils.getInstance("userinfo").putString("token", data.getToken());
            }
        } else {
            // Any other code logs the user out.
            UserManager.getInstance().logout();
        }
        // Success and error both continue with message 1, so the splash never stalls on this
        // check.
        loader.applyBaseInfo(baseInfo, loader.getHandler().obtainMessage(1));
    }

    @Override
    public void onError(Response2<UserToken> response) {
        super.onError(response);
        // Runs after the base error handling, with the same message as on success.
        loader.applyBaseInfo(baseInfo, loader.getHandler().obtainMessage(1));
    }
}
