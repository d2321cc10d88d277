package com.live.fox.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container of the gift panel in a live room; its owner receives panel events through [Callback].
 */
class GiftPanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** True while the panel is on screen. */
    val isShowing: Boolean
        get() = visibility == VISIBLE

    fun hide() {
        visibility = GONE
    }

    /** Implemented by the owner of the panel. */
    interface Callback
}
