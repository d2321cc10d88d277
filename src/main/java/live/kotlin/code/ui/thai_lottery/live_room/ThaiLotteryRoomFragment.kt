/*
 * Lets the user build a list of lottery numbers for one draw mode and shows them in a ten-column
 * grid where each entry can be deleted. Numbers are either typed into a length-limited field or
 * generated at random after a confirm dialog. The mode is read from the fragment arguments and
 * fixes the digit count: mode 1 uses two digits and keeps the odds line, and any other mode uses
 * three digits and hides it. Every change goes through the adapter's items list followed by a
 * matching notify call. showOdds writes to oddsView, so it only works once the view exists.
 */
package live.kotlin.code.ui.thai_lottery.live_room

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.live.fox.data.entity.cp.GetLotteryPowerBean
import kotlin.random.Random
import live.kotlin.code.entity.ConfirmData
import live.kotlin.code.entity.SelectModel
import live.kotlin.code.ui.dialog.ConfirmDialogFragment

class ThaiLotteryRoomFragment() :
    Fragment(R.layout.fragment_room_after_two) {

    // The draw mode is kept in the arguments, so a recreated fragment keeps it.
    constructor(drawMode: Int) : this() {
        arguments = Bundle().apply { putInt("drawMode", drawMode) }
    }

    /**
     * Read from the arguments on each access; requireArguments throws if the fragment was built
     * with the no-argument constructor and never given arguments.
     */
    val drawMode: Int get() = requireArguments().getInt("drawMode")

    /**
     * Set in onViewCreated; showOdds writes to it, so calling showOdds before the view is created
     * fails on the uninitialized property.
     */
    lateinit var oddsView: TextView
    lateinit var odds: GetLotteryPowerBean
    /**
     * Digits a bet must have: 2 in mode 1 and 3 otherwise. It both caps typing and is checked
     * again on confirm.
     */
    var maxDigits = 0

    val adapter = RandomNumberAdapter()

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        oddsView = view.findViewById(R.id.thai_lottery_room_odds)
        val edit = view.findViewById<AppCompatEditText>(R.id.thai_lottery_room_random_edit)
        val inputHint: String
        if (drawMode == 1) {
            maxDigits = 2
            inputHint = "00~99"
        } else {
            maxDigits = 3
            oddsView.visibility = View.GONE
            view.findViewById<View>(R.id.thai_lottery_room_odds_dividing).visibility = View.GONE
            inputHint = "000~999"
        }
        // The filter only caps the length at maxDigits; shorter entries can still be typed, and
        // the confirm button rejects them.
        edit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxDigits))
        edit.hint = String.format(getString(com.live.bw.R.string.input_hit), inputHint)

        val list = view.findViewById<RecyclerView>(R.id.thai_lottery_room_random_list)
        list.adapter = adapter
        // Ten columns, so numbers wrap into rows of ten.
        list.layoutManager = GridLayoutManager(requireActivity(), 10)
        // Delete buttons report the row's current position here; the removal and the notify must
        // stay together so the grid keeps matching items.
        adapter.removeListener = { position ->
            adapter.items.removeAt(position)
            adapter.notifyItemRemoved(position)
        }

        val randomTwo = view.findViewById<TextView>(R.id.thai_lottery_room_random_two)
        // Each random button shows the count it will generate and passes the same count on to the
        // confirm dialog.
        var randomText = String.format(getString(com.live.bw.R.string.random_format), 2)
        randomTwo.text = randomText
        randomTwo.setOnClickListener { showRandomConfirm(2) }

        val randomFive = view.findViewById<TextView>(R.id.thai_lottery_room_random_five)
        randomText = String.format(getString(com.live.bw.R.string.random_format), 5)
        randomFive.text = randomText
        randomFive.setOnClickListener { showRandomConfirm(5) }

        val randomTen = view.findViewById<TextView>(R.id.thai_lottery_room_random_ten)
        randomText = String.format(getString(com.live.bw.R.string.random_format), 10)
        randomTen.text = randomText
        randomTen.setOnClickListener { showRandomConfirm(10) }

        val clearTen = view.findViewById<TextView>(R.id.thai_lottery_room_random_clear)
        // Drops typed and random numbers alike; a full rebind is used because every position goes
        // away at once.
        clearTen.setOnClickListener {
            adapter.items.clear()
            adapter.notifyDataSetChanged()
        }

        val confirm = view.findViewById<TextView>(R.id.thai_lottery_room_random_confirm)
        confirm.setOnClickListener {
            val text = edit.text?.toString().orEmpty()
            // Needs exactly maxDigits characters, so in mode 1 "5" is rejected and "05" is
            // accepted; the toast repeats the range hint.
            if (text.length != maxDigits) {
                Toast.makeText(
                    requireContext(),
                    String.format(getString(com.live.bw.R.string.input_hit), inputHint),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // Typed numbers get -1 as their color, which the adapter turns into white.
            adapter.items.add(SelectModel(text, false, -1))
            // The new item is last, so its position is size - 1.
            adapter.notifyItemInserted(adapter.items.size - 1)
            edit.setText("")
        }
    }

    fun showOdds(data: GetLotteryPowerBean) {
        odds = data

        var gameTypeName = data.customDetailName
        val infoTitle = getString(com.live.bw.R.string.odds)
        // The odds are turned into text and a trailing ".0" or ".00" is dropped, so 90.0 shows as
        // "90" while 1.95 stays "1.95".
        val oddsData = odds.lines.toString()
        val trimmedOdds = if (oddsData.endsWith(".0")) oddsData.replace(".0", "") else oddsData
        val oddsText = if (oddsData.endsWith(".00")) oddsData.replace(".00", "") else trimmedOdds

        // The odds title string sits directly before the number with no separator, after the game
        // name and a colon.
        val oddsDataText = String.format("%s:%s%s", gameTypeName, infoTitle, oddsText)
        oddsView.setText(oddsDataText)
    }

    /**
     * 显示提示,表示随机一"N"个
     */
    fun showRandomConfirm(value: Int) {
        val title = String.format(getString(com.live.bw.R.string.random_confirm), value)
        val message = String.format(getString(com.live.bw.R.string.random_tips), value)
        val data = ConfirmData(title, message)

        val dialog = ConfirmDialogFragment.newFragment(data)
        dialog.show(requireActivity().supportFragmentManager, "Confirm_Dialog_TAG")
        // Numbers are generated only when the user confirms, value of them per confirmation, each
        // appended to the end of the list.
        dialog.onConfirm = {
            val randomCeiling = if (drawMode == 1) 100 else 1000
            for (i in 0 until value) {
                // The upper bound is exclusive, giving 0..99 in mode 1 and 0..999 otherwise;
                // duplicates can occur and are all kept.
                val randomValue = Random.nextInt(0, randomCeiling).toString()
                // Pad with leading zeros up to the number of digits of the draw mode
                val randomData = when (randomValue.length) {
                    // For example, 7 becomes "07" in mode 1 and "007" in three-digit mode.
                    1 -> {
                        if (drawMode == 1) {
                            "0$randomValue"
                        } else {
                            "00$randomValue"
                        }
                    }

                    // 42 stays "42" in mode 1 but becomes "042" in three-digit mode; three-digit
                    // values pass through unchanged.
                    2 -> if (drawMode == 1) randomValue else "0$randomValue"

                    else -> randomValue

                }

                // Random numbers are drawn in the primary theme color, while typed ones show in
                // white.
                val selectModel = SelectModel(
                    randomData,
                    false,
                    ContextCompat.getColor(requireContext(), R.color.colorPrimaryThem)
                )

                adapter.items.add(selectModel)
                adapter.notifyItemInserted(adapter.items.size - 1)
            }
        }
    }

    /**
     * Inner class so it can reach requireContext. It never changes items itself: deletions go
     * through removeListener, which the fragment sets.
     */
    inner class RandomNumberAdapter : RecyclerView.Adapter<RandomNumberAdapter.RandomNumberViewHolder>() {
        var removeListener: ((position: Int) -> Unit)? = null
        /**
         * Shared with the fragment, which adds, removes and clears entries directly and must send
         * the matching notify call each time.
         */
        val items = arrayListOf<SelectModel>()

        inner class RandomNumberViewHolder(val rowView: View) : RecyclerView.ViewHolder(rowView)

        override fun getItemCount(): Int = items.size
        override fun onBindViewHolder(holder: RandomNumberViewHolder, position: Int) {
            val item = items[position]
            val rowView = holder.rowView
            rowView.findViewById<TextView>(R.id.item_thai_room_bet).apply {
                text = item.text

                // -1 means no color was chosen; as an ARGB int, -1 is also opaque white, so both
                // paths give the same result.
                if (item.textColor != -1)
                    setTextColor(item.textColor)
                else
                    setTextColor(ContextCompat.getColor(rowView.context, R.color.white))
            }

            rowView.findViewById<ImageView>(R.id.item_thai_room_delete).apply {
                // The listener is set again on every bind, replacing the one left from the
                // holder's previous row.
                setOnClickListener {
                    // adapterPosition is read at click time, not bind time, so it still points at
                    // the right row after earlier rows are removed.
                    // A row already being removed has no position any more.
                    if (holder.adapterPosition != RecyclerView.NO_POSITION) removeListener?.invoke(holder.adapterPosition)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RandomNumberViewHolder {
            // Inflated against the parent but not attached, so the grid's layout params apply to
            // the row.
            val rowView = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_thai_lottery_rom, parent, false)
            return RandomNumberViewHolder(rowView)
        }
    }
}
