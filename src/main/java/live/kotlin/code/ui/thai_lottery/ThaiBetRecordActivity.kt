/*
 * Shows a paged list of the current user's Thai lottery bets for one lotteryType, with date and
 * status filter views in the header. onCreate wires the header, the filter dialogs and the refresh
 * and load-more listeners, builds requestParams for today with the status mapped to a server query
 * type, and then calls loadRecords(true). loadRecords posts requestParams together with the user's
 * uid, and on success either replaces or appends rows in recordAdapter.records and advances page.
 * page and requestParams hold the state carried between loads; loadRecords reads requestParams
 * fresh on each call, so a change made to it takes effect on the next request.
 */
package live.kotlin.code.ui.thai_lottery

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.live.bw.R
import com.live.fox.R.id as ViewIds
import com.live.fox.common.BaseActivity
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.FilterDialogEntity
import com.live.fox.data.entity.FilterItemEntity
import com.live.fox.manager.UserManager
import com.live.fox.ui.dialog.FilterDialog
import com.live.fox.ui.live.ClickDispatcher
import com.live.fox.ui.login.LoginActionDispatcher
import com.live.fox.utils.DateFormatUtil
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.StatusBarUtils
import app.net2.BaseRequest
import refresh.RefreshLayout
import app.support.ApiConfig
import util.AppUtils
import com.google.gson.Gson

import java.util.Calendar

import live.kotlin.code.entity.DialogPickEntity
import live.kotlin.code.entity.ThaiLotteryBetRecord
import live.kotlin.code.entity.ThaiLotteryRecord
import live.kotlin.code.ui.main.MainActionRunnable

/**
 * Thai Lottery bet record page
 */
class ThaiBetRecordActivity: BaseActivity() {
    lateinit var lotteryType: String
    lateinit var refreshLayout: com.scwang.smartrefresh.layout.SmartRefreshLayout
    lateinit var requestParams: ThaiLotteryRecord
    lateinit var dateView: TextView
    lateinit var statusView: TextView
    /**
     * Zero-based page index: reset to 0 on refresh and incremented after each successful response.
     */
    var page = 0
    /**
     * Index into filterItems order: 0 all, 1 not yet drawn, 2 lost, 3 won.
     */
    var statusType = 0

    val recordAdapter = BetRecordAdapter()
    val filterDialog = FilterDialogEntity()
    /**
     * Filled in onCreate in the same order as the statusType indexes, with all items starting
     * unselected.
     */
    val filterItems = ArrayList<FilterItemEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, false)
        setContentView(com.live.fox.R.layout.activity_thai_bet_record)
        // The extra key contains a space; if it is missing, toString() on null stores the literal
        // text "null" as lotteryType.
        lotteryType = intent.getStringExtra("lottery type").toString()
        findViewById<ImageView>(ViewIds.title_back).setOnClickListener(ClickDispatcher(this, 23))
        // Today
        dateView = findViewById(ViewIds.thai_bet_record_date)
        // All status
        statusView = findViewById(ViewIds.thai_bet_record_status)
        dateView.text = getString(R.string.today)
        statusView.text = getString(R.string.transaction_income_all)
        // The date picker is seeded with yesterday as start and the current moment as end, while
        // the initial request below uses today's start and end timestamps.
        val startTimeCal = Calendar.getInstance()
        startTimeCal.add(Calendar.DAY_OF_MONTH, -1)
        val endTimeCal = Calendar.getInstance()
        val dialogParams = DialogPickEntity(startData = startTimeCal, endData = endTimeCal)

        dateView.setOnClickListener(com.google.android.material.snackbar.a_2(15, dialogParams, this))

        val statusDialog = FilterDialog()
        statusView.setOnClickListener(com.chad.library.adapter.base.a_2(20, statusDialog, this))
        statusDialog.listener = ThaiStatusFilterListener(this)
        // post defers the runnable to the view's message queue, so it runs after onCreate has
        // finished.
        statusView.post(MainActionRunnable(this, dialogParams, 1))

        findViewById<TextView>(ViewIds.title_text).text = getString(R.string.betting_record)
        // The view must be a SmartRefreshLayout or this cast throws ClassCastException.
        refreshLayout = findViewById<View>(ViewIds.thai_bet_record_refresh) as com.scwang.smartrefresh.layout.SmartRefreshLayout
        findViewById<RecyclerView>(ViewIds.thai_bet_record_list).run {
            layoutManager = LinearLayoutManager(this@ThaiBetRecordActivity)
            adapter = recordAdapter
        }
        refreshLayout.setOnRefreshListener(ThaiBetRecordRefreshListener(this))
        refreshLayout.setOnLoadMoreListener(LoginActionDispatcher(this, 23))
        // statusType is still 0 at this point, so the first query sends queryType 3. The other
        // values map to 0, 1 and 2, the same not-drawn, lost and won order that awardStatus uses
        // on the detail page.
        requestParams = ThaiLotteryRecord(
            lotteryType,
            DateFormatUtil.getTodayStartTimestamp(),
            DateFormatUtil.getTodayEndTimestamp(),
            page,
            // Map the selected status filter to the server's query type
            when(statusType){
                0 -> 3
                1 -> 0
                2 -> 1
                3 -> 2
                else -> throw IllegalArgumentException("Type error")
            }
        )
        filterItems.add(FilterItemEntity(getString(R.string.transaction_income_all), false))
        filterItems.add(FilterItemEntity(getString(R.string.lottery_open_prize_yet), false))
        filterItems.add(FilterItemEntity(getString(R.string.lost), false))
        filterItems.add(FilterItemEntity(getString(R.string.win), false))
        filterDialog.filterItems = filterItems
        // The first load is started before onItemClick is assigned; rows only arrive later in the
        // callback.
        loadRecords(true)
        recordAdapter.onItemClick = BetRecordClickAction(this)
    }

    /**
     * Bind view data
     */
    fun loadRecords(isRefresh: Boolean) {
        // A refresh restarts at page 0; a load-more reuses the page already advanced by the
        // previous success.
        if (isRefresh) page = 0
        requestParams.page = page
        val callback = object : JsonCallback<List<ThaiLotteryBetRecord.BetRecordData>>() {
            override fun onSuccess(code: Int, msg: String?, data: List<ThaiLotteryBetRecord.BetRecordData>?) {
                @Suppress("UNCHECKED_CAST")
                var recordList: List<ThaiLotteryBetRecord>? = data
                // The refresh or load-more animation is finished before the code is checked, so it
                // stops even when the server reports an error.
                if (isRefresh) refreshLayout.finishRefresh() else refreshLayout.finishLoadMore()
                // A non-zero code shows msg as a toast and leaves both the list and page
                // unchanged.
                if (code != 0) {
                    showToastTip(false, msg)
                } else {
                    // An empty first page becomes a single Empty placeholder row. An empty
                    // load-more adds nothing, but page still advances.
                    if (isRefresh && recordList.isNullOrEmpty())
                        recordList = AppUtils.asList(ThaiLotteryBetRecord.Empty(getString(R.string.empty_data)))
                    else {
                        // Each item is cast to BetRecordData and its betAmount is parsed as a
                        // double with the result discarded, so a non-numeric betAmount throws
                        // NumberFormatException inside onSuccess.
                        recordList?.forEach {
                            it as ThaiLotteryBetRecord.BetRecordData
                            java.lang.Double.parseDouble(it.betAmount)
                            it.realProfitAmount
                        }
                    }
                    recordList?.let {
                        val dataList = recordAdapter.records

                        // A refresh clears the list before adding; a load-more appends to what is
                        // already there.
                        if (isRefresh) dataList.clear()
                        dataList.addAll(it)
                        recordAdapter.notifyDataSetChanged()
                    }
                    // Advances after every successful response, including empty ones.
                    page++
                }
            }
        }
        callback.setUrlTag("getDraveNor")
        val params = BaseRequest.buildParams()
        // The request carries the uid from the current user plus every field of requestParams, so
        // callers change the query only by updating requestParams.
        params["uid"] = UserManager.getInstance().getUser().uid
        params["endTime"] = requestParams.endTime
        params["startTime"] = requestParams.startTime
        params["page"] = requestParams.page
        params["queryType"] = requestParams.queryType
        params["lotteryType"] = requestParams.lotteryType
        LogUtils2.debug("lotteryRecord: " + Gson().toJson(params))
        // The request is posted to the base URL plus the thai-client path, with "betThaiLottery"
        // as the request tag.
        BaseRequest.post("betThaiLottery", ApiConfig.getBaseUrl() + "/thai-client/thai/getDraveNorByUid", params, callback)
    }
}
