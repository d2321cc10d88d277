/*
 * Lists past draw results, or a placeholder row when there are none, choosing the layout from the
 * ThaiLotteryOpenResult subtype. For a result row it formats the date and issue from expect and
 * spreads the pipe-separated code over three prize fields. The items list is filled from outside,
 * and whoever changes it must send the matching notify call.
 */
package live.kotlin.code.ui.thai_lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import live.kotlin.code.entity.ThaiLotteryOpenResult

class ThaiLotteryResultAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<ThaiLotteryOpenResult> = arrayListOf()

    /**
     * Only the codes 1 and 2 are accepted by onCreateViewHolder, which throws for any other value.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ThaiLotteryOpenResult.Empty -> 1
        is ThaiLotteryOpenResult.Result -> 2
    }

    override fun getItemCount(): Int = items.size

    inner class ThaiLotteryResultViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            1 -> R.layout.include_view_empty_transparent
            2 -> R.layout.include_thai_lottery
            else -> throw IllegalArgumentException("Invalid type")
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(layout,
                parent,
                false)
        return ThaiLotteryResultViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ThaiLotteryResultViewHolder
        when (val item = items[position]) {
            is ThaiLotteryOpenResult.Empty -> {
                holder.rootView.findViewById<TextView>(R.id.tv_empty).text = item.text

            }

            is ThaiLotteryOpenResult.Result -> {
                holder.rootView.findViewById<Group>(R.id.issue_current_group).visibility = View.GONE
                // Dashes go in after the fourth and sixth characters of expect, so "abcdefgh"
                // becomes "abcd-ef-gh". The localized date label and a colon are then added in
                // front. expect needs at least six characters, or insert throws.
                val date = StringBuffer(item.expect).insert(4, "-").insert(7,"-")
                date.insert(0, holder.rootView.context.getString(com.live.bw.R.string.date)+":")
                holder.rootView.findViewById<TextView>(R.id.thai_full_date).text = date
                holder.rootView.findViewById<TextView>(R.id.thai_full_issue).text =
                    String.format("%s:%s",
                        holder.rootView.context.getString(com.live.bw.R.string.draw_issue_number),
                        item.expect)
                // code must split into at least three parts. They fill the first prize, extras
                // three and extras two fields in that order.
                val resultNum = item.code.split("|")
                holder.rootView.findViewById<TextView>(R.id.thai_full_first_prize_number).text =
                    resultNum[0]
                holder.rootView.findViewById<TextView>(R.id.thai_full_extras_three_number).text =
                    resultNum[1]
                holder.rootView.findViewById<TextView>(R.id.thai_full_extras_two_number).text =
                    resultNum[2]
                holder.rootView.background =
                    ContextCompat.getDrawable(holder.rootView.context, R.color.white)
                // Only rows after the first show the dividing line.
                if (holder.layoutPosition > 0) {
                    holder.rootView.findViewById<View>(R.id.thai_dividing_lines).visibility =
                        View.VISIBLE
                }
            }
        }

    }

}
