/*
 * Stores the supported-bank list returned by the request on the activity.
 */
package com.live.fox.ui.mine.activity

import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.SupportBankEntity

class BankListCallback(private val activity: RechargeNewActivity) : JsonCallback<MutableList<SupportBankEntity>>() {
    override fun onSuccess(code: Int, msg: String, data: MutableList<SupportBankEntity>) {
        // Only the success path is overridden, so a failed request leaves supportBanks as it was.
        activity.supportBanks = data as MutableList<SupportBankEntity>
    }
}
