/*
 * Rebuilds both selection popups of the coin spin from a coin entity: one for multipliers
 * (rouletteConfigMultiPull) and one for coin amounts (goldCoinList). Each list becomes config
 * objects indexed by position. A missing selection in the view model is seeded with the first
 * item. The popup rows are then re-inflated and the scroll height is sized to the item count. Last
 * of all, the roulette picked by curCoinSpinIndex is handed to bindCurCoinSpin.k. A null entity
 * skips all of this and hands null to bindCurCoinSpin.k instead.
 */
package live.kotlin.code.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.live.fox.R
import com.live.fox.data.entity.BigSpinCoinConfig
import com.live.fox.data.entity.BigSpinTimesConfig

import app.ui.AppContextHolder2
import util.ListUtils

import live.kotlin.code.entity.BigSpinCoinEntity
import live.kotlin.code.widget.BigSpinCoinClickListener
import live.kotlin.code.widget.BigSpinTimesClickListener

class SpinPopupsObserver(private val dialog: BigSpinDialog) : (BigSpinCoinEntity?) -> Unit {
    override fun invoke(entity: BigSpinCoinEntity?) {
        if (entity == null) {
            dialog.mViewmodel.bindCurCoinSpin.k(null)
            return
        }
        // Each list position becomes the config id, so the id equals the row index used by the
        // click listeners below.
        val rouletteConfigMultiPull: List<Int> = entity.rouletteConfigMultiPull
        val bigSpinTimesPopView = dialog.binding.bigSpinTimesPopView
        val bigSpinTimesList = java.util.ArrayList<BigSpinTimesConfig>()
        for (i in rouletteConfigMultiPull.indices) {
            val temp = BigSpinTimesConfig()
            temp.id = i
            temp.times = rouletteConfigMultiPull[i]
            bigSpinTimesList.add(temp)
        }
        // Only the first emission seeds the choice; later emissions keep the user's pick. An empty
        // list leaves it null.
        if (dialog.mViewmodel.curTimeConfig == null) {
            dialog.mViewmodel.curTimeConfig = bigSpinTimesList.firstOrNull()
        }
        dialog.binding.tvTimes.text = "X" + dialog.mViewmodel.curTimeConfig?.times.toString()
        val timesLl = bigSpinTimesPopView.findViewById<LinearLayout>(R.id.ll)
        val sView = bigSpinTimesPopView.findViewById<ScrollView>(R.id.sView)
        // Clearing first stops repeated emissions from stacking duplicate rows.
        timesLl.removeAllViews() // 清空之前的绑定的视图
        val size = bigSpinTimesList.size
        for (i in 0 until size) {
            val itemView: View = LayoutInflater.from(bigSpinTimesPopView.context)
                .inflate(R.layout.big_spin_times_item, timesLl, false)
            // The last row hides its divider.
            if (i == size - 1) {
                itemView.findViewById<View>(R.id.line).visibility = View.GONE
            }
            // Each row's listener gets the popup, the full list and its own index.
            itemView.setOnClickListener(
                BigSpinTimesClickListener(
                    bigSpinTimesPopView,
                    bigSpinTimesList,
                    i
                )
            )
            val textView = itemView.findViewById<TextView>(R.id.tvTimes)
            textView.text = "X" + bigSpinTimesList[i].times
            timesLl.addView(itemView)
        }
        // Height in dp is 28 per row plus 8, and any list over 5 rows is fixed at 120. For
        // example, 3 rows give 92 dp, and at density 2.0 that is 92*2+0.5 = 184.5, stored as 184
        // px.
        val showNum: Float =
            if (bigSpinTimesList.size > 5) 120f else bigSpinTimesList.size * 28 + 8f
        // dp 转换为 px
        sView.layoutParams.height =
            (showNum * AppContextHolder2.getApp().resources.displayMetrics.density + 0.5f).toInt()
        // Selection events from the multiplier popup go to BigSpinTimesSelectListener, which holds
        // the dialog.
        bigSpinTimesPopView.setOnTimesItemClickListener(BigSpinTimesSelectListener(dialog))


        val bigSpinCoinsPopView = dialog.binding.bigSpinCoinsPopView
        val bigSpinCoinsList = java.util.ArrayList<BigSpinCoinConfig>()
        val mGoldCoinList: List<Int> = entity.goldCoinList
        for (i in mGoldCoinList.indices) {
            val temp = BigSpinCoinConfig()
            temp.id = i
            temp.coin = mGoldCoinList[i]
            bigSpinCoinsList.add(temp)
        }
        // Same rule as for the multiplier: an existing coin choice is kept, otherwise the first
        // amount is used.
        if (dialog.mViewmodel.curCoinConfig == null) {
            dialog.mViewmodel.curCoinConfig = bigSpinCoinsList.firstOrNull()
        }
        // The shown cost is multiplier times coin amount, e.g. 3 and 100 give 300. If either
        // selection is null, that factor counts as 0, so the result is 0.
        val result = (dialog.mViewmodel.curTimeConfig?.times ?: 0) * (dialog.mViewmodel.curCoinConfig?.coin ?: 0)
        dialog.binding.tvCoin.text = result.toString()
        val coinsLl = bigSpinCoinsPopView.findViewById<LinearLayout>(R.id.ll)
        val sView2 = bigSpinCoinsPopView.findViewById<ScrollView>(R.id.sView)
        // The coin popup is rebuilt in the same way as the multiplier popup.
        coinsLl.removeAllViews() // 清空之前的绑定的视图
        val size2 = bigSpinCoinsList.size
        for (i in 0 until size2) {
            val itemView: View = LayoutInflater.from(bigSpinCoinsPopView.context)
                .inflate(R.layout.big_spin_coin_item, coinsLl, false)
            if (i == size2 - 1) {
                itemView.findViewById<View>(R.id.line).visibility = View.GONE
            }
            itemView.setOnClickListener(
                BigSpinCoinClickListener(
                    bigSpinCoinsPopView,
                    bigSpinCoinsList,
                    i
                )
            )
            val textView = itemView.findViewById<TextView>(R.id.tvTimes)
            textView.text = bigSpinCoinsList[i].coin.toString()
            coinsLl.addView(itemView)
        }
        // Uses the same sizing rule as the multiplier popup, with more than 5 rows fixed at 120
        // dp.
        val showNum2: Float =
            if (bigSpinCoinsList.size > 5) 120f else bigSpinCoinsList.size * 28 + 8f
        sView2.layoutParams.height =
            (showNum2 * AppContextHolder2.getApp().resources.displayMetrics.density + 0.5f).toInt()
        // The fully qualified name picks the dialog package's BigSpinCoinClickListener, not the
        // imported widget class of the same name used for the rows.
        bigSpinCoinsPopView.setOnCoinsItemClickListener(live.kotlin.code.dialog.BigSpinCoinClickListener(dialog))
        // Runs only after both popups and both selections are set up.
        dialog.mViewmodel.bindCurCoinSpin.k(
            ListUtils.getOrNull(
                dialog.mViewmodel.curCoinSpinIndex,
                entity.rouletteList
            )
        )
    }
}
