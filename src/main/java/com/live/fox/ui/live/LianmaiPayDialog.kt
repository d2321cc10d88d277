package com.live.fox.ui.live

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.net2.BaseRequest
import com.drake.interval.Interval
import com.live.fox.R
import com.live.fox.common.LiveRoomControlFragment
import com.live.fox.data.entity.cp.UrlBuilder
import java.util.concurrent.TimeUnit

/**
 * Bottom sheet for voice co-host (lianmai) payment: mode 0 applies, mode 1 confirms payment under
 * a countdown, any other mode asks to leave.
 */
class LianmaiPayDialog : DialogFragment(R.layout.dialog_lianmai_pay), View.OnClickListener{

    interface PayDialogListener {

    }

    var listener: PayDialogListener? = null

    /**
     * Read from the "type" argument in onCreate; values outside 0 and 1 fall into the exit branch
     * of onViewCreated.
     */
    var payType = 0 // 0 申请连麦 1 确认连麦 2 离开连麦间
    var price = 0
    var voiceRecordId = 0

    /**
     * Seconds shown in mode 1; zero or negative falls back to a 10 second countdown.
     */
    var countdownSeconds = 0
    lateinit var tv_time: TextView
    var isActive = false

    // 倒计时相关
    private var countdownInterval: Interval? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)

        // Without arguments every field keeps its default, so the dialog opens in mode 0 with
        // price 0.
        arguments?.let { args ->
            payType = args.getInt("type")
            price = args.getInt("price")
            voiceRecordId = args.getInt("voiceRecordId")
            countdownSeconds = args.getInt("time")
        }
        isActive = true
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownInterval?.cancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        countdownInterval?.cancel()
        isActive = false
    }

    override fun onStart() {
        super.onStart()
        // Outside taps must not close the sheet, so mode 1 can only end through agree, refuse or
        // the countdown expiring.
        dialog!!.setCanceledOnTouchOutside(false)

        val dialog = dialog
        val window = dialog?.window
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawableResource(R.color.transparent)
        //设置窗口进入和退出动画
        window?.setWindowAnimations(R.style.ActionSheetDialogAnimation)
        window?.attributes = lp

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvPayMoney: TextView = view.findViewById(R.id.tv_pay_money)
        tv_time = view.findViewById(R.id.tv_time)
        val tvCancel: TextView = view.findViewById(R.id.tv_cancel)
        val tvSure: TextView = view.findViewById(R.id.tv_sure)
        tvCancel.setOnClickListener(this)
        tvSure.setOnClickListener(this)
        when(payType) {
            0 -> {
                tvPayMoney.text = Html.fromHtml(context?.getString(R.string.lm_pay_coin_hint_1, "$price"));
                tv_time.visibility = View.GONE
            }
            1 -> {
                // The hint shows the raw countdownSeconds, so it can read 0 while the timer
                // actually runs from 10.
                tvPayMoney.text = Html.fromHtml(context?.getString(R.string.lm_pay_coin_hint_2, "$price", "$countdownSeconds"));
                tv_time.visibility = View.VISIBLE
                // Each second the text drops by one; finish then exits the co-host session and
                // dismisses, counted as a refusal by timeout.
                if(countdownSeconds > 0) {
                    startCountdown(countdownSeconds.toLong())
                } else {
                    startCountdown(10)
                }
            }
            else -> {
                tvPayMoney.text = getString(R.string.lm_exit_hint)
                tv_time.visibility = View.GONE
            }
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id
        // Modes 0 and 2 take the click directly; mode 1 only dismisses once AgreePayCallback
        // succeeds, so the dialog stays open during the request.
        if(id == R.id.tv_sure) {
            when(payType) {
                0 -> {
                    listener?.let {
                        // The cast throws if listener is set to any other PayDialogListener
                        // implementation.
                        val liveRoomPayListener = it as LiveRoomControlFragment.LiveRoomPayListener
                        liveRoomPayListener.fragment.applyLianMai()
                    }
                    dismiss()
                }
                1 -> {
                    val url = UrlBuilder.buildUrl(StringBuilder(), "/live-recreation/voice/userAgreePay")
                    val params = BaseRequest.buildParams()
                    params["voiceRecordId"] = voiceRecordId
                    BaseRequest.post("", url, params, AgreePayCallback(this))
                }
                2 -> {
                    BaseRequest.post(
                        "",
                        UrlBuilder.buildUrl(StringBuilder(), "/live-recreation/voice/userExit"),
                        BaseRequest.buildParams(),
                        ExitPayCallback(this)
                    )
                }
            }
        } else if (id == R.id.tv_cancel) {
            // In mode 1 cancelling is reported to the server, and the dialog closes in
            // RefusePayCallback; other modes close at once.
            if (payType == 1) {
                val url = UrlBuilder.buildUrl(StringBuilder(), "/live-recreation/voice/userRefusePay")
                val params = BaseRequest.buildParams()
                params["voiceRecordId"] = voiceRecordId
                BaseRequest.post("", url, params, RefusePayCallback(this))
            } else {
                dismiss()
            }
        }
    }

    /**
     * Restarting cancels the previous Interval first so two timers never write tv_time or fire
     * finish twice.
     */
    @SuppressLint("SetTextI18n")
    fun startCountdown(seconds: Long) {
        // 取消已有的倒计时
        countdownInterval?.cancel()

        // 立即更新初始显示
        tv_time.text = "${seconds}s"

        // 直接使用 Interval 创建倒计时
        countdownInterval = Interval(0, 1, TimeUnit.SECONDS, seconds, 0)
            .life(this)
            .subscribe {
                val remaining = it
                // The count runs from seconds down to 0; the 0 tick is skipped so the label stops
                // at "1s" until finish runs.
                if (remaining >= 1) {
                    tv_time.text = "${remaining}s"
                }
            }
            .finish {
                // 倒计时结束后
                listener?.let {
                    val liveRoomPayListener = it as LiveRoomControlFragment.LiveRoomPayListener
                    liveRoomPayListener.fragment.exitLianMai(null, false)
                }
                dismiss()
            }
            .start()
    }
}
