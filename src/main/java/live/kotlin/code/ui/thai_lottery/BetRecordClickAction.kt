/*
 * Opens the detail screen for a tapped bet record, passing the record as an intent extra under the
 * key "ThaiBetDetailsActivity".
 */
package live.kotlin.code.ui.thai_lottery

import android.content.Intent
import live.kotlin.code.entity.ThaiLotteryBetRecord

class BetRecordClickAction(
    private val activity: ThaiBetRecordActivity
) : (ThaiLotteryBetRecord) -> Unit {

    override fun invoke(record: ThaiLotteryBetRecord) {
        // Only BetRecordData gets the screen's lotteryType stamped on it before it is sent; other
        // record kinds go out unchanged.
        when (record) {
            is ThaiLotteryBetRecord.BetRecordData -> {
                record.lotteryType = activity.lotteryType
            }
            else -> {}

        }
        activity.intent = Intent(activity, ThaiBetDetailsActivity::class.java)
        activity.intent.putExtra("ThaiBetDetailsActivity", record)
        activity.startActivity(activity.intent)
    }
}
