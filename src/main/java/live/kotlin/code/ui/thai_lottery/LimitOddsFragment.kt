/*
 * Hosts the hot-number list for one odds entry and turns selections into bets on the
 * ThaiLotteryActivity that hosts it. LimitOddsCallback fills the list. A selection adds a bet
 * through the activity, and a deselection removes the bet that carries the same identifier. odds
 * must be assigned before any hot number is tapped, because the listener reads it.
 */
package live.kotlin.code.ui.thai_lottery

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseFragment2
import com.live.fox.R
import live.kotlin.code.entity.HotNumberModel
import live.kotlin.code.entity.ThaiBetModel
import live.kotlin.code.entity.ThaiLotteryOdds

class LimitOddsFragment : BaseFragment2(R.layout.fragment_limit_odds) {
    companion object {
        /**
         * These two lists are shared by every instance; the callback replaces one of them each
         * time it receives numbers.
         */
        val hotNumbersSxyz = arrayListOf<String>()
        val hotNumbersOther = arrayListOf<String>()
    }

    @JvmField
    var playType = 0
    lateinit var odds: ThaiLotteryOdds
    val adapter = LimitOddsAdapter()
    val items = arrayListOf<HotNumberModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.limit_odds_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.onHotNumberSelected = { isSelected, value, position, identifier ->
            odds.isSpecial = true
            if (isSelected) {
                val activity = requireActivity() as ThaiLotteryActivity
                val data = activity.betList
                // Drop the last bet whose identifier matches the deselected number
                data.map { it as ThaiBetModel.ThaiBetNumberData }
                    .lastOrNull { it.identifier == identifier }?.let {
                        data.remove(it)
                    }
                // When the bet list is left empty, the activity's placeholder entry is put back,
                // if one exists, before the bet adapter is reset.
                if (data.isEmpty() && activity.emptyBet != null) {
                    data.add(activity.emptyBet!!)
                }
                activity.betAdapter.setItems(data)
            } else {
                val activity = requireActivity() as ThaiLotteryActivity
                activity.addBetNumber(value, odds, position, identifier)
            }
        }
    }
}
