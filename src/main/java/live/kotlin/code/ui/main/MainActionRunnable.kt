/*
 * Runs one of four UI actions chosen by actionId, casting activity and parameter to the types that
 * action expects. Id 0 sends a phone verification code from AccountSecurityActivity, and id 1
 * positions the filter dialog of ThaiBetRecordActivity. Id 2 scales a view in BigSpinView, and any
 * other id resets and restarts a SpinView. Callers must pair each id with the matching receiver
 * and parameter types, because a mismatch throws ClassCastException at run time.
 */
package live.kotlin.code.ui.main

import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.live.fox.R
import com.live.fox.data.entity.RegisterEntity
import com.live.fox.utils.AppVersionUtils
import app.ui.AppContextHolder
import live.kotlin.code.entity.DialogPickEntity
import live.kotlin.code.ui.thai_lottery.ThaiBetRecordActivity
import live.kotlin.code.widget.BigSpinView
import live.kotlin.code.widget.SpinView
import app.net2.VerificationCodeApi
import verify.VerifyManager

/**
 * Activities and views both implement KeyEvent.Callback, so either can be passed here, and each
 * branch casts it back.
 */
class MainActionRunnable(private val activity: KeyEvent.Callback, private val parameter: Any, private val actionId: Int) : Runnable {

    override fun run() {

        when (actionId) {
            0 -> {
                (activity as AccountSecurityActivity).apply {
                    // For this id the parameter is the validate token that
                    // ValidateCallback.onValidate passes in.
                    val validate = parameter as String
                    val entity = RegisterEntity()
                    entity.name = mViewModel.phoneNum
                    entity.type = "8"
                    entity.verification = VerifyManager.getInstance().verification
                    entity.verify = validate
                    entity.version = AppVersionUtils.getVersion()

                    VerificationCodeApi.sendVerificationCode(entity, SendPhoneCodeCallback(this))

                    // The countdown starts and the button is disabled right after the request is
                    // sent. SendPhoneCodeCallback undoes both when the server returns a non-zero
                    // code.
                    countDownTimer?.start()
                    binding.bindGetPhoneCode.isClickable = false
                }
            }

            1 -> {
                (activity as ThaiBetRecordActivity).apply {
                    val model = parameter as DialogPickEntity
                    filterDialog.setPosition(statusView.bottom)
                    // The same statusView.bottom value is given to both the dialog and the model.
                    model.position = statusView.bottom
                }

            }
            2 -> {
                (activity as BigSpinView).apply {
                    val item = parameter as View
                    animateScale(item)
                }
            }
            else -> {
                (activity as SpinView).apply {
                    val text = parameter as TextView
                    animView?.isEnabled = true
                    priceText?.visibility = View.GONE
                    iconView?.visibility = View.GONE
                    // API 23 added the theme-aware getColor overload, so older devices use the
                    // single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        text.setTextColor(AppContextHolder.getContext().resources.getColor(R.color.spin_normal_color, null))
                    } else {
                        text.setTextColor(AppContextHolder.getContext().resources.getColor(R.color.spin_normal_color))
                    }
                    // Nothing restarts when spinAnimator is null.
                    spinAnimator?.apply {
                        start()
                    }
                }
            }
        }

    }
}
