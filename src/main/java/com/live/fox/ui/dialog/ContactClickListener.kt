/*
 * On a click, runs the dialog's listener act callback if one is set, then dismisses the dialog.
 */
package com.live.fox.ui.dialog

import android.view.View

class ContactClickListener(val dialog: AppTipDialogFragment) : View.OnClickListener {


    override fun onClick(v: View?) {
        dialog.listener?.act()

        dialog.dismiss()
    }

}
