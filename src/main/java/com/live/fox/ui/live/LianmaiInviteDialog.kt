/*
 * Shows a bottom sheet that invites the user into an anchor's voice link session. The sheet is
 * built from fragment arguments: price, anchor name, avatar URL and record id. When the view is
 * created, a 30-second countdown starts and is handed to CountdownObserver. The accept and reject
 * buttons post userAgree or userRefuse with the same voiceRecordId, and each request's success
 * callback dismisses the dialog. Accepting needs microphone permission first, which is remembered
 * in hasAudioPermission so later taps skip the request.
 */
package com.live.fox.ui.live

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.imageview.ShapeableImageView
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.LianMainInfoData
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.ui.dialog.DialogUtils
import com.live.fox.utils.ImageLoader
import com.live.fox.utils.ToastUtils
import io.reactivex.disposables.Disposable as RxDisposable
import app.net2.BaseRequest
import io.reactivex.Observable as RxObservable
import io.reactivex.android.schedulers.AndroidSchedulers as RxSchedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class LianmaiInviteDialog : DialogFragment(R.layout.dialog_lianmai_invite), View.OnClickListener {

    /**
     * Coin price for joining; 0 (DEFAULT_VALUE) means no price row is shown.
     */
    private var price = 0
    private var anchorName = ""
    private var anchorHeadUrl = ""
    /**
     * Identifies this invitation to the server; agreeInvite and refuseInvite both send it as
     * voiceRecordId.
     */
    private var voiceRecordId = 0
    lateinit var timeView: TextView
    /**
     * Public and nullable; whatever subscription it holds is disposed in both onDestroy and
     * onDismiss.
     */
    var disposable: RxDisposable? = null
    /**
     * Set once permission is granted, so a later accept tap posts directly; it lasts only as long
     * as this fragment instance.
     */
    private var hasAudioPermission = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)
        // getInt gives 0 for a missing key, the same as DEFAULT_VALUE, so an absent price and a
        // zero price both hide the price row.
        price = arguments?.getInt("price") ?: DEFAULT_VALUE
        anchorName = arguments?.getString("anchorName") ?: ""
        anchorHeadUrl = arguments?.getString("anchorHeadUrl") ?: ""
        voiceRecordId = arguments?.getInt("voiceRecordId") ?: DEFAULT_VALUE
    }

    override fun onStart() {
        super.onStart()
        // Outside taps and the back key do not close the dialog, so the user has to choose accept
        // or refuse.
        isCancelable = false
        dialog!!.setCanceledOnTouchOutside(false)
        val dialogWindow = dialog?.window
        val lp = dialogWindow?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT //宽度
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT //高度
        dialogWindow?.setGravity(Gravity.BOTTOM) //底部

        dialogWindow?.setBackgroundDrawableResource(R.color.transparent)

        dialogWindow?.setWindowAnimations(R.style.ActionSheetDialogAnimation)
        // Reassigning the edited attributes is what applies the MATCH_PARENT width and
        // WRAP_CONTENT height to the window.
        dialogWindow?.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val payMoney = view.findViewById<TextView>(R.id.tv_pay_money)
        // Example: price 50 shows lm_pay_coin_hint formatted with "50" and parsed as HTML, while
        // price 0 hides the row.
        if (price == DEFAULT_VALUE) {
            payMoney.visibility = View.GONE
        } else {
            payMoney.visibility = View.VISIBLE
            payMoney.text =
                Html.fromHtml(context?.getString(R.string.lm_pay_coin_hint, price.toString()))
        }
        view.findViewById<TextView>(R.id.tv_anchor_name).text = anchorName
        val avatar = view.findViewById<ShapeableImageView>(R.id.iv_live_head)
        if (anchorHeadUrl.isNotEmpty()) {
            // With an empty URL nothing is loaded, and the avatar view keeps what the layout gives
            // it.
            ImageLoader.loadImage(context, anchorHeadUrl, avatar)
        }
        timeView = view.findViewById(R.id.tv_time)

        view.findViewById<LinearLayout>(R.id.ll_reject).setOnClickListener(this)
        // Both buttons route to onClick. In the countdown below, interval emits index 0 at once
        // and then one index per second, and take(30) stops after index 29. So 30 - index shows 30
        // at 0s and 1 at 29s.
        view.findViewById<TextView>(R.id.tv_accept).setOnClickListener(this)
        // 30-second countdown; when it ends the invitation is refused (CountdownObserver)
        RxObservable.interval(0L, 1L, TimeUnit.SECONDS).take(30L)
            .map { 30 - it }
            .observeOn(RxSchedulers.mainThread())
            .subscribe(CountdownObserver(this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_reject -> refuseInvite()
            R.id.tv_accept -> {
                if (hasAudioPermission) {
                    agreeInvite()
                } else {
                    val permissions = ArrayList<String>()
                    permissions.add(Manifest.permission.RECORD_AUDIO)
                    // Only when all permissions are granted is the flag set and agreeInvite run;
                    // otherwise the dialog stays open for another choice.
                    app.internal.l_2.X(this).d(permissions).e { allGranted, _, _ ->
                        if (allGranted) {
                            hasAudioPermission = true
                            agreeInvite()
                        }
                    }
                }
            }
        }
    }

    /**
     * 邀请用户同意加入连麦房间接口
     */
    fun agreeInvite() {
        // A non-success code 4003 shows the insufficientRecharge confirm dialog, and both of its
        // buttons just close it. Any other failure code toasts msg.
        val callback = object : JsonCallback<LianMainInfoData>() {
            override fun onSuccess(code: Int, msg: String, data: LianMainInfoData?) {
                if (!BaseRequest.isSuccess(code, msg)) {
                    if (code == 4003) {
                        val ctx = context
                        if (ctx != null) {
                            val hostActivity = activity
                            if (hostActivity != null) {
                                // The confirm dialog is shown only while both context and activity
                                // are non-null.
                                DialogUtils.showConfirmWithOptions(
                                    hostActivity,
                                    getString(R.string.insufficientRecharge),
                                    "",
                                    "",
                                    { _, dialog -> dialog.dismiss() },
                                    { _, dialog -> dialog.dismiss() },
                                    false,
                                    true
                                )
                            }
                        }
                    } else {
                        ToastUtils.show(msg)
                    }
                }
                // Runs on success and failure codes alike, so any server reply closes the
                // invitation.
                dismiss()
            }
        }
        val params = BaseRequest.buildParams()
        params["voiceRecordId"] = voiceRecordId
        BaseRequest.post(
            "",
            UrlBuilder.buildUrl(StringBuilder(), "/live-recreation/voice/userAgree"),
            params,
            callback
        )
    }

    /**
     * 邀请用户拒绝加入连麦房间接口
     */
    fun refuseInvite() {
        val callback = object : JsonCallback<LianMainInfoData>() {
            // Closes the dialog whatever code the server returns; no result is checked here.
            override fun onSuccess(code: Int, msg: String, data: LianMainInfoData?) {
                dismiss()
            }
        }
        val params = BaseRequest.buildParams()
        params["voiceRecordId"] = voiceRecordId
        BaseRequest.post(
            "",
            UrlBuilder.buildUrl(StringBuilder(), "/live-recreation/voice/userRefuse"),
            params,
            callback
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with onDismiss, so both dismissal and destruction release the held subscription.
        disposable?.dispose()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        disposable?.dispose()
    }

    companion object {
        /**
         * Marks "no value" for price and voiceRecordId; it matches Bundle.getInt's own default of
         * 0.
         */
        const val DEFAULT_VALUE = 0
    }
}
