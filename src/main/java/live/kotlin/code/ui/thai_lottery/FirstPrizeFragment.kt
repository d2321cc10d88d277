/*
 * Lets the user pick a play from a grid and type a bet number into a split input field. When the
 * input is complete, the text and the selected play's odds go to the host ThaiLotteryActivity, and
 * the field is cleared shortly afterwards. The grid adapter reports taps through
 * SelectedIndexListener, which keeps selectedIndex in step with the item the adapter highlights.
 */
package live.kotlin.code.ui.thai_lottery

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseFragment2
import com.live.fox.R
import com.live.fox.ui.view.split.SplitEditText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import live.kotlin.code.entity.ThaiLotteryOdds

class FirstPrizeFragment(val lotteryType:String) : BaseFragment2(R.layout.fragment_input_self) {


    //玩法列表
    val oddsList = arrayListOf<ThaiLotteryOdds>()

    //玩法Tab切换适配器
    val adapter = LotteryAdapter()

    var pageIndex = 0

    //已选item
    var selectedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val typeNameList = resources.getStringArray(com.live.bw.R.array.thai_full_sort)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.thai_odds_list).also {
            // The grid has two columns. With lotteryType "tgcp_official" every item spans both
            // columns, giving one item per row; any other type shows two per row.
            val layoutManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (lotteryType == "tgcp_official") 2 else 1
                    }
                }
            }
            it.layoutManager = layoutManager
            it.adapter = adapter
            adapter.onSelectListener = SelectedIndexListener()
        }
        //设置解析录入
        val editText = view.findViewById<SplitEditText>(R.id.first_prize_split)
        editText.setOnTextInputListener(object : SplitEditText.OnTextInputListener {
            // This needs the host activity to be a ThaiLotteryActivity and oddsList to hold an
            // entry at selectedIndex. Otherwise the cast or the list lookup throws.
            override fun onTextInputCompleted(text: String) {
                (requireActivity() as ThaiLotteryActivity)
                    .addBetNumber(text, oddsList[selectedIndex], -1, 0L)
                lifecycleScope.launch {
                    // The wait runs in lifecycleScope, so it is cancelled if the fragment is
                    // destroyed first. Until then, the entered text stays visible for about 400 ms
                    // before it is cleared.
                    delay(400)
                    editText.setText("")
                }
            }

            override fun onTextInputChanged(text: String) {
            }

        })
    }


    private inner class SelectedIndexListener : Function1<Int, Unit> {

        override fun invoke(index: Int) {
            val oldIndex = selectedIndex
            // Tapping the item that is already selected does nothing, so moveSelection only ever
            // gets two different indexes.
            if (oldIndex != index) {
                adapter.moveSelection(oldIndex,
                    index)
                selectedIndex = index
            }
        }
    }


}
