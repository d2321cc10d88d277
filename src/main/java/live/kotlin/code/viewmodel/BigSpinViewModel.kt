/*
 * Drives a two-tab spin-wheel screen, one tab for free spins and one for gold-coin spins, by
 * holding observable values the view binds to and posting requests to the roulette endpoints.
 * Clicks flip popup and animation flags. A tab switch fetches that tab's wheel list, which fills
 * either the free list with its current selection or the coin wheel data. The two play methods
 * post a spin; a coin spin's prize lands in bindCoinWinPrize, and coin spin failures go through
 * dealPlayRouleError. Its stop codes clear a per-tab flag that blocks later list fetches for that
 * tab, and the GO text helpers turn a remaining count into the wheel's centre label and font size.
 */
package live.kotlin.code.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ui.AppContextHolder
import com.live.fox.R
import com.live.fox.data.entity.BigSpinCoinConfig
import com.live.fox.data.entity.BigSpinTimesConfig
import com.live.fox.ui.dialog.DialogUtils
import com.live.fox.ui.dialog.NoFreeTimesDialog
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.utils.ToastUtils
import java.lang.ref.WeakReference
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.dialog.BigSpinRecordsDialog
import live.kotlin.code.entity.BigSpinCoinEntity
import live.kotlin.code.entity.BigSpinCoinWinPrizeEntity
import live.kotlin.code.entity.BigSpinEntity
import live.kotlin.code.entity.BigSpinWinPrizeEntity
import live.kotlin.code.net.XmAppException
import livedata.ObservableValue
import app.support.ApiConfig
import app.net2.BaseRequest
import util.ListUtils
import util.GsonHolder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class BigSpinViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {
    // =================================核心变量=======================
    var curTimeConfig: BigSpinTimesConfig? = null
    var curGoldCoin = 0.0
    var curTimesConfigIndex = 0
    /**
     * Sent as liveId with both spin requests, and only when set.
     */
    var mLiveId: Long? = null

    // 当前金币页面的配置
    var curCoinConfig: BigSpinCoinConfig? = null
    var curFreeSpinIndex = 0
    var curCoinSpinIndex = 0
    var isPlaySpin = false

    // =====================================数据绑定==================================
    // 金币弹窗显示
    val bindCoinsPopShow: ObservableValue<Boolean?> by lazy { ObservableValue<Boolean?>(false) }
    // 次数弹窗显示
    val bindTimesPopShow: ObservableValue<Boolean?> by lazy { ObservableValue<Boolean?>(false) }
    // 底部弹窗关闭
    val bindDialogDismiss: ObservableValue<Boolean?> by lazy { ObservableValue<Boolean?>(false) }
    // 当前tab位置
    val bindTabPos: ObservableValue<Int?> by lazy { ObservableValue<Int?>(0) }
    // 动画显示
    val bindAnimShow: ObservableValue<Boolean?> by lazy { ObservableValue<Boolean?>(false) }
    // 显示双tab
    val bindShowTwoTab: ObservableValue<Boolean?> by lazy { ObservableValue<Boolean?>(false) }
    // 显示单tab
    val bindShowOneTab: ObservableValue<Boolean?> by lazy { ObservableValue<Boolean?>(false) }
    // 规则
    val bindSpinRule: ObservableValue<String?> by lazy { ObservableValue<String?>() }
    // 当前选中的免费转盘
    val bindCurFreeSpin: ObservableValue<BigSpinEntity?> by lazy { ObservableValue<BigSpinEntity?>() }
    // 免费转盘列表
    val bindFreeSpinData: ObservableValue<List<BigSpinEntity>?> by lazy { ObservableValue<List<BigSpinEntity>?>() }
    // 金币转盘数据
    val bindCoinSpinData: ObservableValue<BigSpinCoinEntity?> by lazy { ObservableValue<BigSpinCoinEntity?>() }
    // 当前选中的金币转盘
    val bindCurCoinSpin: ObservableValue<BigSpinEntity?> by lazy { ObservableValue<BigSpinEntity?>(null) }

    // 免费次数
    val bindFreeSpinCountTip: ObservableValue<String?> by lazy { ObservableValue<String?>(null) }
    // 免费次数字体大小
    val bindFreeSpinTxtSize: ObservableValue<Float?> by lazy { ObservableValue<Float?>(null) }

    // 金币旋转
    val bindCoinSpinCountTip: ObservableValue<String?> by lazy { ObservableValue<String?>(null) }
    // 金币旋转文字大小
    val bindCoinSpinTxtSize: ObservableValue<Float?> by lazy { ObservableValue<Float?>(null) }

    var firstCoinPay: Boolean = true

    /**
     * Filled by requestUserBalance with the balance as text.
     */
    val bindBalance: ObservableValue<String?> by lazy { ObservableValue<String?>() }
    val bindFreeWinPrize: ObservableValue<BigSpinWinPrizeEntity?> by lazy { ObservableValue<BigSpinWinPrizeEntity?>() }
    /**
     * Set from the success result of playGoldCoinRoulette.
     */
    val bindCoinWinPrize: ObservableValue<BigSpinCoinWinPrizeEntity?> by lazy { ObservableValue<BigSpinCoinWinPrizeEntity?>() }

    /**
     * Both flags start true and are cleared only by dealPlayRouleError on a stop code. Nothing in
     * this class sets them back, so once a flag is cleared the matching tab's list is not fetched
     * again by this view model.
     */
    private var freeSpinCanClick: Boolean = true
    private var coinSpinCanClick: Boolean = true

    // ==============================事件处理===============================
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // 切换金币弹窗
            R.id.tvCoin -> {
                // A null value counts as shown, so the first toggle from null gives false; from
                // false it gives true.
                val isShow = bindCoinsPopShow.value
                bindCoinsPopShow.value = !(if (isShow == null) true else isShow)
            }

            // 切换次数弹窗
            R.id.tvTimes -> {
                val isShow = bindTimesPopShow.value
                bindTimesPopShow.value = !(if (isShow == null) true else isShow)
            }

            // 免费转盘tab
            R.id.freeSpinTabBtn -> {
                // Re-tapping the tab that is already selected does nothing. Only a real change, or
                // a null position, updates the tab and refetches with loading shown.
                if (bindTabPos.value == null || bindTabPos.value != 0) {
                    bindTabPos.value = 0
                    getRouletteFreeList(true)
                }
            }

            // 金币转盘tab
            R.id.coinSpinTabBtn -> {
                if (bindTabPos.value == null || bindTabPos.value != 1) {
                    bindTabPos.value = 1
                    getRouletteGoldCoinList(true)
                }
            }

            // 关闭弹窗
            R.id.timesPopMask, R.id.timesPopMask1 -> {
                // One mask tap closes whichever popup is open, coins or times, and leaves a closed
                // one untouched.
                if (bindTimesPopShow.value == true) {
                    bindTimesPopShow.value = false
                }
                if (bindCoinsPopShow.value == true) {
                    bindCoinsPopShow.value = false
                }
            }

            // 动画显示开关
            R.id.ivAnimSwitch -> {
                val isShow = bindAnimShow.value
                bindAnimShow.value = !(if (isShow == null) true else isShow)
            }

            // 旋转规则
            R.id.ivRules -> {
                // Passing true shows the loading indicator and error toasts for this tap, unlike
                // the default silent call.
                requestBigSpinRule(true)
            }

            // 旋转记录
            R.id.ivRecords -> {
                // The activity is held weakly, so the records dialog is shown only while the
                // activity can still be reached.
                val activity = this.activity?.get()
                if (activity != null) {
                    val manager = activity.supportFragmentManager
                    if (manager != null) {
                        val recordsDialog = BigSpinRecordsDialog()
                        recordsDialog.show(manager, "BigSpinRecordsDialogFragment")
                    }
                }
            }

            R.id.llCharge -> {
                val activity = this.activity?.get()
                if (activity != null) {
                    RechargeNewActivity.RechargeLauncher.launch(activity)
                }
            }
        }
    }

    // ========================================请求数据=====================================
    // 免费类型Spin
    fun playFreeRoulette() {
        // Set before the request goes out.
        isPlaySpin = true
        val url = ApiConfig.getBaseUrl() + "/roulette-client/roulette/playFreeRoulette"
        val curEntity = bindCurFreeSpin.value
        // Optional keys are added only when their value is non-null, so a missing live id, free
        // count date or wheel id is simply absent from the body.
        val params = BaseRequest.buildParams()
        mLiveId?.let { params.put("liveId", it) }
        curEntity?.freeCountDate?.let { params.put("freeCountDate", it) }
        curEntity?.rouletteId?.let { params.put("rouletteId", it) }
        // The request stores the reply's freeCount and updates the wheel's centre text too.
        viewModelScope.launch {
            // The loading text falls back to an empty string when no app context is available.
            PlayFreeRouletteRequest(true, this@BigSpinViewModel, AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: "",
                GsonHolder.gson.toJson(params), url, false, this@BigSpinViewModel).invoke(this)
        }
    }

    // 金币类型Spin
    fun playGoldCoinRoulette() {
        isPlaySpin = true
        val url = ApiConfig.getBaseUrl() + "/roulette-client/roulette/playGoldCoinRoulette"
        val curEntity = bindCurCoinSpin.value
        val params = BaseRequest.buildParams()
        // The flag says whether coins are charged. A selected wheel with freeCount 3 sends 0 (no
        // coins), while freeCount 0, or no selected wheel at all, sends 1.
        val goldCoin = if ((curEntity?.freeCount ?: 0) > 0) 0 else 1
        mLiveId?.let { params.put("liveId", it) }
        curTimeConfig?.times?.let { params.put("count", it) }
        params.put("goldCoinFlag", goldCoin) // 是否免费标志 1:金币 0:免金币
        curEntity?.rouletteId?.let { params.put("rouletteId", it) }

        // Error toasts are turned off here because dealPlayRouleError picks its own reaction for
        // each error code.
        ApiConfig.postMapRequest<BigSpinCoinWinPrizeEntity>(
            this,
            url,
            params,
            showLoading = true,
            showErrorToast = false,
            onError = { error ->
                dealPlayRouleError(error)
            },
        ) {
            bindCoinWinPrize.value = it
        }
    }

    /**
     * isFree picks which tab a stop code blocks. The coin spin call passes nothing, so for it the
     * coin tab is blocked.
     */
    fun dealPlayRouleError(e: XmAppException, isFree: Boolean = false) {
        // 这些错误码出现后不再请求对应的转盘
        val isStopCode = listOf("20052", "20053", "20054", "20055")
            .contains(e.errCode)

        // 4003:余额不足，提示充值
        if (isStopCode) {
            // Clearing the flag makes the matching list fetch, getRouletteFreeList or
            // getRouletteGoldCoinList, return at once from then on.
            if (isFree) {
                freeSpinCanClick = false
            } else {
                coinSpinCanClick = false
            }
            ToastUtils.show(e.message ?: e.errorLog)
        } else if (e.errCode == "4003") {
            val activity = this.activity?.get()
            if (activity != null) {
                // Of the two callbacks, the first only dismisses the dialog; the second dismisses
                // it and then opens the recharge screen with the same activity.
                DialogUtils.showConfirmWithOptions(
                    activity,
                    AppContextHolder.getContext()?.getString(com.live.bw.R.string.insufficientRecharge) ?: "",
                    "",
                    "",
                    { _, dialog ->
                        dialog.dismiss()
                    },
                    { _, dialog ->
                        dialog.dismiss()
                        RechargeNewActivity.RechargeLauncher.launch(activity)
                    },
                    false, true
                )
            }
        } else if (e.errCode == "20056") {
            // The dialog shows the server text, so it is skipped when both the message and the
            // error log are null or empty.
            val error = e.message ?: e.errorLog ?: ""
            if (!TextUtils.isEmpty(error)) {
                val activity = this.activity?.get()
                if (activity != null) {
                    val fragmentManager = activity.supportFragmentManager
                    if (fragmentManager != null) {
                        val noFreeTimesDialog = NoFreeTimesDialog(error)
                        noFreeTimesDialog.show(fragmentManager, "BigSpinErrorDialog")
                    }
                }
            }
        } else {
            ToastUtils.show(e.message ?: e.errorLog)
        }
    }

    // 规则
    fun requestBigSpinRule(isShowLoading: Boolean = false) {
        val url = ApiConfig.getBaseUrl() + "/roulette-client/roulette/getRouletteUseText"
        val params = BaseRequest.buildParams()

        // Error toasts follow isShowLoading, so background fetches of the rule fail quietly while
        // a tap on the rules icon reports failures.
        ApiConfig.postMapRequest<String>(
            this,
            url,
            params,
            showLoading = isShowLoading,
            showErrorToast = isShowLoading,
        ) {
            bindSpinRule.value = it
        }
    }

    fun requestUserBalance() { // 余额
        val url = ApiConfig.getBaseUrl() + "/center-client/sys/user/assets"
        val params = BaseRequest.buildParams()
        ApiConfig.postMapRequest<Double>(
            this,
            url,
            params,
            showLoading = false,
            showErrorToast = false,
        ) {
            // The Double is shown through toString, e.g. 100.0 becomes "100.0", not "100".
            bindBalance.value = it.toString()
        }
    }

    private fun getRouletteFreeList(showLoading: Boolean = false) {
        // Returns without any request once a stop code from dealPlayRouleError has cleared the
        // flag.
        if (!freeSpinCanClick) {
            return
        }
        val url = ApiConfig.getBaseUrl() + "/roulette-client/roulette/getRouletteFreeList"
        val params = BaseRequest.buildParams()
        ApiConfig.postMapRequest<List<BigSpinEntity>>(
            this,
            url,
            params,
            showLoading = showLoading,
            showErrorToast = showLoading,
        ) {
            // Each successful fetch replaces the whole list and resets the selection.
            setFreeSpinData(it)
        }
    }

    private fun getRouletteGoldCoinList(showLoading: Boolean = false) {
        if (!coinSpinCanClick) {
            return
        }
        val url = ApiConfig.getBaseUrl() + "/roulette-client/roulette/getRouletteGoldCoinList"
        val params = BaseRequest.buildParams()
        ApiConfig.postMapRequest<BigSpinCoinEntity>(
            this,
            url,
            params,
            showLoading = showLoading,
            showErrorToast = showLoading,
        ) {
            // Success stores the coin wheel data as returned, with no selection reset.
            bindCoinSpinData.value = it
        }
    }

    // =========================================数据整理==================================
    fun setFreeSpinData(list: List<BigSpinEntity>?) {
        // Any new list resets the selection to its first entry, so an earlier choice is not kept
        // across refreshes.
        curFreeSpinIndex = 0
        bindFreeSpinData.value = list
        bindCurFreeSpin.value = ListUtils.getItem(curFreeSpinIndex, list)
    }

    fun updateCoinGoText(coin: Int) {
        // Only a count of exactly zero gives GO here, so a negative count still goes through the
        // count format; updateFreeGoTxt instead shows GO for any count at or below zero.
        if (coin == 0) {
            bindCoinSpinCountTip.value = "GO"
            bindCoinSpinTxtSize.value = 26f
        } else {
            bindCoinSpinTxtSize.value = 11f
            // With no app context the format is empty, and String.format then yields an empty tip.
            val format = AppContextHolder.getContext()?.getString(com.live.bw.R.string.big_spin_free_count) ?: ""
            val txt = String.format(format, coin.toString())
            bindCoinSpinCountTip.value = txt
        }
    }

    fun updateFreeGoTxt(coin: Int) {
        var txt: String
        // E.g. a count of 2 gives the formatted count text at 11f, while 0 or -1 gives GO at 26f.
        if (coin > 0) {
            bindFreeSpinTxtSize.value = 11f
            val format = AppContextHolder.getContext()?.getString(com.live.bw.R.string.big_spin_free_count) ?: ""
            txt = String.format(format, coin.toString())
        } else {
            bindFreeSpinTxtSize.value = 26f
            txt = "GO"
        }
        bindFreeSpinCountTip.value = txt
    }
}
