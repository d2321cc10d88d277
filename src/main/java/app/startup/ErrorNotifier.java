package app.startup;

import com.live.bw.R;
import com.live.fox.LoginModeSelActivity;
import com.live.fox.common.CommonApp;

/** Tells the user why an action was refused; type 0 = it needs a logged-in user. */
public final class ErrorNotifier {

    public static void show(int type) {
        // Other types show nothing; only type 0 opens the login screen with the tip.
        if (type == 0) {
            LoginModeSelActivity.startWithTip(CommonApp.appContext, CommonApp.appContext.getString(R.string.login_first));
        }
    }
}
