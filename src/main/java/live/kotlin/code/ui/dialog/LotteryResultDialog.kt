/*
 * Lists a room's lottery draw history in a pull-to-refresh, load-more list. onViewCreated reads
 * LotteryResultParams, titles the dialog with its nick and starts the first load. loadResults
 * posts the lottery name and current page, and LotteryResultCallback fills adapter.items, stops
 * the spinners and advances page. The public adapter, refreshLayout and page are the state shared
 * with that callback.
 */
package live.kotlin.code.ui.dialog

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import base.DialogWindowLayout

import app.net2.BaseRequest

import com.live.fox.R
import com.live.fox.data.entity.LsResult
import com.live.fox.data.entity.cp.UrlBuilder
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import live.kotlin.code.entity.LotteryResultParams

class LotteryResultDialog : DialogFragment(R.layout.fragment_live_room_result), DialogWindowLayout {

    val adapter = ResultAdapter()
    var refreshLayout: SmartRefreshLayout? = null
    private var resultParams: LotteryResultParams? = null
    /**
     * Zero-based number of the next page to request; it is reset on refresh.
     */
    var page = 0
    override fun onResume() {
        super.onResume()
        // The window layout is applied again through DialogWindowLayout on every resume.
        onWindowLayout(requireDialog(), 0, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.resultParams = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("LiveRoomLotteryResult", LotteryResultParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("LiveRoomLotteryResult")
        }
        // With missing arguments the dialog closes; loadResults would also send nothing, since
        // resultParams is null.
        if (resultParams == null) {
            dismiss()
            return
        }
        view.findViewById<TextView>(R.id.lottery_result_room_title).text =
            resultParams?.nick
        val recyclerView = view.findViewById<RecyclerView>(R.id.refresh_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refresh_refresh_layout)?.apply {
            setOnRefreshListener {
                loadResults(true)
            }
            setOnLoadMoreListener {
                loadResults(false)
            }
        }
        // The first load is a refresh, so it starts at page 0 on an empty list.
        loadResults(true)
    }

    fun loadResults(refresh: Boolean) {
        // A refresh restarts at page 0 even if later pages were already loaded.
        if (refresh) {
            page = 0
        }
        resultParams?.let { resultParams ->
            val lottery = resultParams.lottery
            // The page sent is the value at call time; the field only advances when the callback
            // runs.
            val page = page
            val callback = LotteryResultCallback(refresh, this)
            val url = UrlBuilder.build(StringBuilder(), "/lottery-client/lottery/getLotteryResultHistoryByName")
            val params = BaseRequest.buildParams()
            // When lottery is null, lotteryName is left out of the parameters.
            lottery?.let { params["lotteryName"] = it }
            params["page"] = page
            BaseRequest.post("", url, params, callback)
        }
    }

    inner class ResultAdapter : RecyclerView.Adapter<ResultAdapter.ResultViewHolder>() {

        val items = ArrayList<LsResult>()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
            // Only "tgcp_live" has a row layout; any other lottery name throws once there are rows
            // to create.
            when(resultParams!!.lottery){
                "tgcp_live" ->{
                    val roomResultView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_thai_room_lottery_result, parent, false)
                    return ResultViewHolder(roomResultView)
                }
                else->{
                    throw IllegalArgumentException("type error")
                }
            }

        }

        override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
            val item = items[position]
            val itemView = holder.view
            itemView.findViewById<View>(R.id.thai_lottery_result_line).visibility =
                if (holder.layoutPosition == 0) View.GONE else View.VISIBLE
            itemView.findViewById<TextView>(R.id.thai_lottery_result_title).text = item.expect
            // The numbers are split on '|' and rejoined with spaced separators, so "1|2|3" shows
            // as "1  |  2  |  3"; a value with no bar is shown unchanged.
            val ibsnNumbers = item.tgcpNumbers.split("|")
            val builder = SpannableStringBuilder()
            ibsnNumbers.forEachIndexed() {index, number ->
                builder.append(number)
                if (index < ibsnNumbers.size - 1) {
                    builder.append("  |  ")
                }
            }

            itemView.findViewById<TextView>(R.id.thai_lottery_result_box).text =
                builder
        }

        inner class ResultViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    }
}
