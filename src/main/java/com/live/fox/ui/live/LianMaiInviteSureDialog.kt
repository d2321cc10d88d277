/*
 * Bottom confirm dialog for inviting one user to LianMai. The target comes from the "userId"
 * argument. Cancel only closes the dialog. Confirm sends the invite through
 * LiveRetrofitSigleClient with an InviteSureCallback.
 */
package com.live.fox.ui.live

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.live.fox.R

class LianMaiInviteSureDialog : DialogFragment(R.layout.dialog_lianmai_invite_sure) {

    var userId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)

        // Read in onCreate, before any button exists; a missing key gives 0.
        userId = arguments?.getLong("userId") ?: 0L
    }

    override fun onStart() {
        super.onStart()
        // Tapping outside closes the dialog without sending anything.
        dialog!!.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setWindowAnimations(R.style.DialogAnimation)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        val cancelBtn = v.findViewById<TextView>(R.id.tv_cancel)
        cancelBtn.setOnClickListener {
            dialog?.dismiss()
        }
        val sureBtn = v.findViewById<TextView>(R.id.tv_sure)
        sureBtn.setOnClickListener {
            // Nothing dismisses the dialog here; InviteSureCallback closes it after the reply.
            LiveRetrofitSigleClient.lianMaiInvite(userId, InviteSureCallback(this))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
