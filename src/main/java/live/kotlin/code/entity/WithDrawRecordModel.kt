/*
 * Models the rows of a withdrawal record list: an empty placeholder, a three-column title, or a
 * record. A record turns its raw status, time and amounts into display text and a color through
 * computed properties. These properties read the app context on each access and fall back to an
 * empty string when no context is available.
 */
package live.kotlin.code.entity

import app.ui.AppContextHolder
import app.ui.AppContextHolder2
import android.os.Build
import com.google.android.exoplayer2.drm.n_2
import com.live.bw.R
import com.live.fox.utils.FileUtils
import java.text.SimpleDateFormat
import java.util.Date

sealed class WithDrawRecordModel {
    data class EmptyView(val empty: String) : WithDrawRecordModel()
    data class Title(val left: String, val medium: String, val right: String) : WithDrawRecordModel()
    data class WithDrawRecord(
        var cardId: Long,
        var cash: Double,
        var currency: String,
        var failReason: String,
        var gmtComplete: Long,
        var gmtCreate: Long,
        var gmtUpdate: Long,
        var goldCoin: Double,
        var operator: String,
        var orderNo: String,
        var status: Int,
        var withdrawType: Int,
        var withdrawWay: Int
    ) : WithDrawRecordModel() {
        /**
         * Status 2 marks a rejected withdrawal, and the same code selects the rejected text and
         * red color below.
         */
        val isFail: Boolean
            get() {
                return status == 2
            }

        //状态
        val statusTxt: String
            get() {
                // Status 1 maps to success, 2 to rejected, and any other value, unknown ones
                // included, to reviewing.
                val resourceId = when (status) {
                    1 -> R.string.sucessff
                    2 -> R.string.rejected
                    else -> R.string.tab_change_reviewing
                }
                return AppContextHolder.getContext()?.getString(resourceId) ?: ""
            }

        //状态颜色
        val statusColor: Int
            get() {
                // Picks green for 1, red for 2 and blue otherwise; the plain Resources.getColor
                // call is used only below API 23.
                return when (status) {
                    1 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) n_2.c(AppContextHolder2.getApp().getResources(), com.live.fox.R.color.colorGreen) else AppContextHolder2.getApp().getResources().getColor(com.live.fox.R.color.colorGreen)
                    2 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) n_2.c(AppContextHolder2.getApp().getResources(), com.live.fox.R.color.colorRed) else AppContextHolder2.getApp().getResources().getColor(com.live.fox.R.color.colorRed)
                    else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) n_2.c(AppContextHolder2.getApp().getResources(), com.live.fox.R.color.blue_ff3) else AppContextHolder2.getApp().getResources().getColor(com.live.fox.R.color.blue_ff3)
                }
            }

        //原因
        val failReasonUi: String
            get() = String.format("%s \n %s", AppContextHolder.getContext()?.getString(R.string.bohuiyuanyin) ?: "", failReason)

        //时间
        val timeUi: String
            get() = SimpleDateFormat("HH:mm:ss dd-MM-yyyy").format(Date(gmtCreate))

        /**
         * withdrawType 1 shows the goldCoin amount and any other type shows cash; for example type
         * 1 with goldCoin 50 and cash 10 formats 50.
         */
        val moneyUi: String
            get() = if (withdrawType == 1) {
                FileUtils.formatMoney(goldCoin)
            } else FileUtils.formatMoney(cash)
    }
}
