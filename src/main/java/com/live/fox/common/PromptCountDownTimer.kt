/*
 * Ten-second countdown that ticks once per second. Each tick writes the djs string followed by the
 * remaining seconds in coloured HTML into the fragment's tvCountdown, and the view is hidden when
 * the countdown finishes.
 */
package com.live.fox.common

import android.os.CountDownTimer
import android.text.Html
import android.view.View
import com.live.fox.R

class PromptCountDownTimer(private val fragment: LiveRoomControlFragment) :
    CountDownTimer(10000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Ticks that arrive after the fragment is detached return early, so neither getString nor
        // the view is touched.
        if (!fragment.isAdded) return
        // Integer division truncates, so 9400 ms remaining shows as 9s.
        val text = Html.fromHtml(
            fragment.getString(
                R.string.djs
            ) + "<font color='#EB4A81'>" + millisUntilFinished / 1000 + "s</font>"
        )

        fragment.tvCountdown.text = text
    }

    override fun onFinish() {
        if (!fragment.isAdded) return
        fragment.tvCountdown.visibility = View.GONE
    }
}
