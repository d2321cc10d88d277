/*
 * Handles a spin-wheel result for LiveRoomControlFragment. On code 0 with data, it rotates the
 * wheel with an ObjectAnimator so the winning entry comes to rest and hands the result, the spin
 * view and the winning index to a SpinAnimatorListener. Code 4003 shows a recharge prompt, and any
 * other outcome toasts the server message.
 */
package com.live.fox.common

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import com.live.fox.R
import com.live.fox.data.entity.SpinWinBean
import com.live.fox.ui.MainActivity
import com.live.fox.ui.dialog.DialogUtils
import com.live.fox.utils.ToastUtils
import kotlin.jvm.internal.Ref
import live.kotlin.code.widget.SpinAnimatorListener

class SpinCallback(val fragment: LiveRoomControlFragment) : JsonCallback<SpinWinBean>() {
    override fun onSuccess(
        code: Int,
        msg: String?,
        data: SpinWinBean?
    ) {
        val liveRoomControlFragment: LiveRoomControlFragment = fragment
        // refreshSpin runs before the code is checked, so it happens on every outcome, errors
        // included.
        liveRoomControlFragment.refreshSpin()
        if (code == 0 && data != null) {
            liveRoomControlFragment.spinView.run {
                (customEntries?.size ?: 0).takeIf { size -> size != 0 }?.let { size ->
                    val winItem =
                        customEntries?.find { item -> item.id == data.winId }
                    // The index lives in a mutable IntRef so the same box can be passed to
                    // SpinAnimatorListener; it stays 0 when no entry matches winId.
                    val winIndex = Ref.IntRef()
                    if (winItem != null) {
                        winIndex.element = customEntries?.indexOf(winItem) ?: 0
                    }
                    // Five full turns (1800 degrees) plus the share that brings the winning slot
                    // around. For example, 8 entries and index 2 give 360*6/8 = 270, so 2070
                    // degrees, while index 0 adds a whole 360. The integer part is truncated
                    // before the float is added, so 7 entries at index 2 give 257, not 257.14.
                    val targetAngle = 360 * (size - winIndex.element) / size + 1800f
                    // animView is disabled for the duration of the spin, and this method never
                    // re-enables it.
                    animView?.isEnabled = false
                    // Each spin starts from 0 degrees, so the target angle is absolute rather than
                    // added to the previous rotation; the !! requires wheelLayout to exist.
                    ObjectAnimator.ofFloat(wheelLayout!!, "rotation", 0f, targetAngle)
                        .apply {
                            duration = 3 * 1000.toLong()
                            repeatMode = ValueAnimator.RESTART
                            interpolator = DecelerateInterpolator()
                            addListener(
                                SpinAnimatorListener(
                                    data,
                                    this@run,
                                    winIndex
                                )
                            )
                        }.start()
                }
            }
        } else if (code == 4003) {
            // The first button does nothing. The second casts the host activity to MainActivity
            // and calls toRechange, so the fragment must sit in a MainActivity.
            DialogUtils.showConfirmWithOptions(
                liveRoomControlFragment.requireActivity(),
                liveRoomControlFragment.getString(R.string.insufficientRecharge),
                "",
                "",
                { _, _ ->
                },
                { _, _ ->
                    (fragment.requireActivity() as MainActivity).toRechange()
                },
                false,
                true
            )
        } else {
            // Covers every non-zero code other than 4003, and also code 0 when data is null; msg
            // itself may be null.
            ToastUtils.showToast(msg)
        }
    }
}
