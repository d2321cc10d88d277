/*
 * Loads an agent's withdrawal records page by page and exposes them, plus list status, refresh and
 * load-more flags, as observable values for a list screen. A refresh resets to page 0 and a
 * load-more asks for the page after the last loaded one. Both go through
 * requestAgentWithdrawRecord, whose success handler converts records to item models and replaces
 * or appends the list. Success and failure both end in checkRecord, which stops the refresh and
 * load-more indicators and sets the list status. The current page only advances after a request
 * succeeds, so a failed load-more can be retried for the same page.
 */
package live.kotlin.code.viewmodel

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.net2.BaseRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.live.fox.R
import com.live.fox.manager.UserManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.lang.ref.WeakReference
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.WithDrawRecordModel
import live.kotlin.code.viewmodel.uimodel.AgentRecordItemModel
import livedata.ObservableValue
import app.support.ApiConfig
import util.ListUtils
import adapter.ItemType

class AgentRecordViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) :
    BaseViewModel(lifecycleOwner) {

    /**
     * Starts at 1; checkRecord later sets 2 for an empty list and 4 otherwise.
     */
    val bindRvStatus: MutableLiveData<Int> by lazy {
        MutableLiveData(1)
    }
    val bindRecordData: ObservableValue<ArrayList<AgentRecordItemModel>> by lazy {
        ObservableValue()
    }
    /**
     * View type 0 uses the record row layout, 1 the title layout and 2 the empty view layout.
     */
    val bindItemType: ArrayList<ItemType> by lazy {
        val temp = arrayListOf<ItemType>()
        temp.add(
            ItemType(
                0,
                R.layout.item_agent_withdraw_record
            )
        )
        temp.add(
            ItemType(
                1,
                R.layout.item_agent_withdraw_record_title
            )
        )
        temp.add(
            ItemType(
                2,
                R.layout.view_empty
            )
        )
        temp
    }
    val bindItemListener: OnItemClickListener = OnItemClickListener { adapter, view, position ->
        onRecordItemClick(
            adapter,
            view,
            position
        )
    }
    val bindRecordRefreshState: ObservableValue<Boolean> by lazy { ObservableValue() }
    val bindRecordLoadMoreState: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    val bindRecordLoadMoreEnable: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }


    /**
     * A value of -1 leaves the status filter out of the request, so all statuses are queried.
     */
    var requestType = 0
    var withdrawType = 1
    /**
     * Zero-based index of the last page that loaded successfully.
     */
    private var mCurrentPage = 0
    private val mPageSize = 20

    val bindRecordRefreshListener = OnRefreshListener {
        bindRecordRefreshState.value = true
        mCurrentPage = 0
        requestAgentWithdrawRecord(mCurrentPage)
    }
    val bindRecordLoadMoreListener: OnLoadMoreListener =
        OnLoadMoreListener { onRecordLoadMore(it) }


    /**
     * Runs after every response, success or error, so the indicators never stay active.
     */
    private fun checkRecord() {
        bindRecordRefreshState.value = false
        bindRecordLoadMoreState.value = false
        val size = bindRecordData.value?.size ?: 0
        bindRvStatus.value = when (size) {
            0 -> {
                2
            }
            else -> {
                4
            }
        }
    }

    private fun onRecordLoadMore(refreshLayout: RefreshLayout) {
        // The current page only advances once the next page has been loaded
        requestAgentWithdrawRecord(mCurrentPage + 1)
    }

    private fun onRecordItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Failed records toggle their fail-reason panel on click; any other row, or no item at
        // that position, does nothing.
        val data = bindRecordData.value?.let { ListUtils.getOrNull(position, it) }
        data?.apply {
            if (withdrawalRecord?.isFail == true) {
                // A null value counts as closed, so the first click opens the panel.
                val isOpen = bindFailReasonShow.value ?: false
                bindFailReasonShow.value = !isOpen
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
        }
    }

    /**
     * With isShowDialog, the list is cleared and the status reset to 1 before the request is sent.
     */
    fun requestAgentWithdrawRecord(page: Int = 0, isShowDialog: Boolean = false) {
        if (isShowDialog) {
            bindRecordData.value = ArrayList()
            bindRvStatus.value = 1
        }
        var map = BaseRequest.buildParams()
        map["page"] = page
        map["pageSize"] = mPageSize
        // Status is only sent when a filter is chosen.
        if (requestType != -1) {
            map["status"] = requestType
        }
        map["uid"] = UserManager.getInstance().getUser().uid
        map["withdrawType"] = withdrawType
        val url = ApiConfig.getBaseUrl() + "/proxy-client/proxy/queryWithdrawRecord"
        postMapRequest<List<WithDrawRecordModel.WithDrawRecord>>(
            url,
            map,
            success = { allRecordList ->
                mCurrentPage = page
                val temp = arrayListOf<AgentRecordItemModel>()
                allRecordList?.forEach {
                    val uiModel = AgentRecordItemModel()
                    uiModel.withdrawalRecord = (it)
                    temp.add(uiModel)
                }
                bindRecordLoadMoreEnable.value = temp.size == mPageSize
                when (page) {
                    // Page 0 replaces the whole list, which drops stale rows after a refresh.
                    0 -> bindRecordData.value = (temp)
                    else -> {
                        var sourceData = bindRecordData.value
                        if (sourceData == null) {
                            bindRecordData.value = (temp)
                        } else {
                            // Appends into the existing list in place; the reassignment below
                            // publishes it again so observers see the change.
                            sourceData.addAll(temp)
                        }
                        bindRecordData.value = (sourceData)
                    }
                }
                checkRecord()
            },
            onError = {
                checkRecord()
            }
        )
    }
}
