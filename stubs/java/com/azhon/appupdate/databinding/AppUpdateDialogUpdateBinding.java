// Stand-in for the AppUpdate library (com.azhon.appupdate): the view binding of its app_update_dialog_update layout.
package com.azhon.appupdate.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.azhon.appupdate.R;

/** Views of the update dialog, looked up by id in an inflated app_update_dialog_update. */
public final class AppUpdateDialogUpdateBinding implements ViewBinding {

    private final View rootView;
    public final TextView updates;
    public final TextView updatesIgnore;
    public final TextView updatesVersion;
    public final TextView updatesDescription;
    public final ProgressBar updatesProgress;
    public final TextView updatesProgressText;

    private AppUpdateDialogUpdateBinding(View rootView) {
        this.rootView = rootView;
        updates = rootView.findViewById(R.id.updates);
        updatesIgnore = rootView.findViewById(R.id.updates_ignore);
        updatesVersion = rootView.findViewById(R.id.updates_version);
        updatesDescription = rootView.findViewById(R.id.updates_description);
        updatesProgress = rootView.findViewById(R.id.updates_progress);
        updatesProgressText = rootView.findViewById(R.id.updates_progress_text);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppUpdateDialogUpdateBinding bind(@NonNull View rootView) {
        // An id absent from rootView leaves its field null in this stub, whereas a generated view
        // binding's bind throws NullPointerException naming the missing view.
        return new AppUpdateDialogUpdateBinding(rootView);
    }
}
