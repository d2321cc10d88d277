/*
 * Builds a read-only detail page for one Thai lottery bet passed in through the intent. When the
 * extra is a BetRecordData, onCreate turns its fields into an ordered list of ThaiDetail
 * title/value rows and hands that list to DetailAdapter on a RecyclerView. The adapter binds each
 * row to item_thai_detail as one of three variants: a plain value with an optional color, an
 * order-number row with a copy icon, or a draw-result panel. The list is filled once in onCreate
 * and only read by the adapter afterwards; if the extra is missing or of another subtype, no rows
 * or adapter are set up.
 */
package live.kotlin.code.ui.thai_lottery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.live.fox.R
import com.live.bw.R as AppR
import com.live.fox.common.BaseActivity
import com.live.fox.ui.live.ClickDispatcher
import com.live.fox.utils.DateFormatUtil
import com.live.fox.utils.StatusBarUtils
import compat.ColorUtil
import decoration.ItemDividerDecoration
import viewhelper.ViewHelp

import live.kotlin.code.entity.ThaiDetail
import live.kotlin.code.entity.ThaiLotteryBetRecord

class ThaiBetDetailsActivity : BaseActivity(){
    /**
     * Rows in display order, shared by reference with DetailAdapter, which reads it for every
     * bind.
     */
    private val details = ArrayList<ThaiDetail>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, false)
        setContentView(R.layout.activity_thai_bet_details)
        // The extra key is the string "ThaiBetDetailsActivity"; a missing extra yields null, which
        // the type check below rejects.
        val detail = intent.getParcelableExtra<ThaiLotteryBetRecord>("ThaiBetDetailsActivity")
        findViewById<TextView>(R.id.title_text).text = getString(AppR.string.betting_detail)
        findViewById<ImageView>(R.id.title_back).setOnClickListener(ClickDispatcher(this, 22))
        // Smart-cast gate: null or any other ThaiLotteryBetRecord subtype, such as Empty, leaves
        // only the title bar. Inside it, betType is used directly as an index into the
        // thai_full_tab array, so it must fall within that array's range.
        if (detail is ThaiLotteryBetRecord.BetRecordData){
            // Game type
            if (detail.lotteryType == "tgcp_official"){
                // Only the exact lotteryType "tgcp_official" gets the official title; every other
                // value, including unknown ones, takes the system title below.
                details.add(ThaiDetail(getString(AppR.string.game_name), getString(AppR.string.thai_full_title)))
            }else{
                details.add(ThaiDetail(getString(AppR.string.game_name), getString(AppR.string.thai_full_system)))
            }
            // Issue bet
            details.add(ThaiDetail(getString(AppR.string.draw_issue_number), detail.expect.toString()))
            // Total bets
            details.add(ThaiDetail(getString(AppR.string.total_bets), detail.betAmount))
            // Total quantities
            details.add(ThaiDetail(getString(AppR.string.thai_bet_amount), detail.amount))
            // Order date and time
            details.add(ThaiDetail(getString(AppR.string.betting_time), DateFormatUtil.long2String(detail.createTime)))
            // Bet type
            details.add(ThaiDetail(getString(AppR.string.betting_type), resources.getStringArray(AppR.array.thai_full_tab)[detail.betType]))
            // Bet content
            details.add(ThaiDetail(getString(AppR.string.betting_detail), ViewHelp.formatThaiLottery(Pair(detail.playType, detail.method), this).toString()))
            // Bet number
            details.add(ThaiDetail(getString(AppR.string.betting_number), detail.betNumber))
            // color and text are vals assigned in every branch, so the compiler guarantees that
            // both are set before use.
            val color: Int
            val text: String
            // awardStatus 0 is not yet drawn, 1 is lost and 2 is won.
            when (detail.awardStatus) {
                0 -> {
                    color = ColorUtil.getColor(this, R.color.colorText)
                    text = getString(AppR.string.lottery_open_prize_yet)
                }
                1 -> {
                    color = ColorUtil.getColor(this, R.color.red)
                    text = getString(AppR.string.lost)
                }
                2 -> {
                    color = ColorUtil.getColor(this, R.color.green)
                    text = getString(AppR.string.win)
                }
                else -> {
                    // Any awardStatus outside 0..2 throws from onCreate before the list is shown.
                    throw IllegalArgumentException("Error")
                }
            }
            // The result row is added only when resultNumber is non-null. isBetResult is true only
            // for settled bets (status 1 or 2), which makes the adapter split the value into prize
            // numbers; for status 0 the raw string shows as plain text.
            detail.resultNumber?.also {
                details.add(ThaiDetail(getString(AppR.string.lottery_open_result), it, isBetResult = detail.awardStatus != 0))
            }
            //Winning status
            details.add(ThaiDetail(getString(AppR.string.winning_status), text, color))

            // Bonus amount is shown only once the bet is settled, whether lost or won.
            if (detail.awardStatus != 0) {
                details.add(ThaiDetail(getString(AppR.string.bonus_amount), detail.realProfitAmount.toString()))
            }

            // An updateTime of 0 or below means no payout time, so the row is omitted.
            if (detail.updateTime > 0) {
                details.add(ThaiDetail(getString(AppR.string.bonus_time), DateFormatUtil.long2String(detail.updateTime)))
            }

            // isShowCopy routes the order number into the separate order view with a copy icon
            // instead of the normal content view.
            details.add(ThaiDetail(getString(AppR.string.transaction_order_number), detail.trn, isShowCopy = true))

            val detailsList = findViewById<RecyclerView>(R.id.item_details_list)
            detailsList.layoutManager = LinearLayoutManager(this)
            detailsList.addItemDecoration(ItemDividerDecoration())
            // The adapter is attached only after every row is added, so the first layout sees the
            // complete list without a notify call.
            detailsList.adapter = DetailAdapter(details)
        }
    }

    /**
     * Uses a single view type for all rows; which parts of item_thai_detail are shown is decided
     * per row in onBindViewHolder.
     */
    class DetailAdapter(
        private val details: ArrayList<ThaiDetail>
    ): androidx.recyclerview.widget.RecyclerView.Adapter<DetailAdapter.DetailViewHolder>(){
        override fun getItemCount(): Int = details.size

        override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
            val item = details[position]
            // Appends a colon to the title, so "Bet number" is shown as "Bet number:".
            holder.view.findViewById<TextView>(R.id.thai_detail_title).text = String.format("%s:", item.title)
            if (!item.isShowCopy) {
                holder.view.findViewById<TextView>(R.id.thai_detail_content).text = item.detail
                // A textColor of -1 means the row supplied no color and the layout's default is
                // kept; here only the winning-status row passes one.
                if (item.textColor != -1) holder.view.findViewById<TextView>(R.id.thai_detail_content).setTextColor(item.textColor)
            } else {
                holder.view.findViewById<TextView>(R.id.thai_detail_order).run {
                    visibility = View.VISIBLE
                    text = item.detail
                }
                holder.view.findViewById<ImageView>(R.id.thai_detail_copy).run {
                    visibility = View.VISIBLE
                    setOnClickListener(com.google.android.material.snackbar.a_2(14, item, holder))
                }
            }
            if (item.isBetResult) {
                holder.view.findViewById<ConstraintLayout>(R.id.item_include_thai_lottery).visibility = View.VISIBLE
                // The shared lottery-result layout also holds issue groups; hiding both leaves
                // only the prize numbers visible.
                holder.view.findViewById<Group>(R.id.issue_issue_group).visibility = View.GONE
                holder.view.findViewById<Group>(R.id.issue_current_group).visibility = View.GONE
                // The result holds the prize numbers separated by '|'
                val list = item.detail.split("|")
                // Needs at least three segments, otherwise this throws IndexOutOfBoundsException;
                // further segments are ignored. For example, "123456|789|01" fills the first prize
                // with "123456", the three-digit extra with "789" and the two-digit extra with
                // "01".
                holder.view.findViewById<TextView>(R.id.thai_full_first_prize_number).text = list[0]
                holder.view.findViewById<TextView>(R.id.thai_full_extras_three_number).text = list[1]
                holder.view.findViewById<TextView>(R.id.thai_full_extras_two_number).text = list[2]
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
            // only so the layout params resolve.
            return DetailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_thai_detail, parent, false))
        }

        class DetailViewHolder(val view: View): androidx.recyclerview.widget.RecyclerView.ViewHolder(view)
    }
}
