/*
 * Handles a dialog button by the type given at construction: types 0 and 1 do nothing, and any
 * other type logs a permission-denied error. The index of the clicked button is not used.
 */
package com.live.fox.ui.live;

import android.content.DialogInterface;

import com.live.fox.utils.LogUtils2;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final int type;

    public PermissionDialogListener(int i) {
        this.type = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (type) {
            case 0:
                return;
            case 1:
                return;
            default:
                LogUtils2.error("权限被拒绝");
                return;
        }
    }
}
