package popup;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import live.kotlin.code.widget.XmLoadingView;
import loading.LoadingPopup;

/**
 * Loading spinner used by the toolbar activities and bottom sheets; {@link #dialog} and
 * {@link #popupView} both name the popup showing now.
 */
public final class AudienceDialog {

    public static XmLoadingView dialog;
    public static XmLoadingView popupView;

    private AudienceDialog() {
    }

    public static void show(Activity activity, String message) {
        // A finishing activity gets no popup, and both fields keep their previous value.
        if (activity.isFinishing()) return;
        // The current popup is passed along, and whatever comes back becomes both fields.
        dialog = LoadingPopup.show(activity, message, dialog);
        popupView = dialog;
    }

    public static void show(Fragment fragment, String message) {
        // A detached fragment shows nothing; requireActivity is reached only once an activity is
        // known.
        if (fragment.getActivity() == null) return;
        show(fragment.requireActivity(), message);
    }
}
