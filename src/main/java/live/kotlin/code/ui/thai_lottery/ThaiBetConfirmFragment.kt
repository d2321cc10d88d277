/*
 * Shows a full-screen confirmation list of pending bets from the BetConfirmData argument, split
 * into a normal section and a special section, each headed by a title row. onViewCreated expands
 * some bets' detail odds, builds displayList and hands that same list to BetConfirmAdapter. Each
 * click removal or amount edit therefore changes displayList, notifies the adapter and then calls
 * refreshTotals to recount. A removal is also reported through removeListener. Clicking when only
 * the last bet is left opens showClearConfirm instead. refreshTotals writes into views bound in
 * onViewCreated, so it must not run before that.
 */
package live.kotlin.code.ui.thai_lottery

import amounts.trimZeros
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseDialogFragment
import compat.ColorUtil
import com.live.fox.R
import com.live.fox.ui.dialog.CommonDialog
import com.live.fox.ui.live.ClickDispatcher
import com.live.fox.utils.FileUtils
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.StatusBarUtils
import app.support.ApiConfig
import kotlin.Pair
import util.ListUtils
import live.kotlin.code.entity.BetConfirmData
import live.kotlin.code.entity.BetConfirmModel
import live.kotlin.code.entity.InputEditConfirm
import live.kotlin.code.entity.ThaiBetModel
import live.kotlin.code.entity.ThaiLotteryDetailOdds
import live.kotlin.code.ui.dialog.InputEditDialog
import java.util.LinkedHashMap
import com.live.bw.R as BwR

/** Bet confirmation dialog built from layout/fragment_thai_bet.xml. */
class ThaiBetConfirmFragment : BaseDialogFragment<Any>(R.layout.fragment_thai_bet, false) {

    /**
     * Bound in onViewCreated; refreshTotals has a local of the same name, so it writes this view
     * through this.totalBets.
     */
    lateinit var totalBets: TextView
    lateinit var totalMoneyView: TextView
    lateinit var confirmStatusView: TextView

    /**
     * Read from the arguments in onCreate under the key "Issue number". When null, each section
     * holds only its title, so nothing is listed.
     */
    var confirmData: BetConfirmData? = null
    /**
     * Called with the bet a click removes, just before its row leaves displayList.
     */
    var removeListener: ((ThaiBetModel.ThaiBetNumberData) -> Unit)? = null

    val swipeItems = ArrayList<BetConfirmModel>()
    val swipeHelper = SwipeDeleteHelper()
    /**
     * The very list the adapter renders, so every change must be followed by a notify call. It
     * holds the normal section, then the special one, each as a title followed by its bets.
     */
    val displayList = ArrayList<BetConfirmModel>()
    /**
     * Staging lists that each start with their title; a section is copied into displayList only if
     * it holds at least one bet.
     */
    val normalItems = ArrayList<BetConfirmModel>()
    val specialItems = ArrayList<BetConfirmModel>()

    /**
     * Created once and reused if the view is rebuilt; the click handler finds and removes title
     * rows by these exact objects.
     */
    var firstTitle: BetConfirmModel.BetConfirmTitle? = null
    var secondTitle: BetConfirmModel.BetConfirmTitle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The typed getParcelable is used only on levels above TIRAMISU; lower levels take the
        // untyped call.
        confirmData = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("Issue number", BetConfirmData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("Issue number")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Kept so onResume can resize this dialog's window.
        currentDialog = dialog
        // Transparent background and no dim; touches outside the dialog do not cancel it.
        dialog.window?.setBackgroundDrawable(ColorDrawable(ColorUtil.getColor(requireContext(), R.color.transparent)))
        dialog.window?.setDimAmount(0f)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        val window = currentDialog?.window
        val p = window?.attributes
        // -1 is MATCH_PARENT, so the window fills the screen both ways; the attributes are
        // assigned back so the change takes effect.
        p?.width = -1
        p?.height = -1
        p?.let { window?.attributes = it }
    }

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.setStatusBarStyle(requireActivity(), 0)

        confirmStatusView = view.findViewById(R.id.thai_full_confirm_bet_status)
        totalBets = view.findViewById(R.id.thai_confirm_bets)
        totalMoneyView = view.findViewById(R.id.thai_confirm_total_bet_amount)

        confirmData?.let {
            view.findViewById<TextView>(R.id.thai_full_confirm_issue_current).text = String.format(
                "%s:%s",
                getString(BwR.string.draw_issue_number),
                it.expect.toString(),
            )
        }

        val listView = view.findViewById<RecyclerView>(R.id.thai_confirm_bet_number)
        listView.layoutManager = LinearLayoutManager(requireContext())

        // Cleared first so that a rebuilt view does not duplicate rows.
        displayList.clear()
        normalItems.clear()
        specialItems.clear()

        val titleNames = resources.getStringArray(BwR.array.thai_full_tab)
        if (firstTitle == null) {
            firstTitle = BetConfirmModel.BetConfirmTitle(titleNames[0])
        }
        if (secondTitle == null) {
            secondTitle = BetConfirmModel.BetConfirmTitle(titleNames[1])
        }
        normalItems.add(firstTitle!!)
        specialItems.add(secondTitle!!)
        confirmData?.betList?.forEach { rawBet ->
            if (rawBet !is ThaiBetModel.ThaiBetNumberData) return@forEach
            val odds = rawBet.odds
            val shishiOdds = odds.shyzOdds
            val jinsanOdds = odds.hmxtOdds
            // A two-note bet with both odds gets two detail rows for its number: one at the
            // same-order odds lines and one at the no-order odds lines.
            if (odds.notes == 2 && shishiOdds != null && jinsanOdds != null) {
                val detailOdds = rawBet.detailOdds
                detailOdds.clear()
                detailOdds += ThaiLotteryDetailOdds(getString(BwR.string.thai_same_order), rawBet.text, 1, shishiOdds.lines)
                detailOdds += ThaiLotteryDetailOdds(getString(BwR.string.thai_no_order_required), rawBet.text, 1, jinsanOdds.lines)
            } else if (odds.notes == 6 && jinsanOdds != null && rawBet.text.length == 3) {
                val details = ListUtils.permutations(
                    listOf(rawBet.text[0], rawBet.text[1], rawBet.text[2]),
                )
                val map = LinkedHashMap<String, ThaiLotteryDetailOdds>()
                for (group in details) {
                    var detailKey = ""
                    for (digit in group) {
                        detailKey += digit
                    }
                    // A repeat adds a note and rescales lines: if 112 comes up twice, its entry
                    // ends with notes 2 and lines twice the no-order odds lines.
                    val detail = map[detailKey]
                    if (detail == null) {
                        map[detailKey] = ThaiLotteryDetailOdds(getString(BwR.string.thai_no_order_required), detailKey, 1, jinsanOdds.lines)
                    } else {
                        detail.notes += 1
                        detail.lines = detail.notes * jinsanOdds.lines
                    }
                }
                val detailOdds = rawBet.detailOdds
                detailOdds.clear()
                for (detail in map.values) {
                    detailOdds += detail
                    LogUtils2.log("w_wwww ${detail.playName} ${detail.text} ${detail.lines} ${detail.notes}")
                }
            }
            // Every bet starts at its minimum amount; the edit dialog can change it later within
            // the min and max bounds.
            val amount = rawBet.odds.minAmount.toDouble()
            val model = BetConfirmModel.BetConfirmItem(amount, rawBet)
            if (rawBet.odds.isSpecial) {
                specialItems.add(model)
            } else {
                normalItems.add(model)
            }
        }

        // Size 2 means the title plus at least one bet; an empty section is left out, its title
        // included.
        if (normalItems.size >= 2) {
            displayList.addAll(normalItems)
        }
        if (specialItems.size >= 2) {
            displayList.addAll(specialItems)
        }
        refreshTotals()
        val adapter = BetConfirmAdapter(displayList)
        val adapterRef = adapter
        // A click removes the row only while the list is longer than needPosition: 2 with one
        // title, 3 with both. At or below that size only the last bet is left, so the clear dialog
        // opens instead.
        adapter.onItemClickListener = { index ->
            val betAmountMount = 3
            val needPosition = if (!displayList.contains(firstTitle!!)) {
                2
            } else {
                if (!displayList.contains(secondTitle!!)) {
                    2
                } else {
                    3
                }
            }
            if (displayList.size > needPosition) {
                // The clicked row is treated as a bet: it is reported, dropped, and the totals are
                // recomputed.
                val remove = displayList[index] as BetConfirmModel.BetConfirmItem
                removeListener?.invoke(remove.betInfo)
                displayList.removeAt(index)
                adapterRef.notifyDataSetChanged()
                refreshTotals()
            } else {
                showClearConfirm()
            }
            if (needPosition == betAmountMount) {
                // With both titles shown, the title of a section left empty is dropped. From [T1,
                // n1, T2, s1], removing n1 leaves size 3 with one special bet; 3 - 2 = 1, so T1
                // goes. Removing s1 leaves no special bet, so T2 goes.
                var isSpecial = false
                var specialItems = 0
                for (item in displayList) {
                    if (item is BetConfirmModel.BetConfirmItem && item.betInfo.odds.isSpecial) {
                        isSpecial = true
                        specialItems += 1
                    }
                }
                val removeAll = if (displayList.size - 2 == specialItems) {
                    true
                } else {
                    false
                }
                if (!isSpecial) {
                    secondTitle?.let { displayList.remove(it) }
                }
                if (removeAll) {
                    firstTitle?.let { displayList.remove(it) }
                }
                adapterRef.notifyDataSetChanged()
            }
        }
        // An edit opens an InputEditDialog bounded by the bet's min and max amounts. Its confirm
        // callback sets that row's amount, redraws the row and recomputes the totals.
        adapter.onItemEditListener = { index, betItem ->
            val inputEditConfirm = InputEditConfirm(
                getString(BwR.string.edit_bet_amount),
                String.format(
                    getString(BwR.string.input_tips),
                    betItem.betInfo.odds.minAmount.toString().trimZeros(),
                    betItem.betInfo.odds.maxAmount.toString().trimZeros(),
                ),
                betItem.betInfo.odds.minAmount,
                betItem.betInfo.odds.maxAmount,
            )
            val dialog = InputEditDialog().apply {
                arguments = ApiConfig.bundleOf(Pair("input edit key", inputEditConfirm))
            }
            dialog.show(requireActivity().supportFragmentManager, "input edit tag")
            dialog.onConfirm = { newAmount ->
                betItem.betAmount = newAmount.toDouble()
                adapterRef.notifyItemChanged(index)
                refreshTotals()
            }
        }
        listView.adapter = adapterRef

        val backView = view.findViewById<ImageView>(R.id.thai_bet_back)
        // Back and submit both use ConfirmButtonListener, told apart by the second argument:
        // defaultIndex 0 here and 1 for submit.
        backView.setOnClickListener(ConfirmButtonListener(this, defaultIndex))

        val clearView = view.findViewById<TextView>(R.id.thai_bet_confirm_clear)
        val drawables = clearView.compoundDrawables
        // Tints each compound drawable on the clear button with colorPrimary; sides with no
        // drawable are null and are skipped.
        drawables.forEach { drawableItem ->
            drawableItem?.let {
                val color = ColorUtil.getColor(clearView.context, R.color.colorPrimary)
                it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
        // A swipe removal drops the given position from swipeItems.
        swipeHelper.onRemoveListener = { position -> swipeItems.removeAt(position) }
        clearView.setOnClickListener(ClickDispatcher(this, 20))

        view.findViewById<TextView>(R.id.thai_bet_confirm_submit)
            .setOnClickListener(ConfirmButtonListener(this, 1))
    }

    /**
     * Asks before clearing everything; a click on the last remaining bet leads here instead of
     * removing it.
     */
    fun showClearConfirm() {
        val dialog = CommonDialog()
        dialog.setContent(
            getString(BwR.string.delete_all_number),
            getString(BwR.string.is_delete_all_number),
            null,
            null,
            ClickDispatcher(dialog, 21),
            com.google.android.material.snackbar.a_2(13, this, dialog),
        )
        dialog.show(parentFragmentManager, "common dialog")
    }

    /** Shows the issue countdown text in the panel, once its view exists. */
    fun showSecond(text: String) {
        // The guard skips countdown text that arrives before onViewCreated has bound the view.
        if (::confirmStatusView.isInitialized) confirmStatusView.text = text
    }

    /**
     * Sums betAmount times notes over bet rows only, skipping titles: amounts 10 and 5 with notes
     * 6 and 1 give 65 across 2 bets. Each figure goes on a line below its label, coloured and
     * doubled in size by spans that cover just the figure.
     */
    fun refreshTotals() {
        var totalBets = 0.0
        var betCount = 0
        for (item in displayList) {
            if (item is BetConfirmModel.BetConfirmItem) {
                totalBets += item.betAmount * item.betInfo.odds.notes
                betCount += 1
            }
        }
        val betsText = SpannableStringBuilder().apply {
            append(getString(BwR.string.bets))
            append("\n")
            append(betCount.toString())
            setSpan(
                ForegroundColorSpan(ColorUtil.getColor(requireContext(), R.color.colorPrimaryThem)),
                length - betCount.toString().length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setSpan(RelativeSizeSpan(2f), length - betCount.toString().length, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        this.totalBets.text = betsText

        val amountText = SpannableStringBuilder().apply {
            val amount = FileUtils.formatAmount(totalBets)
            append(getString(BwR.string.total_amount))
            append("\n")
            append(amount)
            setSpan(
                ForegroundColorSpan(ColorUtil.getColor(requireContext(), R.color.colorPrimaryThem)),
                length - amount.length,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setSpan(RelativeSizeSpan(2f), length - amount.length, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        totalMoneyView.text = amountText
    }

    companion object {
        /**
         * Second argument passed to the back button's ConfirmButtonListener.
         */
        const val defaultIndex = 0
    }
}
