/*
 * Backs a three-tab message screen: notices, system letters and private letter conversations, plus
 * the list of letters in one chat. Each list is fetched page by page from center-client endpoints,
 * using a sendTime cursor. Each page is wrapped into item models and handed to observable fields
 * that the views bind to. In edit mode on tabs 1 and 2, rows are selected into an id-keyed map,
 * and the select-all, mark-read and delete actions read that map and send one status-change
 * request. The close*State methods run after loads and changes to settle the refresh and load-more
 * flags and the right-hand title, and that title logic can also switch edit mode off.
 */
package live.kotlin.code.viewmodel

import app.ui.AppContextHolder
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import livedata.ObservableValue
import com.aitsuki.swipe.SwipeMenuRecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.live.bw.R
import com.live.fox.R.id as ViewIds
import com.live.fox.utils.ToastUtils
import app.support.ApiConfig
import e5.postMapRequest
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import live.kotlin.code.activity.ChatDetailActivity
import live.kotlin.code.activity.MessageDetailActivity
import live.kotlin.code.base.BaseViewModel
import live.kotlin.code.entity.MsgUnReadInfo
import live.kotlin.code.entity.NoticeBean
import live.kotlin.code.entity.UserLetterInfo
import refreshlisteners.OnRefreshListener
import refreshlisteners.RefreshLayoutBinder
import app.net2.BaseRequest
import kotlinx.coroutines.launch
import util.ListUtils
import util.GsonHolder
import adapter.ItemType

/**
 * The lifecycle owner is held weakly. When it is a Context it is also used to start detail
 * screens; otherwise AppContextHolder supplies the context.
 */
class MessageViewModel(lifecycleOwner: WeakReference<LifecycleOwner>) : BaseViewModel(lifecycleOwner) {

    /**
     * The conversation last opened from the letter list. updateEnterLetter writes new content and
     * a send time into it so that its list row can show them.
     */
    private var enterLetter: UserLetterInfo? = null
    /**
     * True only when the last chat detail page held exactly 20 letters.
     */
    internal var letterDetailCanLoadMore: Boolean = false

    /**
     * A view is held directly here, which is why the static field leak lint warning is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    var mNoticeRv: SwipeMenuRecyclerView? = null

    @SuppressLint("StaticFieldLeak")
    var mSystemRv: SwipeMenuRecyclerView? = null

    @SuppressLint("StaticFieldLeak")
    var mUserLetterRv: SwipeMenuRecyclerView? = null

    /**
     * The sendTime of the last notice on the latest page. A null value makes
     * bindLoadNoticeMoreListener do nothing, and makes the next getNotice call replace the list
     * instead of appending to it.
     */
    internal var noticeTimestamp: Long? = null
    /**
     * The chat partner. Its uid is sent as otherUid by getUserLetterInfo and as destUid by
     * doSendLetterApi; either key is left out when it is null.
     */
    var otherUserInfo: UserLetterInfo? = null
    /**
     * Kept apart from bindSystemLoadMoreEnable so that updateEdit can restore paging after edit
     * mode had turned it off.
     */
    internal var systemCanLoadMore: Boolean = false
    /**
     * The cursor for system letters, with the same rules as noticeTimestamp.
     */
    internal var systemTimestamp: Long? = null
    internal var userLetterCanLoadMore: Boolean = false
    /**
     * The sendTime of the oldest letter shown in the chat. It is taken from the first item of a
     * page because detail pages are prepended.
     */
    internal var userLetterDetailTimestamp: Long? = null
    /**
     * The cursor for the conversation list, with the same rules as noticeTimestamp.
     */
    internal var userLetterTimestamp: Long? = null

    /**
     * Tab index: 0 for llNotice, 1 for llSystem and 2 for llPrivate, set by onClick through
     * updateTabPos. Most methods below branch on it.
     */
    val bindTabPos: ObservableValue<Int> by lazy { ObservableValue<Int>() }
    /**
     * The edit state of the tab shown, copied from bindSystemEdit or bindPrivateEdit by
     * updateEdit. updateRightTitle can force it off.
     */
    val bindEdit: ObservableValue<Boolean> by lazy { ObservableValue<Boolean>() }
    /**
     * The shared select-all flag, copied from the select-all flag of the current tab.
     */
    val bindSelectAll: ObservableValue<Boolean> by lazy { ObservableValue<Boolean>() }
    /**
     * Either empty or the edit or accomplished string, chosen by updateRightTitle.
     */
    val bindRightTitle: ObservableValue<String> by lazy { ObservableValue<String>() }
    val bindUnReadInfo: ObservableValue<MsgUnReadInfo> by lazy { ObservableValue<MsgUnReadInfo>() }

    // notice
    val bindNoticeData: ObservableValue<ArrayList<CommonMsgItemModel>> by lazy { ObservableValue<ArrayList<CommonMsgItemModel>>() }
    // The view types (layouts) of the list, kept beside the class in MessageViewModelBindNoticeItemType2.kt.
    val bindNoticeItemType: ArrayList<ItemType> get() = live.kotlin.code.viewmodel.bindNoticeItemType

    /**
     * Toggles only the row's bindSelect. Notices have no edit map, so this selection reaches no
     * request.
     */
    val bindNoticeItemClickListener = OnItemClickListener { _, _, position ->
        val item: CommonMsgItemModel? = ListUtils.getItemOrNull(position, bindNoticeData.value)
        // A position with no item gives null, and nothing happens.
        item?.let {
            it.bindSelect.k(it.bindSelect.value != true)
        }
    }

    /**
     * Handles only itemRoot. An unread notice (status 0) is reported through changeNoticeRead, and
     * the detail screen opens whatever the status is.
     */
    val bindNoticeChildClickListener = OnItemChildClickListener { _, view, position ->
        val item: CommonMsgItemModel? = ListUtils.getItemOrNull(position, bindNoticeData.value)
        item?.info?.let { info ->
            if (view.id == ViewIds.itemRoot) {
                if (info.status == 0) {
                    changeNoticeRead(info)
                }
                // A null owner, or one that is not a Context such as a Fragment, falls back to the
                // app context.
                val context = lifecycleOwner.get() as? Context ?: AppContextHolder.getContext()
                val intent = Intent(context, MessageDetailActivity::class.java)
                intent.putExtra("info", info)
                // Started from the screen that shows the list (the app context would need a new task).
                context?.startActivity(intent)
            }
        }
    }

    val bindNoticeRefreshListener = RefreshLayoutBinder { }
    val bindNoticeRvStatus: ObservableValue<Int> by lazy { ObservableValue<Int>() }
    val bindNoticeRefreshState: ObservableValue<Boolean> by lazy { ObservableValue<Boolean>() }
    /**
     * closeState resets this to false after each notice page.
     */
    val bindNoticeLoadMore: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val bindNoticeLoadMoreEnable: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val bindNoticeRefreshEnable: ObservableValue<Boolean> by lazy { ObservableValue<Boolean>() }

    /**
     * A null cursor, before the first page or after an empty one, makes load-more do nothing.
     */
    val bindLoadNoticeMoreListener = OnRefreshListener {
        if (noticeTimestamp != null)
            getNotice()
    }

    // system
    internal val bindSystemEdit: ObservableValue<Boolean> by lazy { ObservableValue<Boolean>() }
    /**
     * Selected system letters keyed by letterId as a Long. A letter with a null letterId never
     * enters it. doDelete and markRead take their targets from here.
     */
    internal val systemEditMap = HashMap<Long, NoticeBean>()
    private val bindSystemSelectAll: ObservableValue<Boolean> by lazy { ObservableValue<Boolean>() }
    val bindSystemData: ObservableValue<ArrayList<CommonMsgItemModel>> by lazy { ObservableValue<ArrayList<CommonMsgItemModel>>() }
    // The view types (layouts) of the list, kept beside the class in MessageViewModelBindSystemItemType2.kt.
    val bindSystemItemType: ArrayList<ItemType> get() = live.kotlin.code.viewmodel.bindSystemItemType

    /**
     * Toggles the row, then adds or removes its letterId in systemEditMap, then compares counts.
     * Example: with 5 rows and 4 selected, clicking the fifth makes the map size 5, equal to the
     * list size, so select-all turns on.
     */
    val bindSystemItemClickListener = OnItemClickListener { _, _, position ->
        val item: CommonMsgItemModel? = ListUtils.getItemOrNull(position, bindSystemData.value)
        item?.let {
            it.bindSelect.k(it.bindSelect.value != true)
            doSystemSelectOrRemove(it.info)
            checkSystemSelectAll()
        }
    }

    /**
     * Each action wraps the single letter in a list because the request methods take lists.
     */
    val bindSystemChildClickListener = OnItemChildClickListener { _, view, position ->
        val item: CommonMsgItemModel? = ListUtils.getItemOrNull(position, bindSystemData.value)
        item?.info?.let { it1 ->
            val list = ArrayList<NoticeBean>()
            list.add(it1)
            when (view.id) {
                // An unread letter is marked read with the default type 1 and no loading overlay
                // (isDoAll is false). The detail screen opens either way.
                ViewIds.itemRoot -> {
                    if (it1.status == 0)
                        systemMsgReadOrDelete(list)
                    val context = lifecycleOwner.get() as? Context ?: AppContextHolder.getContext()
                    val intent = Intent(context, MessageDetailActivity::class.java)
                    intent.putExtra("info", it1)
                    context?.startActivity(intent)
                }

                // Type 2 deletes the letter. isDoAll shows loading and clears the whole selection
                // afterwards.
                ViewIds.tvDelMsg -> {
                    systemMsgReadOrDelete(list, 2, isDoAll = true)
                }

                ViewIds.tvMarkRead -> {
                    if (it1.status != 0) {
                        it1.status = 1
                        mSystemRv?.a()
                        lifecycleOwner.get()?.let {
                            it.lifecycleScope.launch(Dispatchers.IO) {
                            }
                        }
                    } else {
                        // An unread letter goes through the read request. clearEdit also empties
                        // the selection once the request's block runs.
                        systemMsgReadOrDelete(list, clearEdit = true, isDoAll = true)
                    }
                }
            }
        }
    }

    val bindSystemRefreshEnable: ObservableValue<Boolean> by lazy { ObservableValue<Boolean>() }
    val bindSystemRefreshListener = RefreshLayoutBinder { }
    val bindSystemRvStatus: ObservableValue<Int> by lazy { ObservableValue<Int>() }
    val bindSystemRefreshState: ObservableValue<Boolean> by lazy { ObservableValue<Boolean>() }
    val bindSystemLoadMore: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val bindSystemLoadMoreEnable: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Same guard as the notice list: without a cursor there is nothing to page from.
     */
    val bindLoadSystemMoreListener = OnRefreshListener {
        if (systemTimestamp != null)
            getSystemLetter()
    }

    // private letter - letter list
    internal val userLetterEditMap = HashMap<Long, UserLetterInfo>()
    /**
     * Private, so it reaches the view only through bindSelectAll, by way of updateEdit and
     * checkUserLetterSelectAll.
     */
    private val bindUserLetterSelectAll: ObservableValue<Boolean> by lazy { ObservableValue<Boolean>() }
    /**
     * One item per conversation. removeUserLetter matches rows by uid.
     */
    val bindUserLetterData: ObservableValue<ArrayList<UserLetterItemModel>> by lazy { ObservableValue<ArrayList<UserLetterItemModel>>() }
    // The view types (layouts) of the list, kept beside the class in MessageViewModelBindUserLetterItemType2.kt.
    val bindUserLetterItemType: ArrayList<ItemType> by lazy { live.kotlin.code.viewmodel.bindUserLetterItemType() }

    val bindUserLetterItemClickListener = OnItemClickListener { _, _, position ->
        // 1. edit status, change select status
        // 2. add to / remove from the edit map
        // 3. check select all status
        val item: UserLetterItemModel? = ListUtils.getItemOrNull(position, bindUserLetterData.value)
        item?.let {
            it.bindSelect.k(it.bindSelect.value != true)
            // Keyed by uid, so each conversation is at most one entry.
            doUserLetterSelectOrRemove(it.info)
            checkUserLetterSelectAll()
        }
    }

    /**
     * Actions work on the whole conversation, identified by the other user's uid.
     */
    val bindUserLetterChildClickListener = OnItemChildClickListener { _, view, position ->
        val item: UserLetterItemModel? = ListUtils.getItemOrNull(position, bindUserLetterData.value)
        item?.info?.let { it1 ->
            val list = ArrayList<UserLetterInfo>()
            list.add(it1)
            when (view.id) {
                ViewIds.itemRoot -> {
                    if (it1.status == 0)
                        // A conversation with unread letters (status 0) is marked read quietly
                        // before the chat opens.
                        userLetterReadOrDelete(list)
                    // Stored before opening the chat so that updateEnterLetter can later change
                    // this same row.
                    enterLetter = it1
                    val context = lifecycleOwner.get() as? Context ?: AppContextHolder.getContext()
                    val intent = Intent(context, ChatDetailActivity::class.java)
                    intent.putExtra("info", it1)
                    context?.startActivity(intent)
                }

                ViewIds.tvDelMsg -> {
                    // Type 2 sends the uid through changeLetterStatusByOtherUid. The row is then
                    // dropped by removeUserLetter.
                    userLetterReadOrDelete(list, 2, isDoAll = true)
                }

                ViewIds.tvMarkRead -> {
                    if (it1.status != 0) {
                        it1.status = 1
                        mSystemRv?.a()
                        lifecycleOwner.get()?.let {
                            it.lifecycleScope.launch(Dispatchers.IO) {
                            }
                        }
                    } else
                        userLetterReadOrDelete(list, clearEdit = true, isDoAll = true)
                }
            }
        }
    }

    val bindUserLetterRvStatus: ObservableValue<Int> by lazy { ObservableValue<Int>() }
    val bindUserLetterRefreshState: ObservableValue<Boolean> by lazy { ObservableValue<Boolean>() }
    val bindUserLetterLoadMore: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val bindUserLetterLoadMoreEnable: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val bindUserLetterRefreshEnable: ObservableValue<Boolean> by lazy { ObservableValue<Boolean>() }

    /**
     * Same cursor guard as the other lists.
     */
    val bindLoadUserLetterMoreListener = OnRefreshListener {
        if (userLetterTimestamp != null)
            getUserLetter()
    }

    // private letter - chat detail
    internal val bindPrivateEdit: ObservableValue<Boolean> by lazy { ObservableValue<Boolean>() }
    /**
     * The chat input. sendMsg trims it before anything is sent.
     */
    val bindMsgContent: ObservableValue<String> by lazy { ObservableValue<String>() }
    val bindLetterDetailRefreshState: ObservableValue<Boolean> by lazy { ObservableValue<Boolean>() }
    val bindLetterDetailRefreshEnable: ObservableValue<Boolean> by lazy { ObservableValue<Boolean>() }
    /**
     * Chat letters in order from oldest to newest. Each item's mItemType selects one of the
     * layouts in bindLetterDetailItemType.
     */
    val bindLetterDetailData: ObservableValue<ArrayList<UserLetterItemModel>> by lazy { ObservableValue<ArrayList<UserLetterItemModel>>() }
    /**
     * Set to true only after a first detail page, never after an older page is prepended.
     */
    val bindRecyclerToLast: ObservableValue<Boolean> by lazy { ObservableValue<Boolean>() }
    // The view types (layouts) of the list, kept beside the class in MessageViewModelBindLetterDetailItemType2.kt.
    val bindLetterDetailItemType: ArrayList<ItemType> get() = live.kotlin.code.viewmodel.bindLetterDetailItemType

    /**
     * Tapping the tab already shown does nothing. Switching runs updateEdit without isClick, which
     * resyncs the shared edit and select-all flags for the new tab and updates the title.
     */
    private fun updateTabPos(pos: Int) {
        if (bindTabPos.value != pos) {
            bindTabPos.k(pos)
            updateEdit()
        }
    }

    /**
     * isClick true toggles the edit flag of the current tab; false only copies that tab's state
     * into the shared flags. Tab 0 only ever turns edit off.
     */
    fun updateEdit(isClick: Boolean = false) {
        when (bindTabPos.value) {
            0 -> {
                if (bindEdit.value == true) {
                    bindEdit.k(false)
                }
            }

            // Leaving edit mode empties userLetterEditMap and unselects every row, so the next
            // edit session starts with nothing chosen.
            2 -> {
                var needEdit = bindPrivateEdit.value ?: false
                if (isClick) {
                    needEdit = !needEdit
                    bindPrivateEdit.k(needEdit)
                    if (!needEdit) {
                        userLetterEditMap.clear()
                        bindUserLetterSelectAll.k(false)
                        bindSelectAll.k(false)
                        for (item in bindUserLetterData.value ?: emptyList()) {
                            if (item.bindSelect.value == true)
                                item.bindSelect.k(false)
                        }
                    }
                } else {
                    // not a click, only update select all status
                    bindSelectAll.k(bindUserLetterSelectAll.value)
                }
                // bindEdit is handed the new state only when it differs.
                if (bindEdit.value != needEdit)
                    bindEdit.k(needEdit)
                if (isClick)
                    // After a toggle the current list is passed to bindUserLetterData.k again, so
                    // bound rows can pick up the new edit state.
                    bindUserLetterData.k(bindUserLetterData.value)
            }

            // The system tab follows the same toggle steps. Load-more is also switched off during
            // edit, because new rows would upset the count comparison in checkSystemSelectAll.
            1 -> {
                var needEdit = bindSystemEdit.value ?: false
                if (isClick) {
                    needEdit = !needEdit
                    bindSystemEdit.k(needEdit)
                    if (!needEdit) {
                        systemEditMap.clear()
                        bindSystemSelectAll.k(false)
                        bindSelectAll.k(false)
                        for (item in bindSystemData.value ?: emptyList()) {
                            if (item.bindSelect.value == true)
                                item.bindSelect.k(false)
                        }
                    }
                } else {
                    // not a click, only update select all status
                    bindSelectAll.k(bindSystemSelectAll.value)
                }
                if (bindEdit.value != needEdit)
                    bindEdit.k(needEdit)
                if (isClick) {
                    bindSystemData.k(bindSystemData.value)
                }

                if (needEdit) {
                    bindSystemLoadMoreEnable.value = false
                } else {
                    // When edit mode ends, load-more goes back to the value the last page decided.
                    bindSystemLoadMoreEnable.value = systemCanLoadMore
                }
            }

            2 -> {
                var needEdit = bindPrivateEdit.value ?: false
                if (isClick) {
                    needEdit = !needEdit
                    bindPrivateEdit.k(needEdit)
                }
                if (bindEdit.value != needEdit)
                    bindEdit.k(needEdit)
                if (isClick)
                    bindUserLetterData.k(bindUserLetterData.value)
                if (needEdit) {
                    bindUserLetterLoadMoreEnable.value = false
                } else {
                    bindUserLetterLoadMoreEnable.value = userLetterCanLoadMore
                }
            }
        }
        // Runs for every tab. With one row or none it forces edit mode off again.
        updateRightTitle()
    }

    /**
     * Tab 0 has no select-all.
     */
    private fun selectAll() {
        when (bindTabPos.value) {
            1 -> {
                systemSelectAll()
            }

            2 -> {
                userLetterSelectAll()
            }
        }
    }

    /**
     * Only selected entries that are still unread (status 0) are sent. Example: with 3 selected
     * and 2 of them already read, the request carries 1 letter. If none are unread, a toast asks
     * for a selection instead.
     */
    private fun markRead() {
        when (bindTabPos.value) {
            1 -> {
                var hasUnRead = false
                val readIdList = ArrayList<NoticeBean>()
                for (item in systemEditMap.values) {
                    if (item.status == 0) {
                        hasUnRead = true
                        readIdList.add(item)
                    }
                }
                if (hasUnRead)
                    // isDoAll shows loading, and afterwards the selection is cleared and the state
                    // closed.
                    systemMsgReadOrDelete(readIdList, isDoAll = true)
                else
                    ToastUtils.show(AppContextHolder.getContext()?.getString(R.string.msg_select_at_least_1) ?: "")
            }
            2 -> {
                var hasUnRead = false
                val readOtherUidList = ArrayList<UserLetterInfo>()
                for (item in userLetterEditMap.values) {
                    if (item.status == 0) {
                        hasUnRead = true
                        readOtherUidList.add(item)
                    }
                }
                if (hasUnRead)
                    userLetterReadOrDelete(readOtherUidList, isDoAll = true)
                else
                    ToastUtils.show(AppContextHolder.getContext()?.getString(R.string.msg_select_at_least_1) ?: "")
            }
        }
    }

    /**
     * Sends every selected entry with type 2. An empty selection only shows the toast.
     */
    private fun doDelete() {
        when (bindTabPos.value) {
            1 -> {
                val systemList = ArrayList<NoticeBean>()
                for (item in systemEditMap.values) {
                    systemList.add(item)
                }
                if (systemList.size > 0)
                    systemMsgReadOrDelete(systemList, 2, isDoAll = true)
                else
                    ToastUtils.show(AppContextHolder.getContext()?.getString(R.string.msg_select_at_least_1) ?: "")
            }
            2 -> {
                val userLetter = ArrayList<UserLetterInfo>()
                for (item in userLetterEditMap.values) {
                    userLetter.add(item)
                }
                if (userLetter.size > 0)
                    userLetterReadOrDelete(userLetter, 2, isDoAll = true)
                else
                    ToastUtils.show(AppContextHolder.getContext()?.getString(R.string.msg_select_at_least_1) ?: "")
            }
        }
    }

    /**
     * Only send path in this class: tvSendMsg in onClick calls it.
     */
    fun sendMsg() {
        // 0. get msg
        val msg = (bindMsgContent.value ?: "").trim { it <= ' ' }
        // 1. is empty check
        if (TextUtils.isEmpty(msg)) {
            return
        }
        // The predicate it <= ' ' strips control characters and spaces at both ends, so input made
        // only of whitespace sends nothing.
        doSendLetterApi(msg)
    }

    // region system letter
    internal fun systemSelectNone() {
        // Unselects every row, empties systemEditMap and turns both select-all flags off. Runs
        // after batch requests and when select-all is pressed while it is already on.
        bindSystemData.value?.forEach {
            if (it.bindSelect.value != false) {
                it.bindSelect.k(false)
            }
        }
        systemEditMap.clear()
        bindSystemSelectAll.k(false)
        bindSelectAll.k(false)
    }

    /**
     * Pressed while select-all is off, it selects every row; pressed again, it calls
     * systemSelectNone.
     */
    private fun systemSelectAll() {
        if (bindSystemSelectAll.value != true) {
            bindSystemData.value?.forEach {
                if (it.bindSelect.value != true) {
                    it.bindSelect.k(true)
                }
                // isClick false only adds. A letter already in the map stays there instead of
                // being toggled out. Example: with 2 of 5 already chosen, all 5 end up in the map.
                doSystemSelectOrRemove(it.info, false)
            }
            bindSystemSelectAll.k(true)
            bindSelectAll.k(true)
        } else {
            systemSelectNone()
        }
    }

    /**
     * A null letterId leaves the map unchanged. With isClick true an existing key is removed,
     * which makes a row click a toggle.
     */
    private fun doSystemSelectOrRemove(info: NoticeBean, isClick: Boolean = true) {
        info.letterId?.toLong()?.let {
            if (!systemEditMap.containsKey(it)) {
                systemEditMap[it] = info
            } else if (isClick) {
                systemEditMap.remove(it)
            }
        }
    }

    /**
     * Compares counts, not ids. An empty list with an empty map counts as all selected, since 0
     * equals 0.
     */
    private fun checkSystemSelectAll() {
        val allSize = bindSystemData.value?.size ?: 0
        val selectSize = systemEditMap.size
        val selectAll = allSize == selectSize
        bindSystemSelectAll.k(selectAll)
        bindSelectAll.k(selectAll)
    }

    /**
     * Removes the first row whose letterId matches. The list is handed on and closeSystemState
     * runs even when nothing matched, so the empty-state status and the title are recomputed each
     * time.
     */
    fun removeSysNotice(notice: NoticeBean) {
        var item: CommonMsgItemModel? = null
        val list = bindSystemData.value
        if (list != null) {
            for (i in list) {
                if (notice.letterId == i.info.letterId) {
                    item = i
                    break
                }
            }
        }
        if (item != null) {
            list?.remove(item)
        }
        bindSystemData.k(list)
        closeSystemState()
    }
    // endregion

    // region user letter
    internal fun userLetterSelectNone() {
        // Same as systemSelectNone, for conversations and userLetterEditMap.
        bindUserLetterData.value?.forEach {
            if (it.bindSelect.value != false) {
                it.bindSelect.k(false)
            }
        }
        userLetterEditMap.clear()
        bindUserLetterSelectAll.k(false)
        bindSelectAll.k(false)
    }

    /**
     * Same toggle as systemSelectAll. isClick false keeps conversations already selected.
     */
    private fun userLetterSelectAll() {
        if (bindUserLetterSelectAll.value != true) {
            bindUserLetterData.value?.forEach {
                if (it.bindSelect.value != true)
                    it.bindSelect.k(true)
                doUserLetterSelectOrRemove(it.info, false)
            }
            bindUserLetterSelectAll.k(true)
            bindSelectAll.k(true)
        } else {
            userLetterSelectNone()
        }
    }

    /**
     * Keyed by uid. A null uid leaves the map untouched.
     */
    private fun doUserLetterSelectOrRemove(info: UserLetterInfo, isClick: Boolean = true) {
        info.uid?.toLong()?.let {
            if (!userLetterEditMap.containsKey(it)) {
                userLetterEditMap[it] = info
            } else if (isClick) {
                userLetterEditMap.remove(it)
            }
        }
    }

    /**
     * Count comparison as in checkSystemSelectAll, so an empty list reads as all selected.
     */
    private fun checkUserLetterSelectAll() {
        bindUserLetterSelectAll.k((bindUserLetterData.value?.size ?: 0) == userLetterEditMap.size)
        bindSelectAll.k((bindUserLetterData.value?.size ?: 0) == userLetterEditMap.size)
    }

    private fun doSendLetterApi(msg: String) {
        val params = BaseRequest.buildParams().apply {
            // When no conversation partner is set, destUid is left out.
            otherUserInfo?.uid?.let { put("destUid", it) }
            put("content", msg)
        }
        // The request clears the input, adds the sent letter to the chat's list and scrolls to it.
        viewModelScope.launch {
            // Launched in viewModelScope, so it is cancelled when the ViewModel is cleared. The
            // params map is serialized with Gson into the body string that SendLetterRequest
            // receives, together with the raw msg.
            SendLetterRequest(false, this@MessageViewModel, "", GsonHolder.gson.toJson(params),
                "${ApiConfig.getBaseUrl()}/center-client/live/letter", false, this@MessageViewModel, msg).invokeSuspend()
        }
    }

    /**
     * Does nothing if no conversation was opened from the list. Otherwise the current list is
     * passed on again so the row can show the new content and time.
     */
    fun updateEnterLetter(content: String, time: Long) {
        enterLetter?.apply {
            this.content = content
            sendTime = time
            bindUserLetterData.k(bindUserLetterData.value)
        }
    }

    /**
     * Unlike removeSysNotice, it passes the list on only when a row matched, and it leaves
     * closeUserLetterState to the caller.
     */
    fun removeUserLetter(info: UserLetterInfo) {
        var item: UserLetterItemModel? = null
        val list = bindUserLetterData.value
        if (list != null) {
            for (i in list) {
                if (info.uid == i.info.uid) {
                    item = i
                    break
                }
            }
        }
        if (item != null) {
            list?.remove(item)
            bindUserLetterData.k(list)
        }
    }
    // endregion

    fun systemMsgReadOrDelete(
        infos: ArrayList<NoticeBean>,
        type: Int = 1,
        clearEdit: Boolean = false,
        isDoAll: Boolean = false,
        isAutoRead: Boolean = false
    ) {
        // type becomes the status field: the default 1 is the read path (markRead, row taps) and 2
        // is the delete path. Letters with a null letterId are left out of letterIdList. Loading
        // is shown only for isDoAll.
        val url = "${ApiConfig.getBaseUrl()}/center-client/message/changeLetterStatusById"
        val params = BaseRequest.buildParams().apply {
            val letterIdList = ArrayList<Long>()
            for (item in infos) {
                item.letterId?.let {
                    letterIdList.add(it.toLong())
                }
            }
            put("letterIdList", letterIdList)
            put("status", type)
        }
        // Type 2 drops each letter's row; any other type is written into each letter's status and
        // the list is passed on. clearEdit or isDoAll then clears the selection, and isAutoRead
        // skips closeSystemState.
        postMapRequest<Any>(url, params, showLoading = isDoAll, isSilently = true) {
            if (type == 2) {
                for (info in infos) removeSysNotice(info)
            } else {
                for (info in infos) info.status = type
                bindSystemData.k(bindSystemData.value)
            }
            if (clearEdit || isDoAll) systemSelectNone()
            if (!isAutoRead) closeSystemState()
        }
    }

    fun userLetterReadOrDelete(
        infos: ArrayList<UserLetterInfo>,
        type: Int = 1,
        clearEdit: Boolean = false,
        isDoAll: Boolean = false,
        isAutoRead: Boolean = false
    ) {
        // Same flow as systemMsgReadOrDelete, keyed by the other user's uid. Here isSilently
        // follows isDoAll rather than being fixed.
        val url = "${ApiConfig.getBaseUrl()}/center-client/message/changeLetterStatusByOtherUid"
        val params = BaseRequest.buildParams().apply {
            val otherUidList = ArrayList<Long>()
            for (item in infos) {
                item.uid?.let {
                    otherUidList.add(it.toLong())
                }
            }
            put("otherUidList", otherUidList)
            put("status", type)
        }
        postMapRequest<Any>(url, params, showLoading = isDoAll, isSilently = isDoAll) {
            if (type == 2) {
                for (info in infos) removeUserLetter(info)
            } else {
                for (info in infos) info.status = type
                bindUserLetterData.k(bindUserLetterData.value)
            }
            if (clearEdit || isDoAll) userLetterSelectNone()
            if (!isAutoRead) closeUserLetterState()
        }
    }

    // region interface
    fun getUnreadNum() {
        // The parsed unread counts are handed to bindUnReadInfo.
        postMapRequest<MsgUnReadInfo>(
            "${ApiConfig.getBaseUrl()}/center-client/message/getUnreadNum",
            BaseRequest.buildParams(),
            isSilently = false
        ) {
            bindUnReadInfo.k(it)
        }
    }

    fun getNotice() {
        postMapRequest<ArrayList<NoticeBean>>(
            "${ApiConfig.getBaseUrl()}/center-client/message/getNotice",
            BaseRequest.buildParams().apply {
                noticeTimestamp?.let { put("sendTime", it) }
            },
            isSilently = false
        ) {
            // A timestamp means a later page, which is appended; otherwise the list is replaced.
            val list = if (noticeTimestamp != null) bindNoticeData.value ?: ArrayList() else ArrayList()
            it?.forEach { info -> list.add(CommonMsgItemModel(info, this)) }
            bindNoticeData.k(list)
            // The cursor moves to the last notice's sendTime. An empty page gives null, which
            // stops load-more.
            noticeTimestamp = it?.lastOrNull()?.sendTime
            // A page of exactly 20 counts as full. Example: 20 notices enable load-more; 13
            // disable it.
            bindNoticeLoadMoreEnable.value = (it?.size ?: 0) == 20
            closeState()
        }
    }

    fun getSystemLetter() {
        postMapRequest<ArrayList<NoticeBean>>(
            "${ApiConfig.getBaseUrl()}/center-client/message/getSystemLetter",
            BaseRequest.buildParams().apply {
                systemTimestamp?.let { put("sendTime", it) }
            },
            isSilently = false
        ) {
            // Appends only while a cursor exists, so the first page, or a load after the cursor
            // went null, replaces the list.
            val list = if (systemTimestamp != null) bindSystemData.value ?: ArrayList() else ArrayList()
            it?.forEach { info -> list.add(CommonMsgItemModel(info, this)) }
            bindSystemData.k(list)
            systemTimestamp = it?.lastOrNull()?.sendTime
            systemCanLoadMore = (it?.size ?: 0) == 20
            // Load-more is enabled only outside edit mode, matching what updateEdit restores.
            if (bindSystemEdit.value != true) bindSystemLoadMoreEnable.value = systemCanLoadMore
            closeSystemState()
        }
    }

    fun getUserLetter() {
        postMapRequest<ArrayList<UserLetterInfo>>(
            "${ApiConfig.getBaseUrl()}/center-client/message/getUserLetter",
            BaseRequest.buildParams().apply {
                userLetterTimestamp?.let { put("sendTime", it) }
            },
            isSilently = false
        ) {
            // Same append-or-replace rule, built from conversation item models.
            val list = if (userLetterTimestamp != null) bindUserLetterData.value ?: ArrayList() else ArrayList()
            it?.forEach { info -> list.add(UserLetterItemModel(info, this)) }
            bindUserLetterData.k(list)
            userLetterTimestamp = it?.lastOrNull()?.sendTime
            userLetterCanLoadMore = (it?.size ?: 0) == 20
            // bindPrivateEdit gates load-more here, as in updateEdit.
            if (bindPrivateEdit.value != true) bindUserLetterLoadMoreEnable.value = userLetterCanLoadMore
            closeUserLetterState()
        }
    }

    fun getUserLetterInfo() {
        postMapRequest<ArrayList<UserLetterInfo>>(
            "${ApiConfig.getBaseUrl()}/center-client/message/getUserLetterInfo",
            BaseRequest.buildParams().apply {
                userLetterDetailTimestamp?.let { put("sendTime", it) }
                otherUserInfo?.uid?.let { put("otherUid", it) }
            },
            isSilently = false
        ) {
            // Letters come oldest first; an older page goes in front of what is shown.
            val page = ArrayList<UserLetterItemModel>()
            it?.forEach { info ->
                page.add(UserLetterItemModel(info, this).apply { mItemType = if (info.selfFlag != 1) 1 else 0 })
            }
            if (userLetterDetailTimestamp != null) {
                val list = bindLetterDetailData.value ?: ArrayList()
                list.addAll(0, page)
                bindLetterDetailData.k(list)
            } else {
                bindLetterDetailData.k(page)
                // Raised only for a first page. A prepended older page leaves it alone.
                bindRecyclerToLast.k(true)
            }
            // The first item is the oldest, so the next request asks for letters before it.
            userLetterDetailTimestamp = it?.firstOrNull()?.sendTime
            letterDetailCanLoadMore = (it?.size ?: 0) == 20
            // For this list the refresh flag, not a load-more flag, carries
            // letterDetailCanLoadMore, and it is held off during edit.
            if (bindPrivateEdit.value != true) bindLetterDetailRefreshEnable.k(letterDetailCanLoadMore)
            closeLetterDetailState()
        }
    }

    /**
     * A null noticeId leaves the key out. The block sets the notice to status 1 and passes the
     * list on so the row can show it as read.
     */
    private fun changeNoticeRead(info: NoticeBean) {
        postMapRequest<Any>(
            "${ApiConfig.getBaseUrl()}/center-client/message/changeNoticeRead",
            BaseRequest.buildParams().apply {
                info.noticeId?.let { put("noticeId", it) }
            }, isSilently = true
        ) {
            info.status = 1
            bindNoticeData.k(bindNoticeData.value)
        }
    }

    /**
     * The value passed as uid is sent as the only entry of letterIdList, with status 1. Nothing is
     * changed locally.
     */
    fun letterRead(uid: Long) {
        postMapRequest<Any>(
            "${ApiConfig.getBaseUrl()}/center-client/message/changeLetterStatusById",
            BaseRequest.buildParams().apply {
                val letterIdList = ArrayList<Long>()
                letterIdList.add(uid)
                put("letterIdList", letterIdList)
                put("status", 1)
            }, isSilently = true
        ) {
        }
    }

    /**
     * Sends a fixed list of letter ids with status 0. ListUtils.parseLong turns each
     * comma-separated entry into a Long.
     */
    fun testSystemMsg() {
        postMapRequest<Any>(
            "${ApiConfig.getBaseUrl()}/center-client/message/changeLetterStatusById",
            BaseRequest.buildParams().apply {
                val letterIdList = ArrayList<Long>()
                for (id in "33174,33175,33176,33177,33178,33179,33180,33181,33182,33183,33184,33185,33186,33187,33188,33189,33190,33191,33192,33193,33194,33195,33196,33197,33198,33199,33200,33201,33202,33203,33204,33205,33206,33207,33208,33209".split(",")) {
                    letterIdList.add(ListUtils.parseLong(id))
                }
                put("letterIdList", letterIdList)
                put("status", 0)
            }, isSilently = true
        ) {
        }
    }
    // endregion

    internal fun closeState() {
        // Status 2 for an empty list and 4 otherwise. Example: a first page of 0 notices gives 2.
        bindNoticeRvStatus.k(if ((bindNoticeData.value?.size ?: 0) == 0) 2 else 4)
        bindNoticeRefreshState.k(false)
        bindNoticeLoadMore.value = false
        updateRightTitle()
    }

    internal fun closeSystemState() {
        // Same settling for the system tab. Several read and delete paths also end here.
        bindSystemRvStatus.k(if ((bindSystemData.value?.size ?: 0) == 0) 2 else 4)
        bindSystemRefreshState.k(false)
        bindSystemLoadMore.value = false
        updateRightTitle()
    }

    internal fun closeUserLetterState() {
        // Same settling for the conversation tab.
        bindUserLetterRvStatus.k(if ((bindUserLetterData.value?.size ?: 0) == 0) 2 else 4)
        bindUserLetterRefreshState.k(false)
        bindUserLetterLoadMore.value = false
        updateRightTitle()
    }

    internal fun closeLetterDetailState() {
        bindLetterDetailRefreshState.k(true)
    }

    /**
     * Tabs 1 and 2 show the edit or accomplished text only when their list has more than one row.
     * With one row or none, edit mode is forced off for that tab and the title is emptied.
     * Example: deleting down to a single conversation ends edit mode.
     */
    private fun updateRightTitle() {
        when (bindTabPos.value) {
            0 -> bindRightTitle.k("")
            else -> {
                val list = when (bindTabPos.value) {
                    1 -> bindSystemData.value
                    2 -> bindUserLetterData.value
                    else -> null
                }
                if ((list?.size ?: 0) > 1) {
                    bindRightTitle.k(
                        if (bindEdit.value == true)
                            AppContextHolder.getContext()?.getString(R.string.dialog_accomplished) ?: ""
                        else
                            AppContextHolder.getContext()?.getString(R.string.edit) ?: ""
                    )
                } else {
                    bindEdit.k(false)
                    if (bindTabPos.value == 1) {
                        bindSystemEdit.k(false)
                    } else if (bindTabPos.value == 2) {
                        bindPrivateEdit.k(false)
                    }
                    bindRightTitle.k("")
                }
            }
        }
    }

    /**
     * The base handler runs first. The three tab containers switch tabs, and the other ids run
     * batch actions on the current tab.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            ViewIds.llNotice -> {
                updateTabPos(0)
            }

            ViewIds.llSystem -> {
                updateTabPos(1)
            }

            ViewIds.llPrivate -> {
                updateTabPos(2)
            }

            ViewIds.llDelete -> {
                doDelete()
            }

            ViewIds.tvMarkRead -> {
                markRead()
            }

            ViewIds.llSelectAll -> {
                selectAll()
            }

            ViewIds.tvSendMsg -> {
                sendMsg()
            }
        }
    }
}
