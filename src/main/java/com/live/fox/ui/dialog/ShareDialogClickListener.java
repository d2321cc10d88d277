package com.live.fox.ui.dialog;

import android.provider.MediaStore;
import android.view.View;

import com.live.fox.R;
import com.live.fox.utils.ToastUtils;

/**
 * Buttons of the share QR dialog: type 0 saves the QR picture to the gallery, type 1 closes the
 * dialog.
 */
public final class ShareDialogClickListener implements View.OnClickListener {

    private final ShareQrDialog dialog;
    private final int type;

    public ShareDialogClickListener(ShareQrDialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            // The picture exists only once the QR code has been drawn.
            if (dialog.qrBitmap == null) {
                return;
            }
            // insertImage returns null when saving fails, which selects the toast. The time in the
            // title gives each save its own name.
            String uri = MediaStore.Images.Media.insertImage(dialog.context.getContentResolver(),
                    dialog.qrBitmap, "qr_" + System.currentTimeMillis(), null);
            ToastUtils.show(dialog.context.getString(uri != null ? R.string.saveSuccess : R.string.saveFail));
        } else {
            // Any type other than 0 closes the dialog.
            dialog.dismiss();
        }
    }
}
