/*
 * Lists ThaiBetModel entries in a RecyclerView, each as either a placeholder row with optional
 * icon and text or a bet-number row with its odds text and a remove button. setData and setItems
 * replace the owned models list and refresh every row. Tapping remove reports the row first by
 * position to onRemoveListener, then by model to deleteListener. The adapter removes nothing
 * itself, so callers must update models and notify it.
 */
package live.kotlin.code.ui.thai_lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import formatter.BetTextFormatter
import live.kotlin.code.entity.ThaiBetModel
import compat.ColorUtil

class SwipeDeleteHelper : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val models = ArrayList<ThaiBetModel>()
    /**
     * Receives the tapped row's adapter position, which is RecyclerView.NO_POSITION (-1) while the
     * row has no position.
     */
    var onRemoveListener: ((Int) -> Unit)? = null
    /** Gets the row's model when its remove button is tapped. */
    var deleteListener: ((ThaiBetModel) -> Unit)? = null

    fun setData(data: ArrayList<ThaiBetModel>) {
        models.clear()
        models.addAll(data)
        notifyDataSetChanged()
    }

    /** Same as [setData], from any list. */
    fun setItems(data: List<ThaiBetModel>) = setData(ArrayList(data))

    override fun getItemCount(): Int = models.size

    /**
     * The when has no else, so ThaiBetModel has exactly these two subtypes, and the numbers must
     * match onCreateViewHolder.
     */
    override fun getItemViewType(pos: Int): Int = when(models[pos]) {
        is ThaiBetModel.ThaiBetEmpty -> 1
        is ThaiBetModel.ThaiBetNumberData -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId = when(viewType) {
            1 -> R.layout.item_empty
            2 -> R.layout.item_thai_bet_number
            else -> throw IllegalArgumentException("Invalid type")
        }

        val root = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return SwipeDeleteHelper.ViewHolder(root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val vh = holder as SwipeDeleteHelper.ViewHolder
        val input = models[pos]
        val root = vh.root

        when(input) {
            is ThaiBetModel.ThaiBetEmpty -> {
                root.findViewById<ImageView>(R.id.empty_img).visibility = input.isShowIcon.let {
                    if(it) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                root.findViewById<TextView>(R.id.empty_text).text = input.text
            }
            is ThaiBetModel.ThaiBetNumberData -> {
                val itemBetNumber = root.findViewById<TextView>(R.id.item_bet_number)
                val itemBetType = root.findViewById<TextView>(R.id.item_bet_type)

                val color: Int
                val bgRes: Int

                // Special odds get the primary colour and the themed stroke; others get the text
                // colour and a gray stroke. color holds a colour resource id, which ColorUtil
                // resolves below.
                if (input.odds.isSpecial) {
                    color = R.color.colorPrimary
                    bgRes = R.drawable.shape_stroke_them_8
                } else {
                    color = R.color.colorText
                    bgRes = R.drawable.shape_stroke_gray_8
                }

                itemBetNumber.setBackgroundResource(bgRes)
                itemBetNumber.setTextColor(ColorUtil.getColor(root.context, color))
                itemBetNumber.text = input.text

                // isTj is true only for playType "TJ" with a method containing "HS" or "HE", and
                // it is passed on to formatOdds.
                val isTj = input.odds.playType == "TJ" && (input.odds.method.contains("HS") || input.odds.method.contains("HE"))
                itemBetType.text = BetTextFormatter.formatOdds(input.odds, isTj, 2)
                // The listener is replaced on each bind and keeps the view holder rather than a
                // position, so the position is read only when tapped.
                root.findViewById<ImageView>(R.id.item_bet_remove).setOnClickListener(ItemClickListener(this, vh))
            }
        }
    }

    private class ItemClickListener(private val adapter: SwipeDeleteHelper, private val holder: ViewHolder) : View.OnClickListener {
        override fun onClick(p0: View?) {
            adapter.onRemoveListener?.invoke(holder.adapterPosition)
            // The model is looked up after onRemoveListener has run, at the position read again at
            // that moment. getOrNull skips deleteListener when that position is -1 or past the
            // end.
            adapter.models.getOrNull(holder.adapterPosition)?.let { adapter.deleteListener?.invoke(it) }

        }
    }

    class ViewHolder(val root: View) : RecyclerView.ViewHolder(root)
}
