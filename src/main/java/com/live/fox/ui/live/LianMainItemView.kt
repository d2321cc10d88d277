/*
 * A ConstraintLayout that inflates view_lianmai_item, holds one user's LianMaiUserInfo and
 * V2TXLivePlayer, and shows a voice icon and an SVGA animation. The svgFinish flag is cleared in
 * tryPlaySvg and set again by the SVGA callback on pause or finish, so only one animation starts
 * at a time. reset releases the player and animation before reuse, and updateVoiceState keeps
 * info.banStatus matched to the mute icon.
 */
package com.live.fox.ui.live

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.live.fox.R
import com.live.fox.data.entity.LianMaiUserInfo
import com.live.fox.utils.ImageLoader
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.live2.V2TXLivePlayer

@SuppressLint("ClickableViewAccessibility")
class LianMainItemView(context: Context, attr: AttributeSet?) :
    ConstraintLayout(context, attr) {
    constructor(context: Context) : this(context, null)

    lateinit var svg_voice: SVGAImageView
    lateinit var iv_head: ShapeableImageView
    lateinit var iv_lianmai_bg: ImageView
    lateinit var iv_voice_state: ImageView
    lateinit var tv_voice_des: TextView
    var svgVideoItem: SVGAVideoEntity? = null
    var isAnchor = false
    var isMe = false
    var svgFinish: Boolean
    var player: V2TXLivePlayer? = null
    var info:LianMaiUserInfo? = null
    var onLianMaiClickListen: OnLianMaiClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_lianmai_item, this, true)
        svg_voice = findViewById(R.id.svg_voice)
        iv_head = findViewById(R.id.iv_head)
        iv_lianmai_bg = findViewById(R.id.iv_lianmai_bg)
        iv_voice_state = findViewById(R.id.iv_voice_state)
        tv_voice_des = findViewById(R.id.tv_voice_des)
        svg_voice.callback = object : SVGACallback {
            override fun onPause() {
                svgFinish = true
            }

            override fun onFinished() {
                svgFinish = true
            }

            override fun onRepeat() {}
            override fun onStep(p0: Int, p1: Double) {}
        }

        iv_head.setOnClickListener(ClickDispatcher(this, 0))
        // This is set last so that the first tryPlaySvg call can start an animation.
        svgFinish = true
    }

    fun reset(){
        tag = ""
        info = null
        // stopPlay and setObserver are called while player is still set. After the null
        // assignment, the old player can no longer be reached from this view.
        player?.stopPlay()
        player?.setObserver(null)
        player = null
        svgVideoItem?.let {
            it.clear()
        }
        svgVideoItem = null
        iv_lianmai_bg.setImageResource(0)
        iv_voice_state.visibility = View.GONE
        ImageLoader.load(context, R.drawable.location_empty, iv_head)
        // The hint text depends on isAnchor, so isAnchor must be set before reset is called.
        if (isAnchor) {
            tv_voice_des.text = context.getString(R.string.lm_inject_user)
        } else {
            tv_voice_des.text = context.getString(R.string.lm_inject_user_1)
        }
    }

    fun tryPlaySvg(intensity: Int) {
        svgVideoItem?.let {
            // An animation starts only when intensity is above 20 and svgFinish is true. For
            // example, an intensity of 25 while an animation is still playing does nothing.
            if (svgFinish && intensity > 20) {
                svgFinish = false
                svg_voice.setVideoItem(it)
                svg_voice.f(0)
            }
        }
    }

    fun updateVoiceState(muted: Int){
        // banStatus is written only when info is set. A value of 0 shows the open icon, and any
        // other value shows the closed one.
        info?.banStatus = muted
        if (muted == 0) {
            iv_voice_state.setImageResource(R.drawable.lianmai_open_s)
        } else {
            iv_voice_state.setImageResource(R.drawable.lianmai_close_s)
        }
    }

    interface OnLianMaiClickListener

    companion object{
        const val DEFAULT_ZERO = 0
    }
}
