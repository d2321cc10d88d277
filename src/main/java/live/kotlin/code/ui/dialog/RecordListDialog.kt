/*
 * Paged bet history in a bottom-anchored dialog: onViewCreated wires a RecyclerView adapter and a
 * SmartRefreshLayout, then loadData(true) fetches page 0. Each loadData call resets or advances
 * page, posts it to getBetHistorByUid, and in the callback stops the matching spinner, replaces or
 * appends rows, and marks the end when a reply has fewer than 10 rows. The page field is shared
 * between calls, so each load-more builds on the last value set.
 */
package live.kotlin.code.ui.dialog

import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net2.BaseRequest
import app.support.ApiConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import com.live.fox.common.JsonCallback
import com.live.fox.common.MultiClickListener
import com.live.fox.data.entity.MyTouzuBean
import com.live.fox.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Bottom sheet with the user's lottery bets in pages of 10 (pull to refresh, load more through
 * MultiClickListener).
 */
class RecordListDialog : DialogFragment(R.layout.dialog_record_list) {

    private val adapter = object : BaseQuickAdapter<MyTouzuBean, BaseViewHolder>(R.layout.item_bet_record) {
        override fun convert(holder: BaseViewHolder, item: MyTouzuBean) {
            holder.setText(R.id.tv_record_title, item.nickName)
            holder.setText(R.id.tv_record_expect, item.expect)
            holder.setText(R.id.tv_record_amount, item.betAmount.toString())
            // 1 and 2 choose their own label; any other value falls to the pending one.
            holder.setText(R.id.tv_record_status, when (item.awardStatus) {
                1 -> R.string.record_won
                2 -> R.string.record_lost
                else -> R.string.record_pending
            })
        }
    }
    private var refresh: SmartRefreshLayout? = null
    var page = 0

    override fun onStart() {
        super.onStart()
        // Runs each time the dialog starts: full width, content height, pinned to the bottom over
        // a transparent background.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(R.color.transparent)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.refresh_merge_recycler_view).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@RecordListDialog.adapter
        }
        refresh = view.findViewById<SmartRefreshLayout>(R.id.refresh_merge_smart_layout).also {
            it.mRefreshListener = object : OnRefreshListener {
                override fun onRefresh(refreshLayout: SmartRefreshLayout) {
                    loadData(true)
                }
            }
            it.setOnLoadMoreListener(MultiClickListener(this, 99))
        }
        loadData(true)
    }

    /** refresh reloads the first page, otherwise the next page is appended. */
    fun loadData(refresh: Boolean) {
        // Example: a refresh gives page 0; two later load-mores give 1, then 2.
        page = if (refresh) 0 else page + 1
        val params = BaseRequest.buildParams()
        params["page"] = page
        BaseRequest.post("", ApiConfig.wayBaseUrl + "/lottery-client/lottery/getBetHistorByUid", params,
            object : JsonCallback<List<MyTouzuBean>>() {
                override fun onSuccess(code: Int, msg: String?, data: List<MyTouzuBean>?) {
                    // The parameter refresh shadows the field, hence the qualified name; with no
                    // layout (view not created) the reply is dropped.
                    val layout = this@RecordListDialog.refresh ?: return
                    if (!isAdded) return
                    // Stops the spinner before the code check, so a server error does not leave it
                    // running.
                    if (refresh) layout.finishRefresh() else layout.finishLoadMore()
                    if (code != 0) {
                        ToastUtils.show(msg)
                        return
                    }
                    val list = data ?: emptyList()
                    if (refresh) adapter.setList(list) else adapter.addData(list)
                    // A short page, e.g. 7 rows, means there is no more data and disables further
                    // load-more.
                    if (list.size < 10) layout.finishLoadMoreWithNoMoreData()
                }
            })
    }
}
