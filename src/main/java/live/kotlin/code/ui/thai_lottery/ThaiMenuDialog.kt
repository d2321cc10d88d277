/*
 * Shows a full-screen menu with a title row and three icon rows. When a row is tapped, the dialog
 * closes itself and hands the tapped row index to the caller. Tapping outside the rows only closes
 * it.
 */
package live.kotlin.code.ui.thai_lottery

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseDialog
import com.live.fox.R
import live.kotlin.code.entity.ThaiMenuModel

class ThaiMenuDialog(
    val onItemSelected: (position: Int) -> Unit
) : BaseDialog(R.layout.fragment_thai_meun) {
    companion object {
        const val defaultType = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.thai_full_menu_list)
        val items = mutableListOf<ThaiMenuModel>()
        items.add(ThaiMenuModel.ThaiMenuData(getString(com.live.bw.R.string.menu)))
        items.add(ThaiMenuModel.ThaiIconMenuData(getString(com.live.bw.R.string.betting_record), R.drawable.ic_bet_record))
        items.add(ThaiMenuModel.ThaiIconMenuData(getString(com.live.bw.R.string.lottery_result), R.drawable.ic_prize))
        items.add(ThaiMenuModel.ThaiIconMenuData(getString(com.live.bw.R.string.play_description), R.drawable.ic_questions))

        // Row positions follow the order above: 0 is the title, 1 is betting record, 2 is lottery
        // result and 3 is play description.
        val adapter = ThaiMenuAdapter(ArrayList(items))
        adapter.onMenuClickListener = { position ->
            dismiss()
            onItemSelected.invoke(position)
        }
        // A tap on the surrounding area closes the menu without calling onItemSelected.
        view.findViewById<View>(R.id.thai_full_outside).setOnClickListener {
            dismiss()
        }

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
    }
}
