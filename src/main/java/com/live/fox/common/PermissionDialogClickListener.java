package com.live.fox.common;

import android.content.DialogInterface;

/**
 * Button of the "permission refused" notices; [kind] names the screen that showed it. Pressing it
 * closes the notice.
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public PermissionDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button closes the notice, whatever `which` is; `kind` never changes the result.
        dialog.dismiss();
    }
}
