/*
 * Backs a two-tab screen of roulette spin records, one tab for the "free" list and one for the
 * "coin" list. Each tab has its own list, paging cursor and bound UI state. Both tabs post to the
 * same endpoint and differ only by rouletteType. A null cursor makes the next response replace the
 * list, while a cursor appends the response after the current items. initdata loads only the free
 * tab, and the coin tab first loads when its tab button is clicked while its list is empty.
 */
package live.kotlin.code.viewmodel

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import adapter.ItemType

import app.support.ApiConfig

import com.live.fox.R
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import refreshlisteners.OnRefreshListener

import java.lang.ref.WeakReference

import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.BigSpinRecordEntity

import livedata.StateLiveData

import app.net2.BaseRequest

class BigSpinRecordsViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {


    val bindDialogDismiss by lazy { StateLiveData(false) }
    /**
     * Selected tab: onClick sets 0 for the free tab and 1 for the coin tab, so the default 0
     * matches initdata loading the free list.
     */
    val bindTabPos by lazy { StateLiveData(0) }


    //免费
    val bindFreeRecordData by lazy { StateLiveData<ArrayList<BigSpinRecordItemModel>>() }
    /**
     * Paging cursor holding the recordId of the last free record received. When it is null, the
     * next response replaces the list instead of appending.
     */
    private var freeRecordRecordId: Long? = null
    val bindFreeRecordItemType by lazy {
        val list = ArrayList<ItemType>()
        list.add(ItemType(0, R.layout.item_big_spin_record))
        list
    }

    /**
     * Clearing the cursor first makes getFreeRecord fetch the first page and replace the whole
     * list.
     */
    val bindFreeRecordRefreshListener = OnRefreshListener {
        freeRecordRecordId = null
        getFreeRecord()
    }

    val bindFreeRecordRvStatus by lazy { StateLiveData<Int>(1) }
    val bindFreeRecordRefreshState by lazy { StateLiveData(false) }
    val bindFreeRecordLoadMore by lazy { MutableLiveData<Boolean>() }
    /**
     * Turned on only after a response of exactly 20 records, so a short or empty page stops
     * further paging.
     */
    val bindFreeRecordLoadMoreEnable by lazy { MutableLiveData(false) }
    val bindFreeRecordRefreshEnable by lazy { StateLiveData(true) }
    /**
     * Ignored while the cursor is null, which is the case before any load and after an empty page,
     * since lastOrNull then yields null.
     */
    val bindFreeRecordLoadMoreListener = OnLoadMoreListener {
        if (freeRecordRecordId != null) {
            getFreeRecord()
        }
    }

    //现金
    val bindCoinRecordData by lazy { StateLiveData<ArrayList<BigSpinRecordItemModel>>() }
    private var coinRecordId: Long? = null

    val bindCoinRecordItemType by lazy {
        val list = ArrayList<ItemType>()
        list.add(ItemType(0, R.layout.item_big_spin_record))
        list
    }
    val bindCoinRecordRefreshListener = OnRefreshListener {
        coinRecordId = null
        getCoinRecord()
    }

    val bindCoinRecordRvStatus by lazy { StateLiveData<Int>(1) }
    val bindCoinRecordRefreshState by lazy { StateLiveData(false) }
    val bindCoinRecordLoadMore by lazy { MutableLiveData<Boolean>() }
    val bindCoinRecordLoadMoreEnable by lazy { MutableLiveData(false) }
    val bindCoinRecordRefreshEnable by lazy { StateLiveData(true) }
    val bindCoinRecordLoadMoreListener = OnLoadMoreListener {
        if (coinRecordId != null) {
            getCoinRecord()
        }
    }

    /**
     * Runs after both success and error. It sets status 2 for a null or empty list and 4
     * otherwise, then stops the refresh and load-more indicators.
     */
    private fun closeCoinRecordState() {
        val len = bindCoinRecordData.value?.size ?: 0
        bindCoinRecordRvStatus.value = if (len == 0) 2 else 4
        bindCoinRecordRefreshState.value = false
        bindCoinRecordLoadMore.value = false
    }

    private fun closeFreeRecordState() {
        val len = bindFreeRecordData.value?.size ?: 0
        bindFreeRecordRvStatus.value = if (len == 0) 2 else 4
        bindFreeRecordRefreshState.value = false
        bindFreeRecordLoadMore.value = false
    }


    /**
     * Posts rouletteType 1 and, when a cursor exists, the cursor as recordId.
     */
    fun getCoinRecord() {
        val url = ApiConfig.getBaseUrl() + "/roulette-client/roulette/getRouletteRecord"
        val requestModel = BaseRequest.buildParams()
        requestModel["rouletteType"] = 1
        coinRecordId?.let { requestModel["recordId"] = it }
        // Example: the first call has no cursor, and 20 records replace the list, set the cursor
        // to the 20th recordId and enable load-more. A following page of 7 is appended, giving 27
        // items, and disables load-more.
        postMapRequest<ArrayList<BigSpinRecordEntity>>(url, requestModel, success = { listTmpModel ->
            val listModel = ArrayList<BigSpinRecordItemModel>()
            listTmpModel?.forEach {
                listModel.add(BigSpinRecordItemModel(it))
            }
            val records = bindCoinRecordData.value

            if (coinRecordId != null && records != null) {
                // The existing list is mutated in place and then reassigned, so observers of the
                // LiveData are notified of the appended items.
                records.addAll(listModel)
                bindCoinRecordData.value = records
            } else {
                bindCoinRecordData.value = listModel
            }
            coinRecordId = listTmpModel?.lastOrNull()?.recordId
            // a full page of 20 means more records may follow
            bindCoinRecordLoadMoreEnable.value = (listTmpModel?.size ?: 0) == 20
            closeCoinRecordState()
        }, onError = {
            closeCoinRecordState()
        })

    }

    /**
     * Same flow as getCoinRecord, but with rouletteType 2 and the free-tab list, cursor and
     * states.
     */
    fun getFreeRecord() {
        val url = ApiConfig.getBaseUrl() + "/roulette-client/roulette/getRouletteRecord"
        val requestModel = BaseRequest.buildParams()
        requestModel["rouletteType"] = 2
        freeRecordRecordId?.let { requestModel["recordId"] = it }
        postMapRequest<ArrayList<BigSpinRecordEntity>>(url, requestModel, success = { listTmpModel ->
            val listModel = ArrayList<BigSpinRecordItemModel>()
            listTmpModel?.forEach {
                listModel.add(BigSpinRecordItemModel(it))
            }
            val records = bindFreeRecordData.value

            if (freeRecordRecordId != null && records != null) {
                records.addAll(listModel)
                bindFreeRecordData.value = records
            } else {
                bindFreeRecordData.value = listModel
            }
            freeRecordRecordId = listTmpModel?.lastOrNull()?.recordId
            // a full page of 20 means more records may follow
            bindFreeRecordLoadMoreEnable.value = (listTmpModel?.size ?: 0) == 20
            closeFreeRecordState()
        }, onError = {
            closeFreeRecordState()
        })

    }





    /**
     * Loads only the free tab, because it is the tab selected by default.
     */
    fun initdata() {
        getFreeRecord()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.coinSpinReocrdTabBtn -> {
                val pos = bindTabPos.value

                // A click on the tab that is already selected changes nothing.
                if (pos != null && pos == 1) {
                } else {
                    bindTabPos.value = 1
                    val list = bindCoinRecordData.value
                    // A fetch happens only if the coin list was never loaded or came back empty;
                    // otherwise its pages already loaded are kept. Status 1 is set before the
                    // request.
                    val isEmpty = list == null || list.isEmpty()
                    if (isEmpty) {
                        bindCoinRecordRvStatus.value = 1
                        getCoinRecord()
                    }
                }
            }

            R.id.freeSpinRecordTabBtn -> {
                val pos = bindTabPos.value

                // A click on the tab that is already selected changes nothing.
                if (pos != null && pos == 0) {
                } else {
                    bindTabPos.value = 0
                    val list = bindFreeRecordData.value
                    // A fetch happens only if the free list is null or empty; otherwise its pages
                    // already loaded are kept. Status 1 is set before the request.
                    val isEmpty = list == null || list.isEmpty()
                    if (isEmpty) {
                        bindFreeRecordRvStatus.value = 1
                        getFreeRecord()
                    }
                }
            }

        }
    }

}
