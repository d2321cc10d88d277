/*
 * Bottom sheet for PK and LianMai invite notices. onCreate reads the type, way, nickname, target
 * ids and price from the arguments. onViewCreated wires the two buttons and picks the title and
 * button texts from dialogType and wayType. The sure button only dismisses. The cancel button
 * either posts a request whose callback dismisses the dialog, or calls into the listener's outer
 * fragment and dismisses at once.
 */
package com.live.fox.ui.live

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.live.fox.R
import com.live.fox.common.LiveRoomControlFragment
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.utils.SpanUtils
import extensions.throttleClick
import app.net2.BaseRequest

/**
 * 主播邀请提示弹出对话框
 */
class InviteTipDialog : DialogFragment(R.layout.dialog_invert_tip) {

    /**
     * Selects the group of behaviour together with wayType. The cancel handler acts only for 1 and
     * 2, while any value other than 1 gets the second group of texts.
     */
    var dialogType: Int = 1
    private var pkNickName = ""
    private var targetUserUid = 0L
    /**
     * With dialogType 1, values other than 0 and 1 make cancel do nothing; with dialogType 2,
     * anything but 0 just dismisses.
     */
    var wayType = -1
    private var connectRecordId = 0L
    /**
     * Above 0, a repeated LianMai apply goes through the fee dialog with this price instead of
     * applying directly.
     */
    private var lianMainPrice = 0

    /**
     * Must be a LiveRoomControlFragment.InviteTipListener or null. The nullable cast in the cancel
     * handler skips the call on null and throws ClassCastException for any other type.
     */
    var listener: DialogListener? = null

    interface DialogListener {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogsWithoutBlack)

        // Each fallback applies only when arguments is null. Bundle getInt and getLong return 0
        // for a missing key, so a missing "type" gives 0, not 1, and a missing "wayType" gives 0,
        // not -1.
        dialogType = arguments?.getInt("type") ?: 1
        pkNickName = arguments?.getString("pkNickName") ?: ""
        targetUserUid = arguments?.getLong("userUid") ?: 0L
        wayType = arguments?.getInt("wayType") ?: -1
        arguments?.getLong("liveId")
        connectRecordId = arguments?.getLong("connectRecordId") ?: 0L
        lianMainPrice = arguments?.getInt("lianMainPrice") ?: 0
    }

    override fun onStart() {
        super.onStart()
        // Touches outside do not close the sheet, so it closes through its buttons, the callbacks
        // or the back key.
        dialog!!.setCanceledOnTouchOutside(false)
        val window = dialog?.window
        val lp = window?.attributes
        // Full width, content height, pinned to the bottom; lp is assigned back at the end so the
        // size takes effect.
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setWindowAnimations(R.style.DialogAnimation_RightIn)
        window?.attributes = lp
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        val dialogTitle = v.findViewById<TextView>(R.id.tv_title)
        val sureBtn = v.findViewById<TextView>(R.id.tv_sure)
        sureBtn.setOnClickListener {
            dismiss()
        }
        val cancelBtn = v.findViewById<TextView>(R.id.tv_cancel)
        cancelBtn.throttleClick {
            if (dialogType == 1) {
                when(wayType){
                    0 -> {
                        // The dialog stays open here; AnchorInviteCallback dismisses it when the
                        // reply arrives.
                        val url = UrlBuilder.buildUrl(StringBuilder(), "/live-recreation/voice/anchorInvite")
                        val params = BaseRequest.buildParams()
                        params["targetUid"] = targetUserUid
                        BaseRequest.post("", url, params, AnchorInviteCallback(this@InviteTipDialog))
                    }
                    // The sheet closes at once after the outer fragment shows the fee dialog or
                    // applies directly.
                    1 -> {
                        if (lianMainPrice > 0){
                            (listener as LiveRoomControlFragment.InviteTipListener?)?.let { tipListener ->
                                tipListener.outer.showVoiceFeeDialog(0, lianMainPrice, 0, 0)
                            }
                        }else{
                            (listener as LiveRoomControlFragment.InviteTipListener?)?.let { tipListener ->
                                tipListener.outer.applyLianMai()
                            }
                        }
                        dismiss()
                    }
                }
            } else if (dialogType == 2) {
                if (wayType == 0){
                    // RefuseConnectCallback dismisses on any reply, whatever its code.
                    val url = UrlBuilder.buildUrl(StringBuilder(), "/live-recreation/pk/new/refuseConnectInvite")
                    val params = BaseRequest.buildParams()
                    params["connectRecordId"] = connectRecordId
                    BaseRequest.post("", url, params, RefuseConnectCallback(this@InviteTipDialog))
                }else{
                    dismiss()
                }
            }
        }

        // Texts are set after the handlers are wired; the handlers read dialogType and wayType
        // only when clicked.
        if (dialogType == 1) {
            when(wayType){
                0 -> {
                    dialogTitle.text = "$pkNickName ${getString(R.string.refusePKinvited1)}"
                    sureBtn.text = getString(R.string.btn_know)
                    cancelBtn.text = getString(R.string.pk_reset_reject)
                }

                1 -> {
                    dialogTitle.text = getString(R.string.lm_no_reject)
                    sureBtn.text = getString(R.string.btn_know)
                    cancelBtn.text = getString(R.string.lm_reset_apply)
                }
            }
        } else {
            when (wayType) {
                0 -> {
                    // Two-colour title: the nickname in #FFC57C, followed by the sendPK text in
                    // white.
                    dialogTitle.text = SpanUtils().apply {
                        append(pkNickName)
                        setForegroundColor(Color.parseColor("#FFC57C"))
                        append(" ${getString(R.string.sendPK)}")
                        setForegroundColor(Color.WHITE)
                    }.create()
                    sureBtn.text = getString(R.string.accept)
                    cancelBtn.text = getString(R.string.refuse)
                }

                1 -> {
                    dialogTitle.text = "$pkNickName ${getString(R.string.refusePKinvited1)}"
                    sureBtn.text = getString(R.string.see)
                    cancelBtn.text = getString(R.string.pk_reset_reject)
                }
            }
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
