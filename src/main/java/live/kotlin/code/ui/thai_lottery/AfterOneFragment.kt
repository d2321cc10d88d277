/*
 * Turns a typed number into a bet on the hosting activity, which must be a ThaiLotteryActivity or
 * the cast fails. When the view is created it wires a radio tab group, an odds list and a
 * SplitEditText. Once the box reports complete input, a coroutine waits 400 ms, passes the text
 * and the first entry of specialOdds or normalOdds to addBet, then clears the box. Nothing in this
 * file fills the odds lists.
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
import live.kotlin.code.entity.ThaiLotteryOdds

class AfterOneFragment : BaseFragment2(R.layout.fragment_after_one) {

    var selectedIndex = 0
    val allOdds = ArrayList<ThaiLotteryOdds>()
    val normalOdds = ArrayList<ThaiLotteryOdds>()
    val specialOdds = ArrayList<ThaiLotteryOdds>()
    val oddsAdapter = LotteryAdapter()
    lateinit var splitEditText: SplitEditText
    /**
     * Chooses whether a bet takes specialOdds[0] or normalOdds[0].
     */
    var isSpecialMode = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RadioGroup>(R.id.after_one_tab).apply {
            check(R.id.first_after_one)
            setOnCheckedChangeListener(MultiRadioCheckListener(this@AfterOneFragment, 4))
        }
        view.findViewById<RecyclerView>(R.id.after_one_odds).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = oddsAdapter
        }
        splitEditText = view.findViewById(R.id.after_one_box)
        splitEditText.setOnTextInputListener(object : SplitEditText.OnTextInputListener {

            override fun onTextInputCompleted(text: String) {
                // Short delay so the last entered digit is visible before the box is cleared
                lifecycleScope.launch {
                    delay(400)
                    (requireActivity() as ThaiLotteryActivity).addBet(text, if (isSpecialMode) specialOdds[0] else normalOdds[0])
                    splitEditText.setText("")
                }
            }

            override fun onTextInputChanged(text: String) {
            }
        })
    }




}
