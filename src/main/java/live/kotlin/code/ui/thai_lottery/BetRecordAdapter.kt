/*
 * Shows Thai lottery bet records in a RecyclerView, as either a single-text placeholder row or a
 * detailed bet row. The adapter owns the records list and maps each entry's subtype to a view
 * type. onCreateViewHolder turns that type into a layout, and onBindViewHolder fills the row by
 * looking up its views by id. Callers fill records and must notify the adapter themselves. Taps on
 * data rows go to onItemClick through ItemClickListener.
 */
package live.kotlin.code.ui.thai_lottery

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import formatter.BetTextFormatter
import live.kotlin.code.entity.ThaiLotteryBetRecord
import compat.ColorUtil

class BetRecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable, and nothing here notifies on change, so whoever edits it must call a
     * notify method afterwards.
     */
    val records = ArrayList<ThaiLotteryBetRecord>()
    var onItemClick: ((ThaiLotteryBetRecord) -> Unit)? = null

    override fun getItemCount(): Int = records.size

    /**
     * The when has no else branch, so ThaiLotteryBetRecord has exactly these two subtypes. A new
     * subtype fails to compile here until it gets a number, and onCreateViewHolder then needs a
     * matching layout.
     */
    override fun getItemViewType(pos: Int): Int = records[pos].let {
        when(it) {
            is ThaiLotteryBetRecord.Empty -> 1
            is ThaiLotteryBetRecord.BetRecordData -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId = when (viewType) {
            1 -> R.layout.include_view_empty_transparent
            2 -> R.layout.item_thai_record
            else -> throw IllegalArgumentException("Start error")
        }

        val root = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return BetRecordViewHolder(root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val viewHolder = holder as BetRecordViewHolder
        val input = records[pos]
        val root = viewHolder.root

        when(input) {
            is ThaiLotteryBetRecord.Empty -> root.findViewById<TextView>(R.id.tv_empty).text = input.text
            is ThaiLotteryBetRecord.BetRecordData -> {
                // A new listener is set on every bind, so a recycled row never keeps another
                // record's data. The listener reads onItemClick only when tapped, so the callback
                // may be assigned after binding. Placeholder rows get no listener.
                root.setOnClickListener(
                    ItemClickListener(input, this)
                )

                val ctx = root.context
                // betType 0 picks the first entry of thai_full_tab, and every other value picks
                // the second.
                root.findViewById<TextView>(R.id.thai_record_class).text = if(input.betType == 0) {
                    ctx.resources.getStringArray(com.live.bw.R.array.thai_full_tab)[0]
                } else {
                    ctx.resources.getStringArray(com.live.bw.R.array.thai_full_tab)[1]
                }

                // %d needs expect to be an integer type; any other type makes String.format throw.
                root.findViewById<TextView>(R.id.thai_record_issue).text = String.format("%s:%d", ctx.getString(com.live.bw.R.string.draw_issue_number), input.expect)

                root.findViewById<TextView>(R.id.thai_record_type).text = SpannableStringBuilder().let {
                    val ls = BetTextFormatter.formatType(input.playType to input.method, root.context)
                    it.append(ls)
                    it.append(":\n")
                    it.append(input.betNumber)
                    // The span starts after the formatted type text, so it colours the ":\n" and
                    // the bet number. With type text "ABC" and number "12", the text is "ABC:\n12"
                    // of length 7, and the span runs from 3 to 7.
                    it.setSpan(
                            ForegroundColorSpan(ColorUtil.getColor(ctx, R.color.colorPrimaryThem)),
                            ls.length,
                            it.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    it
                }

                root.findViewById<TextView>(R.id.thai_record_amount).text = SpannableStringBuilder().let {
                    val totalBetDetail = ctx.getText(com.live.bw.R.string.total_bets)
                    it.append(totalBetDetail)
                    it.append(":")
                    it.append(BetTextFormatter.formatAmount(input.betAmount))
                    // The start is counted back from the end by the formatted amount's length, so
                    // only the amount is coloured, not the label or colon. formatAmount is called
                    // a second time just for that length.
                    it.setSpan(
                            ForegroundColorSpan(ColorUtil.getColor(ctx, R.color.colorText)),
                            it.length - BetTextFormatter.formatAmount(input.betAmount).length,
                            it.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    it
                }

                root.findViewById<TextView>(R.id.thai_record_status).text = SpannableStringBuilder().let {
                    it.append(ctx.getString(com.live.bw.R.string.lottery_bet_status))
                    it.append(": ")
                    var color = Color.BLACK

                    // Status 0, 1 and 2 each pick a label and a colour. Any other value throws
                    // while binding, which stops the list from showing. The BLACK start value is
                    // never used, since each branch sets color or throws.
                    val textResId = when(input.awardStatus) {
                        // 0-未开奖 1-未中奖 2-中奖
                        0 -> {
                            color = ColorUtil.getColor(ctx, R.color.colorText)
                            com.live.bw.R.string.lottery_open_prize_yet
                        }
                        1 -> {
                            color = ColorUtil.getColor(ctx, R.color.red)
                            com.live.bw.R.string.lost
                        }
                        2 -> {
                            color = ColorUtil.getColor(ctx, R.color.green)
                            com.live.bw.R.string.win
                        }
                        else -> throw java.lang.IllegalArgumentException("Error")
                    }

                    val text = ctx.getString(textResId)

                    it.append(text)
                    it.setSpan(ForegroundColorSpan(color), it.length - text.length, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    it
                }
            }
        }
    }

    private class ItemClickListener(private val data: ThaiLotteryBetRecord.BetRecordData, private val adapter: BetRecordAdapter) : View.OnClickListener {
        override fun onClick(p0: View?) {
            adapter.onItemClick?.let {
                it(data)
            }
        }
    }

    class BetRecordViewHolder(val root: View) : RecyclerView.ViewHolder(root)
}
