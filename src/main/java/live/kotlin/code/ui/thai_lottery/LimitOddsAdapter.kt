/*
 * Feeds a vertical list that mixes three kinds of rows: an odds summary line, a text-only notice,
 * and a five-column grid of hot numbers the user can toggle. Each hot-number tap flips that cell's
 * selected flag and stores or removes a timestamp for its grid position in selectedTimes. It then
 * reports the change through onHotNumberSelected, so the owning screen can add or drop the
 * matching bet. Rows are filled and refreshed by the caller.
 */
package live.kotlin.code.ui.thai_lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import live.kotlin.code.entity.HotNumberModel

class LimitOddsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The arguments are whether the number was selected before this tap, its value, its grid
     * position, and the identifier that ties it to a bet.
     */
    var onHotNumberSelected: ((Boolean, String, Int, Long) -> Unit)? = null
    var hotNumberAdapter: HotNumberAdapter? = null
    val items = ArrayList<HotNumberModel>()
    /**
     * Maps a grid position to the timestamp taken when it was selected; the same value is handed
     * back on deselection so the bet added with it can be found.
     */
    val selectedTimes = LinkedHashMap<Int, Long>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The returned codes pick the layout in onCreateViewHolder: 0 is odds, 1 is the empty notice
     * and 2 is hot numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is HotNumberModel.ThaiOdds -> 0
            is HotNumberModel.EmptyOdds -> 1
            is HotNumberModel.HotNumber -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v = (holder as OddsViewHolder).view
        val item = items[position]
        when (item) {
            is HotNumberModel.ThaiOdds -> {
                val odd = v.context.getString(com.live.bw.R.string.odds)
                val s = String.format("%s:%s:%s",
                    item.odds.showRule,
                    odd,
                    // Strip zero fractions from the odds value
                    item.odds.lines.toString().let {
                        // Only a trailing ".0" is removed, so 10.05 stays 10.05.
                        val trimmed = if (it.endsWith(".0")) {
                            it.removeSuffix(".0")
                        } else {
                            it
                        }
                        if (it.endsWith(".00")) {
                            it.removeSuffix(".00")
                        } else {
                            trimmed
                        }
                    })
                v.findViewById<TextView>(R.id.item_thai_odds).text = s
            }

            is HotNumberModel.EmptyOdds -> {
                v.findViewById<TextView>(R.id.item_thai_empty).text = item.emptyStr
            }

            is HotNumberModel.HotNumber -> {
                val hotNumberList = v.findViewById<RecyclerView>(R.id.item_thai_hot_number_list)
                // A fresh inner adapter is created on every bind, but selectedTimes lives on in
                // this adapter, so a position selected earlier keeps its identifier.
                hotNumberAdapter = HotNumberAdapter(item.hotNumbers).apply {
                    // Example: tapping position 3 at time T stores 3→T and reports (false, value,
                    // 3, T); tapping it again reports (true, value, 3, T) and removes the entry.
                    onItemSelectListener = { position, value ->
                        val isSelected = selectedTimes.containsKey(position)
                        var identifier = System.currentTimeMillis()
                        if (isSelected) {
                            identifier = selectedTimes[position]!!
                            selectList[position].isSelect = false
                            notifyItemChanged(position)
                            selectedTimes.remove(position)
                        } else {
                            selectList[position].isSelect = true
                            notifyItemChanged(position)
                            selectedTimes[position] = identifier
                        }
                        onHotNumberSelected?.invoke(isSelected, value, position, identifier)
                    }
                }
                hotNumberList.run {
                    layoutManager = GridLayoutManager(v.context, 5)
                    adapter = hotNumberAdapter
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = when (viewType) {
            0 -> inflater.inflate(R.layout.item_limit_odds, parent, false)
            1 -> inflater.inflate(R.layout.item_limit_empty, parent, false)
            2 -> inflater.inflate(R.layout.item_limit_hot, parent, false)
            else -> throw IllegalArgumentException("Invalid type")
        }
        return OddsViewHolder(view)
    }

    inner class OddsViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
