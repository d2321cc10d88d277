/*
 * Handles the server reply to the account check on the phone login screen. It stops if the
 * fragment is no longer added. Otherwise it chooses confirm text by whether the entered value
 * looks like a phone number. Code 0 with data "0" opens a confirm dialog that uses this text as
 * its description; any other reply shows an already-used toast for either phone or e-mail,
 * depending on the selected tab.
 */
package com.live.fox.ui.login

import android.view.View
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.common.MultiClickListener
import com.live.fox.ui.dialog.DialogUtils
import com.live.fox.utils.ToastUtils

class PhoneCheckCallback(val fragment: LoginByPhoneFragment) : JsonCallback<Any>() {
        override fun onSuccess(code: Int, msg: String?, data: Any?) {
            // data is cast to String?, so a non-string payload throws a ClassCastException.
            val result = data as String?
            if (!fragment.isAdded || fragment.requireActivity() == null) return
            val phone = fragment.phoneNum ?: ""
            // A 10-digit value starting with "0" counts as a phone number, anything else as an e-mail
            val message = if (phone.isNotEmpty() && phone.startsWith("0") && phone.length == 10) {
                fragment.getString(R.string.confirm_phone_number)
            } else {
                fragment.getString(R.string.confirm_email)
            }
            // Example: code 0 with data "1" goes to the else branch, as does any non-zero code.
            if (code == 0 && "0" == result) {
                DialogUtils.showConfirm(
                    fragment.requireActivity(), fragment.phoneNum,
                    com.google.android.exoplayer2.extractor.flv.a_2(22),
                    MultiClickListener(fragment, 3)
                ).let { dialog ->
                    dialog.descView.visibility = View.VISIBLE
                    dialog.descView.text = message
                }
            } else {
                val emailMsg = fragment.getString(R.string.email_already)
                ToastUtils.show(
                    if (fragment.selectedTab == 0) fragment.getString(R.string.toast_phone_number_used)
                    else emailMsg
                )
            }
        }
    }
