/*
 * Shows one play's bets in a three-column grid and keeps the tapped ones in selectedBets. The
 * adapter is created with the fragment, so LotteryPowerCallback can fill it before the view
 * exists. onViewCreated adds the "powers" argument only while the adapter is still empty.
 */
package live.kotlin.code.ui.thai_lottery.live_room

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.live.fox.data.entity.cp.GetLotteryPowerBean

/**
 * One play page of the Thai room sheet: the bets of the play (argument "powers") as a grid; taps
 * toggle them into [selectedBets].
 */
open class ThaiBetFragment : Fragment(R.layout.fragment_thai_bet_page) {

    val selectedBets = ArrayList<GetLotteryPowerBean>()
    val adapter = LotteryPowerDialog.LotteryPowerAdapter(ArrayList())

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val powers = arguments?.getSerializable("powers") as ArrayList<GetLotteryPowerBean>?
        if (powers != null && adapter.items.isEmpty()) adapter.items.addAll(powers)
        // Each tap flips isCheck and adds or removes the bean, so selectedBets keeps the picks in
        // tap order. notifyItemChanged rebinds the row so its selected state follows.
        adapter.onItemClick = { bean, position ->
            bean.isCheck = !bean.isCheck
            if (bean.isCheck) selectedBets.add(bean) else selectedBets.remove(bean)
            adapter.notifyItemChanged(position)
        }
        view.findViewById<RecyclerView>(R.id.rv_thai_bet).apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@ThaiBetFragment.adapter
        }
    }
}
