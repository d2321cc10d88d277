/*
 * Bottom action sheet shown during LianMai with three actions: toggling the target's voice ban,
 * ending the LianMai, and opening the voice type chooser. onCreate reads banStatus and
 * isAnchorLiveRoom. onViewCreated uses them to pick the ban icon and text and to hide the voice
 * changer in an anchor room. onClick sends every action through the listener, which supplies the
 * fragment, the target id (title), a dialog, an index and a url, so a null listener makes every
 * click do nothing.
 */
package com.live.fox.ui.live

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.AppContextHolder
import com.live.fox.R
import com.live.fox.common.DialogCloseCallback
import com.live.fox.common.LiveDialogListener
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.ui.dialog.DialogUtils
import live.kotlin.code.constant.LianMaiVoiceEnum
import live.kotlin.code.dialog.LianMaiVoiceTypesDialog
import app.net2.BaseRequest
import update.UpdateState

/**
 * 主播连麦时点击弹出对话框
 */
class LianMaiOperateDialog : DialogFragment(R.layout.dialog_lianmai_operate), View.OnClickListener {

    /**
     * Only 1 shows the banned state; the click sends the opposite value, where 0 becomes 1 and
     * anything else becomes 0.
     */
    private var banStatus = 0
    /**
     * When true, the voice changer icon and the current voice label are hidden.
     */
    private var anchorLiveRoom = false

    /**
     * Must be a LiveDialogListener or null. Each click handler casts it to that type, so any other
     * type throws ClassCastException.
     */
    var listener: OperateListener? = null

    interface OperateListener {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)

        // getInt and getBoolean give defaults for missing keys, so the elvis fallbacks apply only
        // when there are no arguments.
        banStatus = arguments?.getInt("banStatus") ?: 0
        anchorLiveRoom = arguments?.getBoolean("isAnchorLiveRoom") ?: false
    }

    override fun onStart() {
        super.onStart()
        dialog!!.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setWindowAnimations(R.style.ActionSheetDialogAnimation)
        window?.attributes = lp
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        //主动下麦
        val lianMaiEndBtn = v.findViewById<ImageView>(R.id.iv_lianmai_end)
        lianMaiEndBtn.setOnClickListener(this)

        //禁言
        val voiceCheckBtn = v.findViewById<ImageView>(R.id.iv_voice_check)
        voiceCheckBtn.setOnClickListener(this)
        val voiceDesText = v.findViewById<TextView>(R.id.tv_voice_des)

        //变声器
        val ivBianShengQi = v.findViewById<ImageView>(R.id.ivBianShengQi)
        ivBianShengQi.visibility = if(anchorLiveRoom) View.GONE else View.VISIBLE
        ivBianShengQi.setOnClickListener(this)

        //当前变声类型
        val type = UpdateState.voiceType
        // Maps the stored UpdateState.voiceType to its enum so the label can show that type's
        // title.
        val typeOrdinal: LianMaiVoiceEnum = LianMaiVoiceEnum.parseType(type)
        val tvLianMaiVoice = v.findViewById<TextView>(R.id.tvLianMaiVoice)
        tvLianMaiVoice.visibility = if(anchorLiveRoom) View.GONE else View.VISIBLE
        val title = typeOrdinal.title
        // Uses the application context from AppContextHolder; if it is null, the label is left
        // empty.
        tvLianMaiVoice.text  = AppContextHolder.getContext()?.getString(title) ?:""
        tvLianMaiVoice.setOnClickListener(this)

        if (banStatus == 1) {
            voiceDesText.text = getString(R.string.lm_voice_ban_des)
            voiceCheckBtn.setImageResource(R.drawable.lianmai_voice_close)
        } else {
            voiceDesText.text = getString(R.string.lm_voice_mute)
            voiceCheckBtn.setImageResource(R.drawable.lianmai_voice_open)
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.iv_voice_check -> {
                // For example, banStatus 0 sends 1 and banStatus 1 sends 0.
                val status = if (banStatus == 0) 1 else 0
                (listener as LiveDialogListener?)?.let { operateDialgListener ->
                    val voiceBaseId = operateDialgListener.fragment.voiceBaseId
                    // The reply goes to a DialogCloseCallback built from the listener; this sheet
                    // is not dismissed here.
                    val callback = DialogCloseCallback(operateDialgListener)
                    val url = UrlBuilder.buildUrl(StringBuilder(), "/live-recreation/voice/banVoice")
                    val params = BaseRequest.buildParams()
                    // The listener's title is the target id, the same value the end branch
                    // compares with the current user's uid.
                    params["targetId"] = operateDialgListener.title
                    params["banStatus"] = status
                    params["voiceBaseId"] = voiceBaseId
                    BaseRequest.post("", url, params, callback)
                }
            }
            R.id.iv_lianmai_end -> {
                val operateDialgListener = listener as LiveDialogListener?
                operateDialgListener?.let {
                    val lianmaiFragment = operateDialgListener.fragment
                    // String compare: uid 42 matches a title of "42".
                    val isAnchorTarget = "${lianmaiFragment.currentUser.uid}" == operateDialgListener.title
                    val group = lianmaiFragment.isAnchor
                    val dialog = operateDialgListener.dialog
                    // Fee dialog (mode 2 with the listener's index) when the fragment is not the
                    // anchor and the user is either no super manager or the target. Otherwise, for
                    // example a non-anchor super manager ending someone else, a confirm is shown
                    // first.
                    if (!group && (lianmaiFragment.currentUser.isSuperManager.not() || isAnchorTarget)) {
                        dialog.dismiss()
                        lianmaiFragment.showVoiceFeeDialog(2, 0, 0, operateDialgListener.index)
                    } else {
                        // lm_ti_tip is formatted with the listener's url; only the confirm button
                        // calls onLianMaiDown, with the title and the listener's dialog.
                        DialogUtils.showConfirm(lianmaiFragment.requireActivity(), String.format(lianmaiFragment.getString(R.string.lm_ti_tip), operateDialgListener.url),
                            { _, _ -> },
                            { _, _ -> lianmaiFragment.onLianMaiDown(operateDialgListener.title, dialog) },
                        )
                    }
                }

            }
            // The label and the icon do the same thing: close the listener's dialog, then show the
            // chooser on the fragment's childFragmentManager.
            R.id.tvLianMaiVoice, R.id.ivBianShengQi -> {
                (listener as LiveDialogListener?)?.let {
                    it.dialog.dismiss()
                    val voiceTypesDialog = LianMaiVoiceTypesDialog()
                    voiceTypesDialog.show(it.fragment.childFragmentManager, "LianMaiVoiceChooselFragment")
                }
            }
        }
    }
}
