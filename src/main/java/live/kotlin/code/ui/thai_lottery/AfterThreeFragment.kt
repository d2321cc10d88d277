/*
 * Lets the user pick one odds entry from a two-column grid and type a number that becomes a bet on
 * the hosting ThaiLotteryActivity. Tab labels come from string resources, and the first tab starts
 * checked. Completed input takes its odds from specialOdds or from the selected normalOdds entry.
 * A number found in LimitOddsFragment.hotNumbersSxyz while index 0 is selected uses the activity's
 * firstOdds or secondOdds instead, and it is added through addBet only after the user confirms a
 * dialog. Any other number goes straight to addBetNumber. In every case the box is cleared 400 ms
 * later.
 */
package live.kotlin.code.ui.thai_lottery

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.live.fox.ui.login.CheckedChangeHandler
import com.live.fox.ui.view.split.SplitEditText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import live.kotlin.code.entity.ConfirmData
import live.kotlin.code.entity.ThaiLotteryOdds
import live.kotlin.code.ui.dialog.ConfirmDialogFragment
import androidx.fragment.app.Fragment

class AfterThreeFragment : Fragment(R.layout.fragment_after_three) {

    val allOdds = ArrayList<ThaiLotteryOdds>()
    val normalOdds = ArrayList<ThaiLotteryOdds>()
    val specialOdds = ArrayList<ThaiLotteryOdds>()
    var selectedIndex = 0
    var lastIndex = 0
    val oddsAdapter = LotteryAdapter()
    var isSpecialMode = false
    /**
     * Holds the odds RecyclerView once the view is created and is null before that.
     */
    var oddsList: RecyclerView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val consistentOrder = getString(com.live.bw.R.string.thai_first_after_three)
        val inconsistentOrder = getString(com.live.bw.R.string.thai_extra_after_three)
        view.findViewById<RadioGroup>(R.id.after_three_tab).apply {
            view.findViewById<RadioButton>(R.id.after_three_consistent_order).text = consistentOrder
            view.findViewById<RadioButton>(R.id.after_three_inconsistent_order).text = inconsistentOrder
            check(R.id.after_three_consistent_order)
        }
        view.findViewById<RecyclerView>(R.id.after_three_odds).apply {
            oddsList = this
            oddsList?.layoutManager = GridLayoutManager(requireContext(), 2)
            oddsList?.adapter = oddsAdapter
        }
        // Keeps a single highlighted entry: tapping position 2 while 0 is selected calls
        // moveSelection(0, 2) and sets selectedIndex to 2. Taps on the current entry, and any tap
        // in special mode, change nothing.
        oddsAdapter.onSelectListener = {
            if (selectedIndex != it) {
                if (!isSpecialMode) {
                    oddsAdapter.moveSelection(selectedIndex, it)
                    selectedIndex = it
                }
            }
        }
        (view.findViewById(R.id.after_three_tab) as RadioGroup).setOnCheckedChangeListener(
            CheckedChangeHandler(
                this,
                1
            )
        )
        val splitEdit = view.findViewById<SplitEditText>(R.id.after_three_box)
        (splitEdit).setOnTextInputListener(object : SplitEditText.OnTextInputListener {

            override fun onTextInputCompleted(text: String) {
                // specialOdds must hold at least one entry, and normalOdds must hold more than
                // selectedIndex entries, or indexing throws.
                var thaiOdds = if (isSpecialMode) specialOdds[0] else normalOdds[selectedIndex]
                // Hot numbers on the first tab use the activity's special odds and need confirmation
                if (LimitOddsFragment.hotNumbersSxyz.contains(text) && selectedIndex == 0) {
                    // Throws if the activity's odds for the current mode are still null.
                    thaiOdds = if (isSpecialMode) {
                        (requireActivity() as ThaiLotteryActivity).secondOdds!!
                    } else {
                        (requireActivity() as ThaiLotteryActivity).firstOdds!!
                    }
                    val confirmData = ConfirmData(
                        getString(com.live.bw.R.string.confirm_title),
                        String.format(getString(com.live.bw.R.string.special_number), thaiOdds.lines.toString())
                    )
                    val confirmDialog = ConfirmDialogFragment.newFragment(confirmData)
                    // Confirming marks the chosen odds special before adding the bet. Dismissing
                    // the dialog without confirming adds nothing.
                    confirmDialog.onConfirm = {
                        thaiOdds.isSpecial = true
                        (requireActivity() as ThaiLotteryActivity).addBet(text, thaiOdds)
                    }
                    confirmDialog.show(requireActivity().supportFragmentManager, "Confirm_Dialog_TAG")
                } else {
                    (requireActivity() as ThaiLotteryActivity).addBetNumber(text, thaiOdds, -1, 0)
                }
                // Runs right after the dialog is shown, so the box clears whether or not the user
                // has answered. The pending bet keeps the text captured in the closure.
                lifecycleScope.launch {
                    delay(400)
                    splitEdit.setText("")
                }
            }

            override fun onTextInputChanged(text: String) {
            }
        })
    }



}
