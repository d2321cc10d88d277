/*
 * Inflates an invite tip layout into this ConstraintLayout and looks up its description text and
 * two button texts. Left-button clicks go to a DialogClickListener built with this view and 1, and
 * right-button clicks go to a ClickDispatcher built with this view and 11.
 */
package com.live.fox.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.live.fox.R
import com.live.fox.ui.live.ClickDispatcher
import report.DialogClickListener

class LiveInviteTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Set in init, so these views can be used as soon as the view has been constructed.
     */
    lateinit var tv_tip_des: TextView
    lateinit var tv_left: TextView
    lateinit var tv_right: TextView

    companion object {
        const val STATE_DEFAULT = 0

    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_live_invite_tip, this, true)
        tv_tip_des = findViewById(R.id.tv_tip_des)
        tv_left = findViewById(R.id.tv_left)
        tv_left.setOnClickListener(DialogClickListener(this, 1))
        tv_right = findViewById(R.id.tv_right)
        tv_right.setOnClickListener(ClickDispatcher(this, 11))
    }

    open interface OnInviteListener {

    }

    fun setOnInviteListen(listener: OnInviteListener?) {

    }
}
