package login;

import com.live.fox.manager.AppIMManager;

import loginflow.LoginFlowManager;

/**
 * Told when a login has succeeded: the previous user's IM session is closed (the main screen
 * connects again as the new user) and a waiting {@link LoginFlowManager} flow is finished.
 */
public final class LoginStateManager {

    public static final class Holder {
        /**
         * Built when Holder is first used, so class loading makes the instance lazy and
         * thread-safe.
         */
        public static final LoginStateManager SINGLETON = new LoginStateManager();

        public static LoginStateManager getInstance(LoginStateManager instance) {
            return instance;
        }
    }

    /** Time of the last successful login (ms), 0 before the first. */
    public long loginTime;

    private LoginStateManager() {
    }

    public static LoginStateManager getInstance() {
        return Holder.SINGLETON;
    }

    public static void onLoginSuccess() {
        getInstance().notifyLogin();
    }

    public void notifyLogin() {
        // Stamped first, so the calls below already see the new time.
        loginTime = System.currentTimeMillis();
        // The old IM session is closed before the waiting login flow resumes.
        AppIMManager.ins().logout();
        LoginFlowManager.getInstance().onLogin();
    }
}
