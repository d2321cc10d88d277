/*
 * Bundles small UI jobs into one Runnable. The constructor stores a target and a taskId, and run
 * casts the target to the type that id expects and acts on it. Ids 0 and 1 re-enable a get-code
 * button, wait 500 ms, then reset its label if the fragment is still attached. Other ids set an
 * image URI, launch an app, position filters, clear a refresh flag, style a popup view, run a
 * nested Runnable, apply density, stop an animation or enable a view. A mismatched id and target
 * throws on the cast or on the non-null assertion.
 */
package com.live.fox.ui.login

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import com.apkfuns.logutils.LogUtils
import com.live.fox.R
import com.live.fox.databinding.ViewBigSpinBinding
import com.live.fox.ui.mine.activity.EditUserInfoActivity
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.ui.mine.activity.TransactionActivity
import com.live.fox.utils.FileUtils2
import com.lxj.xpopup.impl.InputConfirmPopupView
import ui.Colors
import app.withdraw.ProfitListFragment
import live.kotlin.code.base.BaseActivity
import live.kotlin.code.dialog.BigSpinDialog
import live.kotlin.code.widget.BigSpinView

class UiTask : Runnable {
    /**
     * Object the selected task acts on; its expected type depends on taskId.
     */
    private var target: Any? = null
    private var taskId = 0

    constructor(target: Any?, taskId: Int) {
        this.target = target
        this.taskId = taskId
    }

    override fun run() {
        when (taskId) {
            0 -> try {
                val fragment = target as LoginByPwdFragment?
                fragment!!.loginByPwdBinding.getPhoneCode.isClickable = true
                // The sleep blocks the thread running this task, the UI thread when posted to a
                // view; isAdded is checked afterwards because the fragment may detach during the
                // wait.
                Thread.sleep(500)
                if (fragment.isAdded) {
                    fragment.loginByPwdBinding.getPhoneCode.text = fragment.getString(R.string.get_verification_code)
                }
            } catch (e: InterruptedException) {
                // An interrupt during the wait is rethrown unchecked, so the label is not reset.
                throw RuntimeException(e)
            }
            1 -> try {
                val fragment = target as ModifyUserInfoFragment?
                fragment!!.binding.getPhoneCode.isClickable = true
                Thread.sleep(500)
                if (fragment.isAdded) {
                    fragment.binding.getPhoneCode.text = fragment.getString(R.string.get_verification_code)
                }
            } catch (e: InterruptedException) {
                throw RuntimeException(e)
            }
            2 -> {
                // The URI points at a new file that FileUtils2 creates for this activity.
                val activity = target as EditUserInfoActivity?
                activity!!.imageUri = Uri.fromFile(FileUtils2.createImageFile(activity))
            }
            3 -> {
                val activity = target as RechargeNewActivity?
                val packageName: String = "com.tencent.mm"
                // Launches the app with this package name; nothing is started when that
                // app is not installed.
                val launchIntent = activity!!.packageManager.getLaunchIntentForPackage(packageName)
                if (launchIntent != null) activity.startActivity(launchIntent)
            }
            4 -> {
                // Both filters take the bottom edge of the tab background, read when the task
                // runs, after layout.
                val activity = target as TransactionActivity?
                val padding = activity!!.tabLayoutBg.bottom
                activity.typeFilter.setPosition(padding)
                val padding1 = activity.tabLayoutBg.bottom
                activity.timeFilter.setPosition(padding1)
            }
            5 -> {
                val fragment = target as ProfitListFragment?
                fragment!!.refreshing = false
            }
            6 -> {
                // Styling needs a positive measured width, so a run before measurement does
                // nothing.
                val inputConfirmPopupView = target as InputConfirmPopupView?
                if (inputConfirmPopupView!!.B.measuredWidth > 0) {
                    val defaultDrawable: BitmapDrawable = com.lxj.xpopup.util.g_2.b(
                        inputConfirmPopupView.context, inputConfirmPopupView.B.measuredWidth,
                        Color.parseColor("#888888")
                    )
                    val focusedDrawable: BitmapDrawable = com.lxj.xpopup.util.g_2.b(
                        inputConfirmPopupView.context, inputConfirmPopupView.B.measuredWidth,
                        Colors.primaryColor
                    )
                    val stateDrawable = StateListDrawable()
                    stateDrawable.addState(intArrayOf(android.R.attr.state_focused), focusedDrawable)
                    // Order matters: a StateListDrawable uses the first matching entry, and the
                    // empty state set matches everything, so it must follow the focused entry.
                    stateDrawable.addState(IntArray(0), defaultDrawable)
                    inputConfirmPopupView.B.setBackgroundDrawable(stateDrawable)
                }
            }
            7 -> {
                // A null target is allowed here and simply skipped.
                val runnable = target as Runnable?
                if (runnable!= null) runnable.run()
            }
            8 -> BaseActivity.applyAutoSizeDensity(target as BaseActivity<*>)
            9 -> {
                // Expects the dialog's binding to be a ViewBigSpinBinding whose image drawable is
                // an AnimationDrawable; it stops that animation and clears any view animation.
                val bigSpinDialog = target as BigSpinDialog?
                ((bigSpinDialog!!.binding as ViewBigSpinBinding).ivLightAnim.getDrawable() as AnimationDrawable).stop()
                (bigSpinDialog.binding as ViewBigSpinBinding).ivLightAnim.clearAnimation()
                LogUtils.d("w_bigSpin stop anim")
            }
            else -> {
                // Every id not matched above, such as 10 or -1, lands here and expects a
                // BigSpinView.
                val bigSpinView = target as BigSpinView?
                bigSpinView!!.goView?.isEnabled = true
            }
        }
    }
}
