/*
 * Shows the after-two odds list and a split digit box. When the box is filled, the number entered
 * becomes a bet on the host ThaiLotteryActivity. The odds lists and loadCount are filled once by
 * ThaiLotteryOddsCallback, so the digit box relies on that response having arrived. Numbers found
 * in LimitOddsFragment.hotNumbersOther go through a confirm dialog with the activity's thirdOdds
 * or fourthOdds. Other numbers go straight to addBetNumber with the first odds entry of the
 * current mode.
 */
package live.kotlin.code.ui.thai_lottery

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dialog.BaseFragment2

import com.live.fox.R
import com.live.fox.common.MultiRadioCheckListener
import com.live.fox.ui.view.split.SplitEditText

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import live.kotlin.code.entity.ConfirmData
import live.kotlin.code.entity.ThaiLotteryOdds
import live.kotlin.code.ui.dialog.ConfirmDialogFragment

/**
 * 后二页面
 * */
class AfterTwoFragment : BaseFragment2(R.layout.fragment_after_two) {
    /**
     * Holds every cList entry from ThaiLotteryOddsCallback; the callback splits it by playType
     * into firstPrizeOdds (TJ) and extraOdds (EWHE).
     */
    val allOdds = mutableListOf<ThaiLotteryOdds>()
    val firstPrizeOdds = mutableListOf<ThaiLotteryOdds>()
    val extraOdds = mutableListOf<ThaiLotteryOdds>()

    val adapter = LotteryAdapter()
    lateinit var splitEdit: SplitEditText

    /**
     * Counts callback responses; only the first one, while this is still 0, fills the lists and
     * the adapter.
     */
    var loadCount = 0

    // 是否特殊玩法
    var isSpecialMode = false

    companion object {
        const val DEFAULT_TAB = 0
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabNav: RadioGroup = view.findViewById(R.id.after_two_tab)
        // The tab is checked before the listener is attached, so this initial selection is not
        // passed to MultiRadioCheckListener.
        tabNav.check(R.id.first_after_two)
        tabNav.setOnCheckedChangeListener(
            MultiRadioCheckListener(
                this, 5
            )
        )
        val oddsRecyclerView: RecyclerView = view.findViewById(R.id.after_two_odds)
        oddsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        oddsRecyclerView.adapter = adapter
        splitEdit = view.findViewById(R.id.after_two_box)
        splitEdit.setOnTextInputListener(object : SplitEditText.OnTextInputListener {
            override fun onTextInputCompleted(text: String) {
                // Index 0 needs the callback's first fill: firstPrizeOdds[0] is the earliest TJ
                // entry of cList and extraOdds[0] the earliest EWHE one.
                var thaiOdds: ThaiLotteryOdds =
                    if (isSpecialMode) extraOdds[0] else firstPrizeOdds[0]
                if (LimitOddsFragment.hotNumbersOther.contains(text)) {
                    // Hot numbers switch to the activity's separate odds entries, which must
                    // already be non-null here.
                    thaiOdds = if (isSpecialMode) {
                        (requireActivity() as ThaiLotteryActivity).fourthOdds!!
                    } else {
                        (requireActivity() as ThaiLotteryActivity).thirdOdds!!
                    }
                    ConfirmDialogFragment.newFragment(
                        ConfirmData(
                            getString(com.live.bw.R.string.confirm_title),
                            String.format(getString(com.live.bw.R.string.special_number), thaiOdds.lines.toString())
                        )
                    ).apply {
                        val activity = this@AfterTwoFragment.requireActivity()
                        // isSpecial is set on the activity's shared odds object only when the user
                        // confirms, and only then is addBet called; dismissing adds nothing.
                        onConfirm = {
                            thaiOdds.isSpecial = true
                            if (activity is ThaiLotteryActivity) {
                                (this@AfterTwoFragment.requireActivity() as ThaiLotteryActivity).addBet(text, thaiOdds)
                            }
                        }
                    }.show(requireActivity().supportFragmentManager, "Confirm_Dialog_TAG")
                } else {
                    (requireActivity() as ThaiLotteryActivity).addBetNumber(
                        text, thaiOdds, -1, 0L
                    )
                }
                // Clears the box 400 ms later in both branches, without waiting for the dialog;
                // the fragment's lifecycleScope drops the pending clear if the fragment is
                // destroyed first.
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
