package dialogaction;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * Positive button of an alert shown by a fragment. Type 2 (permission refused) opens the app's
 * system settings page so the permission can be granted there.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    private final Fragment fragment;
    private final int type;

    public DialogActionListener(Fragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The alert is dismissed for every type, before any navigation.
        dialog.dismiss();
        // requireContext and startActivity throw on a detached fragment, hence the isAdded check.
        if (type == 2 && fragment.isAdded()) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
            fragment.startActivity(intent);
        }
    }
}
