/*
 * Defines a closed set of item kinds for withdrawal: a title, a bound card, a submit button, a
 * bind-card prompt and a money summary. Because the class is sealed, an exhaustive when over it
 * must gain a branch whenever a subclass is added.
 */
package live.kotlin.code.entity

import com.live.fox.utils.StringUtils

sealed class WithdrawModel {

    data class TipTitle(val title: String? = null) : WithdrawModel()

    /**
     * cardNoUi is computed on every read rather than stored, so it takes no part in equals,
     * hashCode or copy.
     */
    data class BoundCardInfo(val cardId: Long,
                             val cardNo: String?,
                             val bankCity: String,
                             val bankName: String,
                             val bankProvince: String,
                             val bankSub: String,
                             val trueName: String,
                             val type: Int,
                             val reward: Double,
                             val bankId: Long,
                             val ishaveCashPwd: Int,
                             val mobile: String,
                             val logs: String,
                             val bankCount: Int,
                             val remark: String,
                             val isCheck: Boolean
    ) : WithdrawModel() {
        // Card number formatted for display
        val cardNoUi: String get() = StringUtils.dealCardNo(cardNo)
    }

    data class SubmitButton(val title: String) : WithdrawModel()

    data class BindCard(val title: String) : WithdrawModel()

    /**
     * ishaveCashPwd is repeated from BoundCardInfo, so either item can carry it.
     */
    data class MoneyInfo(val balance: String, val ishaveCashPwd: Int) : WithdrawModel()
}
