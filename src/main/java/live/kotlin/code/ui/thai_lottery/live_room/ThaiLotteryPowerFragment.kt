package live.kotlin.code.ui.thai_lottery.live_room

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.live.fox.data.entity.cp.GetLotteryPowerBean

/**
 * Odds grid page of the Thai live-room sheet, [spanCount] options per row. Its options are put
 * into [adapter] by LotteryPowerCallback; the picked ones are [powerList].
 * [position] tells the page apart when two pages share a span count (-1 = no position).
 */
class ThaiLotteryPowerFragment() : ThaiBetFragment() {

    // Kept in the arguments, so a recreated page keeps them.
    constructor(spanCount: Int, position: Int) : this() {
        arguments = Bundle().apply { putInt("spanCount", spanCount); putInt("position", position) }
    }

    val spanCount: Int get() = requireArguments().getInt("spanCount")
    val position: Int get() = requireArguments().getInt("position")

    /** The picked options, in the order they were picked. */
    val powerList: ArrayList<GetLotteryPowerBean>
        get() = selectedBets

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rv_thai_bet).layoutManager =
            GridLayoutManager(requireContext(), spanCount)
    }
}
