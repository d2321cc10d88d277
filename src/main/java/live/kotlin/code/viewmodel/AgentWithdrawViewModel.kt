/*
 * Drives an agent's commission withdrawal screen: observable values hold the selected bank card,
 * currency symbol, typed amount, password and a tip, while agentCommission carries the available
 * commission as text. requestBankInfo loads the selected card and rebuilds the tip from the
 * commission. onClick fills in the full amount, opens the card dialog or the bind screen, and
 * validates a submit. A valid submit opens a confirmation dialog whose confirm button calls
 * agentWithdraw, whose callback refreshes the user, opens the withdrawal record and finishes the
 * activity. agentCommission must be set before requestBankInfo or a submit, since both read it
 * when they run.
 */
package live.kotlin.code.viewmodel

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.live.bw.R
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.BankCardDialogFragment
import com.live.fox.ui.dialog.ExchangeMoneyDialog
import com.live.fox.ui.mine.activity.moneyout.BindCardActivity
import com.live.fox.utils.ToastUtils
import com.live.fox.utils.FileUtils

import app.support.ApiConfig
import app.ui.AppContextHolder
import livedata.ObservableValue
import util.ListUtils
import app.state.AppState
import app.state.UserConfig
import app.net2.BaseRequest

import java.lang.ref.WeakReference

import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.WithdrawModel
import live.kotlin.code.ui.wallet.WithdrawalRecord

class AgentWithdrawViewModel(
    lifecycleOwner: WeakReference<LifecycleOwner>,
) : BaseViewModel(lifecycleOwner) {
    /**
     * Stays null until requestBankInfo delivers a card; submit and the card dialog both check it
     * first.
     */
    val bindBoundCardInfo by lazy { ObservableValue<WithdrawModel.BoundCardInfo>() }
    val bindSymbol by lazy { ObservableValue(UserConfig.getCurrencySymbol()) }
    val bindWithdrawMoney by lazy { ObservableValue("") }
    val bindWithdrawPass by lazy { ObservableValue("") }
    val bindWithdrawTips by lazy { ObservableValue("") }
    /**
     * Kept as text and parsed on each use, so the tip, the withdraw-all amount and the cap all
     * read its value at that moment.
     */
    var agentCommission: String = ""
    fun agentWithdraw(
        withType: Int,
        goldCoin: String,
        uid: String,
        bankId: Long?,
        cardType: Int,
        cashPassword: String?
    ) {
        val url = "${ApiConfig.getBaseUrl()}/proxy-client/proxy/withdraw"
        val params =
            BaseRequest.buildParams()
        params["withdrawType"] = withType
        params["cash"] = goldCoin
        params["uid"] = uid
        // A null card id or password leaves its key out of the request instead of sending null.
        bankId?.let { params["cardId"] = it }
        params["cardType"] = cardType
        cashPassword?.let { params["cashPassword"] = it }
        // In the callback the record screen is started with tag 2 from the application context
        // before this activity is finished.
        postMapRequest<Any>(url, params, isShowDialog = false) {
            refreshUserInfo()
            ToastUtils.show(AppContextHolder.get()?.getString(R.string.exchange_success).orEmpty())
            val context = AppContextHolder.get()
            // The application context starts an activity only in a task of its own.
            val intent = Intent(context, WithdrawalRecord::class.java).apply {
                putExtra("WithdrawalRecord tag", 2)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context?.startActivity(intent)
            finishActivity()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            com.live.fox.R.id.withdraw_amount_available_allin -> {
                //全部提现
                if (ListUtils.toDouble(agentCommission) > 0) {
                    val currencyNum = ListUtils.toLong(UserConfig.getCurrency())
                    // Worked number: commission "12" with currency ratio "1000" gives 12 * 1000 =
                    // 12000, which is formatted into the amount field.
                    val amountNum = ListUtils.toInt(0, agentCommission).toLong() * currencyNum
                    bindWithdrawMoney.value = FileUtils.formatAmountLong(amountNum)
                }
            }

            com.live.fox.R.id.withdraw_card_background -> {
                // Nothing opens without a live activity and a bound card; picking an item in the
                // dialog reloads the selected card with isShowLoading left true.
                val ctx = activity?.get() ?: return
                bindBoundCardInfo.value?.let {
                    val bankCardFragment = BankCardDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("cardNo", it.cardNo)
                        }
                        setOnItemClickListener { requestBankInfo() }
                    }
                    bankCardFragment.show(ctx.supportFragmentManager, "Bank Card Dialog Fragment")
                }
            }

            com.live.fox.R.id.add_card_background, com.live.fox.R.id.tv_withdraw_pwd_set -> {
                val context = AppContextHolder.get()
                val phone = bindBoundCardInfo.value?.mobile
                Intent(context, BindCardActivity::class.java).apply {
                    putExtra("mobile", phone)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.run {
                    // The flag is set just before the bind screen starts; the same route serves
                    // adding a card and setting the withdrawal password.
                    AppState.rankOpened = true
                    context.startActivity(this)
                }
            }

            com.live.fox.R.id.submit -> {
                // Checks run in the order card, amount, password, and the first failure shows its
                // toast and stops.
                if (bindBoundCardInfo.value == null) {
                    ToastUtils.show(AppContextHolder.get()?.getString(R.string.band_card_tips).orEmpty())
                    return
                }
                if (TextUtils.isEmpty(bindWithdrawMoney.value)) {
                    ToastUtils.show(AppContextHolder.get()?.getString(R.string.amount_money).orEmpty())
                    return
                }
                if (TextUtils.isEmpty(bindWithdrawPass.value)) {
                    ToastUtils.show(AppContextHolder.get()?.getString(R.string.password_withdraw_hint).orEmpty())
                    return
                }
                // With no live activity the submit ends here silently, after the fields have
                // passed their checks.
                val ctx = activity?.get() ?: return

                val withdrawAmountNum =
                    bindWithdrawMoney.value?.let {
                        // Commas are removed before parsing, so "5,000" is read as 5000.
                        ListUtils.toInt(0, it.replace(",", ""))
                    } ?: 0
                // The cap converts the commission into the withdrawal currency with the same ratio
                // as "withdraw all", e.g. commission "50" at ratio 100 allows at most 5000;
                // decimals in the commission are kept before scaling, as in the tip.
                if (withdrawAmountNum > ListUtils.toDouble(agentCommission) * UserConfig.getCurrency().toInt()) {
                    showToastTip(false, AppContextHolder.get()?.getString(R.string.duihuangBigger).orEmpty())
                    return
                }

                // Nothing is sent yet; the request goes out only from onSureClick.
                val dialog = ExchangeMoneyDialog.newInstance(2, withdrawAmountNum)
                dialog.show(ctx.supportFragmentManager, "")
                dialog.exchangeCallback = object : ExchangeMoneyDialog.ExchangeCallback {
                    override fun onCancelClick() {

                    }

                    override fun onSureClick() {
                        // Withdraw type 2 and card type 1 are fixed for this screen; the amount
                        // sent is the parsed whole number, not the typed text.
                        agentWithdraw(
                            2,
                            withdrawAmountNum.toString(),
                            UserManager.getInstance().getUser().getUid().toString(),
                            bindBoundCardInfo.value?.cardId,
                            1,
                            bindWithdrawPass.value
                        )
                    }
                }
            }
        }
    }

    fun requestBankInfo(isShowLoading: Boolean = true) {
        val url = "${ApiConfig.getBaseUrl()}/center-client/sys/user/user/bank/selected"
        val params =
            BaseRequest.buildParams()

        postMapRequest<WithdrawModel.BoundCardInfo>(url, params, isShowDialog = isShowLoading) { data ->
            bindBoundCardInfo.value = data
            // As in the cap check, the commission here keeps its decimals before scaling.
            val ratio = UserConfig.getCurrency().toInt()
            // Worked number: commission "2.5" at ratio 1000 puts 2500.0, formatted, into the tip
            // together with the currency symbol.
            bindWithdrawTips.value =
                String.format(
                    AppContextHolder.get()?.getString(R.string.withdrawal_amount).orEmpty(),
                    FileUtils.formatAmount(ListUtils.toDouble(agentCommission) * ratio),
                    UserConfig.getCurrencySymbol()
                )
        }
    }
}
