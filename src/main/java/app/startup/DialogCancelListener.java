package app.startup;

import android.content.DialogInterface;

/** Dismissing button of the splash's dialogs (maintenance, give up retrying): leaves the app. */
public final class DialogCancelListener implements DialogInterface.OnClickListener {

    private final SplashConfigLoader loader;
    private final int action;

    public DialogCancelListener(SplashConfigLoader loader, int action) {
        this.loader = loader;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed before finish, so the dialog is not left attached to a finishing activity.
        dialog.dismiss();
        // Every dialog using this listener closes the activity.
        loader.getActivity().finish();
    }
}
