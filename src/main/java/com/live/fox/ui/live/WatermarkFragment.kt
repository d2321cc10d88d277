/*
 * Overlay fragment that cycles up to four watermark images from UserConfig, showing each for its
 * own interval. setMultiPlayMode switches the current DianboPlayFragment between double and normal
 * speed. The root view is inflated once and cached, so later onCreateView calls return it without
 * re-adding icons or starting the cycle again. The cycle is a self-reposting runnable on the sign
 * icons, and it stops once the fragment is detached or its activity finishes.
 */
package com.live.fox.ui.live

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.state.UserConfig
import app.ui.click.ClickDispatcher2
import com.live.fox.R
import com.live.fox.data.entity.BaseInfo
import com.live.fox.utils.ImageLoader

open class WatermarkFragment : Fragment() {

    /**
     * Position matters: watermark i is drawn into signIcons[i].
     */
    val signIcons = ArrayList<ImageView>()

    lateinit var pauseIcon: ImageView
    lateinit var multiPlayLayout: View
    lateinit var animationIcon: ImageView

    var watermarkActive = true
    /**
     * Indexes both the watermark list and signIcons, pointing at the watermark now shown.
     */
    var watermarkIndex = 0

    @JvmField
    var handler: Handler? = Handler()
    @JvmField
    var pendingCallback: androidx.activity.i_2? = null

    var isMultiPlay = false

    var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Reusing rootView keeps signIcons at four entries; inflating again would append four
        // more.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.view_framelayout, container, false).apply {
                signIcons.add(findViewById(R.id.live_control_iv_sign_one))
                signIcons.add(findViewById(R.id.live_control_iv_sign_two))
                signIcons.add(findViewById(R.id.live_control_iv_sign_three))
                signIcons.add(findViewById(R.id.live_control_iv_sign_four))
                val flContainer = findViewById<View>(R.id.flContainer)
                pauseIcon = findViewById(R.id.ivPause)
                multiPlayLayout = findViewById(R.id.llMultiPlay)
                animationIcon = findViewById(R.id.ivAnimation)
                flContainer.setOnClickListener(ClickDispatcher2(this@WatermarkFragment, 19))
                flContainer.setOnTouchListener(GestureTouchListener(this@WatermarkFragment))
                // The first watermark is loaded at once, and its interval in seconds sets when the
                // cycle first runs. For example, "5" gives 5000 ms, and an empty interval counts
                // as 0, so the runnable runs on the next pass.
                if (UserConfig.getWatermarks().isNotEmpty()) {
                    ImageLoader.load(
                        requireActivity(),
                        (UserConfig.getWatermarks()[watermarkIndex] as BaseInfo.ConfigBaseWatermarks).watermarkIcon,
                        signIcons[watermarkIndex]
                    )
                    val displayInterval =
                        (UserConfig.getWatermarks()[watermarkIndex] as BaseInfo.ConfigBaseWatermarks).watermarkDisplayInterval
                    val delay = if (TextUtils.isEmpty(displayInterval)) "0" else displayInterval
                    signIcons[watermarkIndex].postDelayed(
                        watermarkRunnable, java.lang.Long.valueOf(delay) * 1000
                    )
                }
            }
        }
        return rootView
    }

    val watermarkRunnable: Runnable = object : Runnable {
        override fun run() {
            // Checked on every tick. Once it fails, the runnable does not repost, which ends the
            // cycle.
            if (isAdded && !requireActivity().isFinishing) {
                signIcons[watermarkIndex].visibility = View.INVISIBLE
                // The index wraps to zero after the last watermark. It also indexes the four sign
                // icons, so only as many watermarks as there are icons are cycled.
                if (watermarkIndex + 1 >= minOf(UserConfig.getWatermarks().size, signIcons.size)) {
                    watermarkIndex = 0
                } else {
                    ++watermarkIndex
                }
                signIcons[watermarkIndex].visibility = View.VISIBLE
                ImageLoader.load(
                    requireActivity(),
                    (UserConfig.getWatermarks()[watermarkIndex] as BaseInfo.ConfigBaseWatermarks).watermarkIcon,
                    signIcons[watermarkIndex]
                )

                // Example: with intervals "5", "10" and empty, index 0 stays for 5 s and index 1
                // for 10 s. Index 2 is replaced immediately, then the index wraps to 0.
                val displayInterval =
                    (UserConfig.getWatermarks()[watermarkIndex] as BaseInfo.ConfigBaseWatermarks).watermarkDisplayInterval
                val delay = if (TextUtils.isEmpty(displayInterval)) "0" else displayInterval
                signIcons[watermarkIndex].postDelayed(
                    this, java.lang.Long.valueOf(delay) * 1000
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pendingCallback still queued on handler, then the handler itself.
        handler?.removeCallbacks(pendingCallback)
        handler = null
    }

    /**
     * Returns the host's current fragment only when the host is PlayLiveActivity and that fragment
     * is a DianboPlayFragment; otherwise null.
     */
    fun getVideoFragment(): DianboPlayFragment? {

        val activity = getActivity()
        if (activity is PlayLiveActivity) {
            val videoFragment = activity.currentFragment()
            if (videoFragment is DianboPlayFragment) {
                return videoFragment
            }
        }
        return null
    }

    /**
     * Without a video fragment nothing changes, the overlay included. Turning it on sets speed
     * 2.0, fades multiPlayLayout to full opacity over 200 ms and starts the frame animation.
     * Turning it off sets speed 1.0 and reverses both. animationIcon's drawable must be an
     * AnimationDrawable.
     */
    fun setMultiPlayMode(multiPlay: Boolean) {
        logDebug("长按倍速 播放 multiPlay=$multiPlay")

        val videoFragment = getVideoFragment()
        videoFragment?.let {
            val speed = if (multiPlay) 2.0f else 1.0f
            videoFragment.player?.setPlaybackSpeed(speed)
            if (multiPlay) {
                multiPlayLayout.animate().alpha(1f).setDuration(200).start()
                (animationIcon.drawable as AnimationDrawable).start()
            } else {
                (animationIcon.drawable as AnimationDrawable).stop()
                multiPlayLayout.animate().alpha(0f).setDuration(200).start()
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
