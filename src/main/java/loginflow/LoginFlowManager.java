package loginflow;

import android.app.Activity;

import com.live.bw.R;
import com.live.fox.LoginModeSelActivity;
import com.live.fox.manager.UserManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Makes sure the user is logged in: reports at once when already logged in, otherwise opens the
 * login screen and reports once a login succeeds (see login.LoginStateManager).
 */
public final class LoginFlowManager {

    private static final LoginFlowManager INSTANCE = new LoginFlowManager();

    /**
     * Only one flow waits at a time. A new start without a login replaces this callback, and the
     * replaced one is never called. A callback is only ever given true.
     */
    private Function1<Boolean, Unit> pending;

    private LoginFlowManager() {
    }

    public static LoginFlowManager getInstance() {
        return INSTANCE;
    }

    /** @param withTip opens the login screen with the "log in first" hint */
    public void start(Activity activity, boolean withTip, Function1<Boolean, Unit> callback) {
        if (UserManager.isLogin()) {
            // Called synchronously, before start returns.
            callback.invoke(true);
            return;
        }
        pending = callback;
        if (withTip) {
            LoginModeSelActivity.startWithTip(activity, activity.getString(R.string.login_first));
        } else {
            LoginModeSelActivity.start2(activity);
        }
    }

    /** Finishes the waiting flow after a successful login. */
    public void onLogin() {
        // Cleared before the callback runs, so a flow that the callback starts is not wiped out
        // and a repeated login cannot call it twice.
        Function1<Boolean, Unit> callback = pending;
        pending = null;
        if (callback != null) callback.invoke(true);
    }
}
