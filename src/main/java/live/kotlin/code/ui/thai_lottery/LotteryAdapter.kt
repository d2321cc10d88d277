/*
 * Shows the odds of a Thai lottery play as a list of check boxes and reports taps by adapter
 * position. The adapter owns the odds list, and selection lives in each entry's isSelect.
 * onBindViewHolder copies isSelect into the check box, so a caller that gets a position from
 * onSelectListener can move the selection with moveSelection.
 */
package live.kotlin.code.ui.thai_lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import live.kotlin.code.entity.ThaiLotteryOdds
import compat.ColorUtil

class LotteryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val odds = ArrayList<ThaiLotteryOdds>()
    var onSelectListener: ((Int) -> Unit)? = null

    /**
     * Both positions must be in range. Both rows are notified so each check box is rebound, and
     * when old equals new the row ends up selected.
     */
    fun moveSelection(old: Int, new: Int) {
        odds[old].isSelect = false
        odds[new].isSelect = true
        // checkbox 用
        notifyItemChanged(old)
        notifyItemChanged(new)
    }

    /** Same as [replaceOdds]; null entries are left out. */
    fun setData(oddsList: List<ThaiLotteryOdds?>) = replaceOdds(oddsList.filterNotNull())

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list do
     * not show until it is passed in again.
     */
    fun replaceOdds(oddsList: List<ThaiLotteryOdds>) {

        odds.clear()
        odds.addAll(oddsList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return odds.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_thai_odds, parent, false)
        return OddsViewHolder(root, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val vh = holder as OddsViewHolder
        val ls = odds[pos]
        val root = vh.root
        val checkBox = root.findViewById<CheckBox>(R.id.thai_lottery_odds_check_box)
        val ctx = root.context

        // Gray entries get a gray background and the sub text colour. Other entries only get the
        // selector background.
        if(ls.isGray) {
            checkBox.setBackgroundResource(R.drawable.shape_gray)
            checkBox.setTextColor(ColorUtil.getColor(ctx, R.color.text_sub))
        } else {
            checkBox.setBackgroundResource(R.drawable.selector_them_white_radio)
        }

        // This local odds is the label string, and it hides the odds list for the rest of this
        // method.
        val odds = ctx.getString(com.live.bw.R.string.odds)
        val text = if (ls.showRule.isEmpty()) {
            // A value printed as "95.0" or "95.00" shows as "95", while "9.5" stays as it is. The
            // ".00" check runs on the untrimmed text and wins when it matches.
            val lines = ls.lines.toString().let { originLines ->
                val trimmed = originLines.takeIf { it.endsWith(".0") }?.replace(".0", "") ?: originLines
                originLines.takeIf { it.endsWith(".00") }?.replace(".00", "") ?: trimmed
            }
            String.format("%s:%s", odds, lines)
        } else {
            val lines = ls.lines.toString().let { originLines ->
                val trimmed = originLines.takeIf { it.endsWith(".0") }?.replace(".0", "") ?: originLines
                originLines.takeIf { it.endsWith(".00") }?.replace(".00", "") ?: trimmed
            }

            // A non-empty rule goes on its own line above the odds line.
            String.format("%s:\n%s:%s", ls.showRule, odds, lines)
        }

        checkBox.text = text
        checkBox.isChecked = ls.isSelect
    }

    private class OddsClickListener(private val holder: OddsViewHolder, private val adapter: LotteryAdapter) : View.OnClickListener {
        override fun onClick(p0: View?) {
            // The position is read at tap time, so it follows rows that have moved. The listener
            // is set once per holder, in its init.
            adapter.onSelectListener?.invoke(holder.adapterPosition)
        }
    }

    class OddsViewHolder(val root: View, adapter: LotteryAdapter) : RecyclerView.ViewHolder(root) {
        init {
            root.setOnClickListener(OddsClickListener(this, adapter))
        }
    }
}
