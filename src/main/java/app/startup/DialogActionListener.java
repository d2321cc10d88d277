package app.startup;

import android.content.DialogInterface;

/**
 * Positive button of the splash's dialogs: 0 emulator notice and 3 maintenance close the app;
 * 1 and 2 retry the config from the domain file.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    private final SplashConfigLoader loader;
    private final int action;

    public DialogActionListener(SplashConfigLoader loader, int action) {
        this.loader = loader;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed first, so neither a retry nor finish leaves the dialog showing.
        dialog.dismiss();
        if (action == 1 || action == 2) {
            loader.getFileJsonToDealData();
        } else {
            loader.getActivity().finish();
        }
    }
}
