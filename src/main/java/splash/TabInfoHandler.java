package splash;

import com.live.fox.ui.SplashActivity;

import app.startup.TabInfoListener;

/** Hands the end of the tab config request (success or error) back to the splash. */
public final class TabInfoHandler implements TabInfoListener {

    private final SplashActivity activity;

    public TabInfoHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabInfoReady() {
        // Both success and error end here, and the activity is held until the request ends.
        activity.onTabInfoReady();
    }
}
