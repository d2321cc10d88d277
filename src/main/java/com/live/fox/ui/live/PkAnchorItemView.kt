/*
 * A compound view for one anchor in a PK panel that shows name, follow button, voice switch, rank
 * number, score and a win or lose badge. It inflates its own layout, and its click handlers
 * receive the view itself so they can read info, teamType and voiceStatus and report through
 * onPkControllerListen. Callers set anchorMe and anchorLiveRoom, then call bindTeam with a
 * TeamInfo. After that, showResult, resetPk and applyVoiceStatus update the score, rank, result
 * badge and voice icon as the PK moves along.
 */
package com.live.fox.ui.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.live.fox.R
import com.live.fox.data.entity.TeamInfo
import com.live.fox.ui.live.ControllerLivePkView.PkControllerListener
import app.ui.click.ClickDispatcher2
import click.onSingleClick

class PkAnchorItemView : ConstraintLayout {
    lateinit var anchor_item:ConstraintLayout
    lateinit var tv_name: TextView
    lateinit var iv_focus: ImageView
    lateinit var iv_voice_ban: ImageView
    lateinit var tv_index: TextView
    lateinit var tv_rq: TextView
    lateinit var iv_result: ImageView
    /**
     * Last value given to applyVoiceStatus: 0 means the open-voice icon is shown, and any other
     * value means the closed one.
     */
    var voiceStatus: Int = 0
    var info: TeamInfo? = null
    /**
     * Last status passed to showResult or resetPk. Only status 3 lets a win or lose badge appear.
     */
    var pkStatus = 0
    /**
     * Read only by bindTeam, so it must be set before bindTeam runs for it to take effect.
     */
    var anchorMe = false
    var anchorLiveRoom = false

    // 0 红队
    var teamType = 0
    var onPkControllerListen: PkControllerListener? = null
    constructor(context: Context) : this (context, null)

    /**
     * Views are looked up once here. iv_voice_ban is assigned before the constructor returns, so
     * every lateinit field is ready by the time a caller can use the view.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_anchor_item_pk, this, true)
        anchor_item = findViewById(R.id.anchor_item)

        tv_name = findViewById(R.id.tv_name)
        iv_focus = findViewById(R.id.iv_focus)
        tv_index = findViewById(R.id.tv_index)
        tv_rq = findViewById(R.id.tv_rq)
        iv_result = findViewById(R.id.iv_result)

        // Follow, PK rank (gift value), going to the anchor's room and the voice switch are
        // handled by FollowClickAction, PkAnchorClickListener 0 / 1 and ClickDispatcher2 21,
        // which reach the room through onPkControllerListen.
        iv_focus.onSingleClick(action = FollowClickAction(this))
        findViewById<LinearLayout>(R.id.ll_gift_value).setOnClickListener(PkAnchorClickListener(this, 0))

        anchor_item.setOnClickListener(ClickDispatcher2(this, 21))

        iv_voice_ban = findViewById(R.id.iv_voice_ban)
        iv_voice_ban.setOnClickListener(PkAnchorClickListener(this, 1))
    }

    /**
     * Stores the TeamInfo that the getters and click handlers read, and refreshes the name, follow
     * button and rank circle colour.
     */
    fun bindTeam(teamType:Int, item:TeamInfo) {
        this.info = item
        this.teamType = teamType
        tv_name.text = item.anchorNickname
        if (item.isFollow) {
            iv_focus.visibility = View.GONE
        } else {
            iv_focus.visibility = View.VISIBLE
            iv_focus.setImageResource(R.drawable.follow)
        }

        // Whether or not anchorLiveRoom is set, an anchorMe item hides its follow, voice and name
        // views. Nothing in this class makes the voice or name views visible again.
        if (anchorLiveRoom) {
            if (anchorMe) {
                iv_focus.visibility = View.GONE
                iv_voice_ban.visibility = View.GONE
                tv_name.visibility = View.GONE
            }
        }else {
            if (anchorMe) {
                iv_voice_ban.visibility = View.GONE
                iv_focus.visibility = View.GONE
                tv_name.visibility = View.GONE
            }
        }
        // Team type 0 is always red. Otherwise the colour follows the teamId match, and if teamId
        // equals neither redTeamId nor blueTeamId the previous background stays.
        if (this.teamType == 0) {
            tv_index.setBackgroundResource(R.drawable.circle_red)
        } else {
            if (item.teamId == item.redTeamId) {
                tv_index.setBackgroundResource(R.drawable.circle_red)
            } else if (item.teamId == item.blueTeamId) {
                tv_index.setBackgroundResource(R.drawable.circle_bule)
            }
        }
    }

    /**
     * sprice becomes the score text and sortNum the rank text. Only pkStatus 3 shows a badge, e.g.
     * victoryStatus 1 with pkStatus 2 leaves iv_result as it was.
     */
    fun showResult(
        pkStatus: Int, sprice: Int, sortNum: Int,
        victoryStatus: Int
    ) {
        this.pkStatus = pkStatus
        tv_rq.text = sprice.toString()
        tv_index.text = sortNum.toString()
        when (victoryStatus) {
            -1 -> {
                iv_result.visibility = View.GONE
            }
            0 -> {
                iv_result.visibility = View.GONE
            }
            1 -> {
                if (pkStatus == 3) {
                    iv_result.visibility = View.VISIBLE
                    iv_result.setImageResource(R.drawable.ic_pk_win_small)
                }
            }
            2 -> {
                if (pkStatus == 3) {
                    iv_result.visibility = View.VISIBLE
                    iv_result.setImageResource(R.drawable.ic_pk_lose_small)
                }
            }
            else -> iv_result.visibility = View.GONE
        }
    }

    /**
     * Status 4 only zeroes the rank. Status 1 also clears the score and badge and restores red for
     * team type 0. Any other status is only stored.
     */
    fun resetPk(status: Int) {
        pkStatus = status
        when (status) {
            4 -> {
                tv_index.text = "0"
            }
            1 -> {
                iv_result.visibility = View.GONE
                tv_rq.text = "0"
                if (teamType == 0) {
                    tv_index.setBackgroundResource(R.drawable.circle_red)
                }
                tv_index.text = "0"
            }
        }
    }

    fun applyVoiceStatus(voiceStatus: Int) {
        this.voiceStatus = voiceStatus
        if (voiceStatus == 0) {
            iv_voice_ban.setImageResource(R.drawable.pk_voice_open)
        } else {
            iv_voice_ban.setImageResource(R.drawable.pk_voice_close)
        }
    }

    /**
     * Read through info, so before bindTeam these return 0, DEFAULT_VALUE (0) and 1.
     */
    val anchorId: Long
        get() = info?.anchorId ?: 0

    val teamId: Int
        get() = info?.teamId  ?: DEFAULT_VALUE

    val sortNum: Int
        get() = info?.sortNum ?: 1

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
