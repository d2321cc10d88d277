package loading;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import live.kotlin.code.widget.XmLoadingView;

/**
 * Loading spinner used by the Kotlin base activity and fragment; one popup at a time.
 */
public final class AudienceDialog {

    public static XmLoadingView popup;

    private AudienceDialog() {
    }

    public static void show(Activity activity, String message) {
        // A finishing activity cannot show a popup, so the call is dropped.
        if (activity.isFinishing()) return;
        // The previous popup is dismissed and replaced, so only one is kept at a time.
        popup = LoadingPopup.show(activity, message, popup);
    }

    public static void showFragment(Fragment fragment, String message) {
        // A detached fragment has no context to show in.
        if (fragment.getActivity() == null) return;
        show(fragment.requireActivity(), message);
    }
}
