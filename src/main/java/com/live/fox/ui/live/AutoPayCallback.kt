/*
 * Handles the reply to the charge request for a room. A reply counts as success when the code is 0
 * or the message is "success" or "ok". On success the activity's isWatchingFree is set, the view
 * is rebuilt through setData when autoPay is false, and for rooms of type 1 handler message 1 is
 * scheduled. Any other reply clears both isWatchingFree and the control fragment's isPaid. After
 * that, the code alone decides the extra step: 1000 toasts the message and 4003 opens the recharge
 * prompt.
 */
package com.live.fox.ui.live

import android.util.Log
import android.view.View
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.ui.dialog.DialogUtils
import com.live.fox.utils.ToastUtils

/**
 * 扣费/续费回调。
 *
 * @property autoPay   为 false 时成功后刷新布局
 * @property refreshOnPay  仅 autoPay=false 时使用，传给 setData
 */
class AutoPayCallback(
    private val activity: PlayLiveActivity,
    private val autoPay: Boolean,
    private val refreshOnPay: Boolean
) : JsonCallback<String>() {

    /**
     * 是否走 setData 整体刷新流程
     */
    private val useDefaultFlow = true

    override fun onSuccess(code: Int, msg: String?, data: String?) {
        activity.logd("扣费接口 code=$code autoPay=$autoPay")
        // 接口成功即视为已付费
        if (code == 0 || msg== "success"|| msg== "ok") {
            activity.isWatchingFree = true
            if (!autoPay) {
                // 刷新布局+启动计时器
                if (this.useDefaultFlow){
                    // Rebuilds from currentViewConfig with an empty string and 0, and passes
                    // refreshOnPay as the third argument.
                    activity.setData(
                        activity.currentViewConfig,
                        "",
                        this.refreshOnPay,
                        0
                    )
                }else{
                    //直接启动下次计时器
                    if (activity.getFreeWatchFragment()!=null){
                        // 隐藏弹窗
                        activity.getFreeWatchFragment()!!.ll1.visibility = View.GONE
                        activity.getFreeWatchFragment()!!.tv1.visibility = View.GONE
                        // 如果是点击规则去付费的话
                        if (activity.getFreeWatchFragment()!!.isRule){
                           activity.getFreeWatchFragment()!!.getPayH5(activity.currentViewConfig)
                        }

                    }
                    val controlFragment = activity.getControlFragment()
                    controlFragment.isPaid = true
                    val disposable = controlFragment.payTimerDisposable
                    if (disposable != null) {
                        disposable.dispose()
                        controlFragment.payTimerDisposable = null
                    }
                    //开启下次循环
                    activity.runFreeTreeTimer()
                }

            }
            if (activity.currentViewConfig.type == 1) {
                // Message 1 fires 60,000 ms (1000 * 60) later; the 4003 branch below removes it
                // again.
                activity.handler.sendEmptyMessageDelayed(1, 1000 * 60)
            }
        } else {
            // 扣费失败
            activity.isWatchingFree = false
            activity.getControlFragment().isPaid = false
        }

        // Runs for every reply after the paid check; codes other than 1000 and 4003 do nothing
        // more.
        when (code) {
            1000 -> ToastUtils.showMessage(msg)
            4003 -> {
                // Cancels any pending message 1 before the timers stop, so the one-minute message
                // cannot fire while the balance is short.
                activity.handler.removeMessages(1)
                Log.e("avgg", "-------4003")
                //余额不足先停止一切倒计时
                activity.stopAllTimers()
                // The first button's handler is empty; only the second acts, by going to recharge,
                // removing the free-watch fragment and sending addOrRemoveCountEvent(false).
                DialogUtils.showConfirmWithOptions(
                    activity,
                    activity.getString(R.string.insufficientRecharge), "", "", { _, _ ->
                    }, { _, _ ->
                        //去充值
                        if (activity.hasSvgaPlayer()) {
                            // If an SVGA player exists and the control fragment is already
                            // destroyed, the click ends here without navigating.
                            if (activity.getControlFragment().mIsDestroy) return@showConfirmWithOptions
                        }
                        //余额不足充值
                        activity.navigateTo("recharge")
                        //点击以后，去把当前自由观看的页面去掉
                        if (activity.getFreeWatchFragment()!=null){
                            // commitAllowingStateLoss lets the removal go through after the
                            // activity state is saved, where commit would throw.
                            activity.supportFragmentManager.beginTransaction()
                                .remove(activity.getFreeWatchFragment()!!)
                                .commitAllowingStateLoss()
                        }
                        // 回调，更新时间数值
                        if (activity.getControlFragment() != null) activity.getControlFragment()
                            .call(addOrRemoveCountEvent(false))
                    },
                    true,
                    false,

                    )
            }

        }
    }
}
