/*
 * Renders a bet confirmation list that mixes section headings with bet rows, choosing a layout for
 * each entry from its BetConfirmModel subtype. Each bet row shows the play type, bet number,
 * per-bet limits, rule, odds, stake and note count, and lists any detail odds in a nested
 * container. The adapter never changes items itself. Removing a row or editing a stake is only
 * reported through the two callbacks, so the owner must change the list and send the matching
 * notify call.
 */
package live.kotlin.code.ui.thai_lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.live.fox.utils.LogUtils
import formatter.OddsFormatter
import live.kotlin.code.entity.BetConfirmModel

class BetConfirmAdapter(val items: ArrayList<BetConfirmModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with the row's current adapter position when its remove icon is tapped.
     */
    var onItemClickListener: ((Int) -> Unit)? = null

    /**
     * Called with the row's current adapter position and its bet item when the stake text is
     * tapped.
     */
    var onItemEditListener: ((Int, BetConfirmModel.BetConfirmItem) -> Unit)? = null


    /**
     * The when must cover every BetConfirmModel subtype, and only the codes 1 and 2 are accepted
     * by onCreateViewHolder, which throws for anything else.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is BetConfirmModel.BetConfirmTitle -> 1
        is BetConfirmModel.BetConfirmItem -> 2
    }

    override fun getItemCount(): Int = items.size

    inner class BetConfirmViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            1 -> R.layout.item_bet_confirm_title
            2 -> R.layout.item_thai_bet_confirm_new
            else -> throw IllegalArgumentException("Type error")
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(layout, parent, false)
        return BetConfirmViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast always holds.
        holder as BetConfirmViewHolder
        when (val item = items[position]) {
            is BetConfirmModel.BetConfirmTitle -> {
                holder.rootView.findViewById<TextView>(R.id.item_bet_confirm_title).text = item.text
            }

            is BetConfirmModel.BetConfirmItem -> {
                val context = holder.rootView.context
                val originOdds = item.betInfo.odds
                holder.rootView.findViewById<TextView>(R.id.item_bet_confirm_type).text =
                    OddsFormatter.typeText(item.betInfo.odds, false)

                holder.rootView.findViewById<TextView>(R.id.item_bet_confirm_bet_number).text =
                    item.betInfo.text

                // The text is the limit label, a colon, the formatted minAmount, a dash and the
                // formatted maxAmount. For example, limits 1 and 500 give the label followed by
                // ":1-500" in formatNumber's form.
                holder.rootView.findViewById<TextView>(R.id.item_bet_confirm_amount).text =
                    String.format("%s:%s-%s", context.getString(com.live.bw.R.string.single_limit),
                        OddsFormatter.formatNumber(originOdds.minAmount.toString()),
                        OddsFormatter.formatNumber(originOdds.maxAmount.toString()))

                holder.rootView.findViewById<TextView>(R.id.item_bet_confirm_rule).text =
                    originOdds.showRule
                holder.rootView.findViewById<TextView>(R.id.item_bet_confirm_odds).text =
                    OddsFormatter.formatNumber(originOdds.lines.toString())
                val betAmount = holder.rootView.findViewById<TextView>(R.id.item_bet_confirm_amount_edit)
                val betCount = holder.rootView.findViewById<TextView>(R.id.tvBetCount)
                betAmount.text = OddsFormatter.formatNumber(item.betAmount.toString())
                betCount.text = " x " + item.betInfo.odds.notes
                // Both listeners read adapterPosition when tapped rather than capturing position,
                // so they report the right row even after earlier rows are removed without a
                // rebind.
                betAmount.setOnClickListener { onItemEditListener?.invoke(holder.adapterPosition, item) }
                holder.rootView.findViewById<ImageView>(R.id.item_bet_confirm_remove)
                    .setOnClickListener {
                        onItemClickListener?.invoke(holder.adapterPosition)
                    }
                //初始化子级列表
                val containerView = holder.rootView.findViewById<LinearLayout>(R.id.llDetailItemContainer)
                val haveDetail = item.betInfo.detailOdds.isNotEmpty()
                // Holders are recycled, so detail views left from the previously bound item must
                // be cleared first, or they would pile up on every bind.
                containerView.removeAllViews()
                if (haveDetail) {
                    item.betInfo.detailOdds.forEach { detailOdd ->
                        val detailView =
                            LayoutInflater.from(holder.rootView.context)
                                .inflate(R.layout.item_thai_bet_confirm_detail, null)
                        detailView.findViewById<TextView>(R.id.tvDetailName).text = detailOdd.playName
                        detailView.findViewById<TextView>(R.id.tvDetailBetNo).text = detailOdd.text
                        detailView.findViewById<TextView>(R.id.tvDetailBetCount).text = " x " + detailOdd.notes
                        // drop a trailing ".0" or ".00" from the odds
                        val lines = detailOdd.lines.toString()
                        // For example, "90.0" ends with ".0" and becomes "90". "90.00" fails the
                        // first test but passes the second, which also gives "90". "12.5" is left
                        // unchanged.
                        var linesText = if (lines.endsWith(".0")) lines.replace(".0", "") else lines
                        if (lines.endsWith(".00")) {
                            linesText = lines.replace(".00", "")
                        }
                        detailView.findViewById<TextView>(R.id.tvDetailBetOdd).text = linesText
                        containerView.addView(detailView)
                        LogUtils.d("w_wwwww ${detailOdd.text} ${item.betInfo.text}")
                    }
                }
                // The container is hidden when there are no detail odds, so an empty box takes no
                // space in the row.
                containerView.visibility = if (haveDetail) View.VISIBLE else View.GONE

            }
        }


    }

}
