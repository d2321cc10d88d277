/*
 * Wraps one big-spin record entity for list display and turns its coin amount, creation time and
 * roulette type into display strings.
 */
package live.kotlin.code.viewmodel

import com.live.bw.R
import live.kotlin.code.entity.BigSpinRecordEntity
import ui.adapter.BaseItemModel
import helper.TimeConstants
import app.ui.AppContextHolder

class BigSpinRecordItemModel(var info: BigSpinRecordEntity) : BaseItemModel() {

    fun getCoinStr(): String {
        return info.goldCoin.toString()
    }

    fun getTimeUi(): String {
        // A null gmtCreate is formatted as time 0, and the pattern puts the time of day before the
        // day-month-year part.
        return TimeConstants.formatDate(info.gmtCreate ?: 0L, "HH:mm:ss dd-MM-yyyy")
    }

    fun getTitle(): String {
        // Only rouletteType 1 gets the coin title; any other value falls to the free title.
        return when (info.rouletteType) {
            1 -> {
                AppContextHolder.getContext()?.getString(R.string.big_spin_coin) ?: ""
            }
            else -> {
                AppContextHolder.getContext()?.getString(R.string.big_spin_free) ?: ""
            }
        }
    }

}
