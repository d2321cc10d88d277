package tools;

import android.app.Activity;

import loading.LoadingPopup;

/**
 * Shows the shared loading popup (kept in {@link LoadingPopup#popupView}) with the default text.
 */
public final class LoadingPopupHelper {

    private LoadingPopupHelper() {
    }

    public static void show(Activity activity) {
        // Passes in the previous popup and keeps whatever show returns as the shared one.
        LoadingPopup.popupView = LoadingPopup.show(activity,
                activity.getString(com.live.bw.R.string.baseLoading), LoadingPopup.popupView);
    }
}
