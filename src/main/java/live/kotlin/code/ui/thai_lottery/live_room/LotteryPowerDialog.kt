/*
 * Shows a list of lottery plays passed in through the fragment arguments, each row with a name and
 * odds, and closes after a pick or after a tap on the close icon. newInstance stores the list in
 * the arguments under "powers". onViewCreated reads the list back, wraps it in LotteryPowerAdapter
 * and sets the adapter's onItemClick to pass the bean to onPowerSelected and then dismiss.
 * ThaiBetFragment also uses the adapter, as a grid with its own onItemClick.
 */
package live.kotlin.code.ui.thai_lottery.live_room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.live.fox.data.entity.cp.GetLotteryPowerBean
import live.kotlin.code.ui.dialog.DialogClickListener

/**
 * Lists the plays (lottery powers, argument "powers") of the Thai room lottery with their odds; the
 * chosen play goes to [onPowerSelected].
 */
class LotteryPowerDialog : DialogFragment(R.layout.dialog_lottery_power) {

    /** Play rows: name and odds; a tap reports the play and its position. */
    class LotteryPowerAdapter(val items: ArrayList<GetLotteryPowerBean>) :
        RecyclerView.Adapter<LotteryPowerAdapter.LotteryPowerViewHolder>() {

        /**
         * Owners assign this to receive the tapped bean and its adapter position. This dialog uses
         * it to report and dismiss, and ThaiBetFragment uses it to toggle the selection.
         */
        var onItemClick: ((GetLotteryPowerBean, Int) -> Unit)? = null

        class LotteryPowerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.tv_power_name)
            val odds: TextView = view.findViewById(R.id.tv_power_odds)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LotteryPowerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_lottery_power, parent, false)
        )

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: LotteryPowerViewHolder, position: Int) {
            val bean = items[position]
            holder.name.text = bean.customDisplayName ?: bean.playName
            holder.odds.text = bean.lines.toString()
            // The row's selected state is set from bean.isCheck on every bind. After a caller
            // flips isCheck it must notify the item so the row redraws, as ThaiBetFragment does.
            holder.itemView.isSelected = bean.isCheck
            holder.itemView.setOnClickListener(DialogClickListener(bean, 4, holder, this))
        }
    }

    /**
     * This is called with the chosen play before dismiss. It lives only in this instance and is
     * not stored in the arguments, so a dialog recreated by the system has it unset until someone
     * assigns it again.
     */
    var onPowerSelected: ((GetLotteryPowerBean) -> Unit)? = null

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing "powers" argument gives an empty list, so the dialog opens with no rows
        // instead of failing the cast.
        val powers = arguments?.getSerializable("powers") as ArrayList<GetLotteryPowerBean>? ?: ArrayList()
        val adapter = LotteryPowerAdapter(powers)
        adapter.onItemClick = { bean, _ ->
            onPowerSelected?.invoke(bean)
            dismiss()
        }
        view.findViewById<RecyclerView>(R.id.rv_lottery_power).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        view.findViewById<View>(R.id.iv_lottery_power_close).setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * The list goes into the arguments rather than a field, so a recreated dialog can read it
         * again in onViewCreated.
         */
        fun newInstance(powers: ArrayList<GetLotteryPowerBean>) = LotteryPowerDialog().apply {
            arguments = Bundle().apply { putSerializable("powers", powers) }
        }
    }
}
