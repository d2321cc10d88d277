/*
 * Routes callbacks from many libraries and screens through one object that holds a target and a
 * numeric branch selector. Each callback casts the target to the class that its branch expects and
 * then calls into that screen, dialog or view model. Some callbacks switch on type and others
 * ignore it. The same type number means a different target in each callback, so an instance only
 * works for the interfaces its creator registers it with. Navigation branches set
 * NavigationFlags.isInternalJump before starting an in-app screen. Several branches also rebuild
 * the shared LiveRoomCache anchor list before opening the player.
 */
package com.live.fox.common

import account.UserSession
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.AppHolder
import assetrecord.AssetDetailFragment
import assetrecord.AssetRecordFragment
import banner.BannerClickListener
import dravenor.DraveNorFragment
import cn.bingoogolapple.bgabanner.BGABanner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.live.fox.LoginModeSelActivity
import com.live.fox.R
import com.live.fox.data.entity.Anchor
import com.live.fox.data.entity.BankInfo
import com.live.fox.data.entity.FilterItemEntity
import com.live.fox.data.entity.Kefu
import com.live.fox.data.entity.MyTouzuBean
import com.live.fox.data.entity.Rank
import com.live.fox.data.entity.RechargeNewChannel
import com.live.fox.data.entity.User
import com.live.fox.data.entity.cp.UrlHelper
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.data.entity.response.MinuteTabItem
import com.live.fox.data.entity.xusdt.BaseNormalDialog3
import com.live.fox.data.entity.xusdt.LunboBean
import com.live.fox.manager.UserManager
import com.live.fox.ui.AuthActivity
import com.live.fox.ui.SearchActivity
import com.live.fox.ui.dialog.ChipSelectDialog
import com.live.fox.ui.dialog.FilterDialog
import com.live.fox.ui.dialog.SwitchBankCallback
import com.live.fox.ui.dialog.SwitchBankDialog
import com.live.fox.ui.dialog.TipDialog
import com.live.fox.ui.dialog.UserListDialog
import com.live.fox.ui.dialog.lottery.FishShrimpCrabDialogFragment
import com.live.fox.ui.dialog.lottery.MinuteGameDialogFragment
import com.live.fox.ui.live.LivePlayerFragment
import com.live.fox.ui.live.LiveRechargeTip
import com.live.fox.ui.live.LiveWatchFragment
import com.live.fox.ui.live.PlayLiveActivity
import com.live.fox.ui.login.LoginFlowCallback
import com.live.fox.ui.login.LoginFragment
import com.live.fox.ui.login.RegisterAvatarCallback
import com.live.fox.ui.login.RegisterFragment
import com.live.fox.ui.mine.activity.LiveRecordActivity
import com.live.fox.ui.mine.activity.MyFansActivity
import com.live.fox.ui.mine.activity.MyFollowActivity
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.ui.mine.activity.SettingActivity
import com.live.fox.ui.mine.activity.TransactionActivity
import com.live.fox.ui.mine.activity.UserDetailActivity
import com.live.fox.ui.mine.activity.ZblbActivity
import com.live.fox.ui.mine.activity.gamerecord.CaiDetailActivity
import com.live.fox.ui.mine.activity.gamerecord.HNCPCaiDetailActivity
import com.live.fox.ui.mine.activity.kefu.ServicesActivity
import com.live.fox.ui.mine.activity.moneyout.MoneyOutToCardActivity
import com.live.fox.ui.svga.AnchorItem
import com.live.fox.ui.svga.BetCart
import com.live.fox.ui.usdthome.agent.QvkuanRecordActivity
import com.live.fox.ui.usdthome.agent.XiajiDailiBaobActivity
import com.live.fox.ui.usdthome.cp.CpChoumaAdapter
import com.live.fox.ui.usdthome.cp.CustomChipDialog
import com.live.fox.ui.usdthome.cp.LotteryBetActivity
import com.live.fox.utils.ClickUtil
import com.live.fox.utils.FragmentContentActivity
import com.live.fox.utils.KeyboardUtil
import com.live.fox.utils.LogUtil
import com.live.fox.utils.TextUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import dialogaction.DialogActionListener
import follow.FollowCallback
import anchor.AnchorListFragment
import app.ui.events.LiveRoomListFragment
import http.HttpApi
import kefu.ServicePresenter
import live.kotlin.code.dialog.BigSpinPayDialog
import live.kotlin.code.entity.GameMenu
import live.kotlin.code.entity.LiveRoomGameData
import live.kotlin.code.ui.dialog.RecordListDialog
import live.kotlin.code.ui.dialog.SelectPhotoDialogFragment
import live.kotlin.code.ui.homegame.GameBannerFragment
import live.kotlin.code.ui.homegame.GameMenuFragment
import live.kotlin.code.ui.homeprofile.ProfileFragment
import live.kotlin.code.ui.main.CommonMainNew
import live.kotlin.code.ui.thai_lottery.ThaiStatusFilterListener
import live.kotlin.code.viewmodel.AgentRecordViewModel
import live.kotlin.code.viewmodel.LiveGameViewModel
import live.kotlin.code.viewmodel.MessageViewModel
import livelist.LiveListFragment
import liveconfig.LiveConfig
import liverecord.LiveRecordFragment
import liveroom.LiveRoomCache
import refreshlisteners.LoadMoreListener
import loginflow.LoginFlowManager
import navigation.NavigationFlags
import okhttp3.Call
import okhttp3.EventListener
import permission.PermissionResultCallback
import anchor.rank.RankFragment
import refreshapi.RefreshContainer
import refreshlistener.OnLoadMoreCallback
import refreshlistener.OnRefreshCallback
import refreshview.PullLayout
import utility.AppUtil
import java.util.ArrayList
import java.util.HashMap

/**
 * Shared callback object: [type] selects which branch handles the call for the captured [target].
 */
class MultiClickListener(obj: Any, type: Int):
    OnItemClickListener,
    TipDialog.TipDialogListener,
    LoadMoreListener, PermissionResultCallback, OnLoadMoreCallback,
    OnRefreshCallback, SwitchBankDialog.OnSuccessCallback,
    BGABanner.c_2, BaseNormalDialog3.onListener,
    TabLayoutMediator.TabConfigurationStrategy,
    BannerClickListener, EventListener.Factory
    , OnItemChildClickListener {
    
    // The target is held as Any and every callback casts it. If the object passed in does not
    // match the type used for a callback, the mismatch shows up as a ClassCastException only when
    // that callback fires, not at construction.
    val target = obj
    // The same number selects different targets in different callbacks. For example, 0 in
    // onButtonClick expects LivePlayerFragment, while 0 in onItemClick expects LiveRoomController
    // and 0 in onItemChildClick expects SearchActivity.
    val type = type
    
    // Type 26 passes the layout on to the record view model's own load-more listener. Every other
    // type treats the target as MessageViewModel and fetches notices, without using the layout
    // argument.
    override fun onLoadMore(layout: RefreshContainer) {
        when (type) {
            26 -> {
                (target as AgentRecordViewModel).bindRecordLoadMoreListener.onLoadMore(layout)
            }
            else -> {
                (target as MessageViewModel).getNotice()
            }
        }
    }
    
    // Ignores type, so the target must always be a RegisterFragment. A partial grant counts as a
    // refusal, because only allGranted is checked and the granted and denied lists are never read.
    override fun onResult(
        allGranted: Boolean,
        grantedList: ArrayList<String>,
        deniedList: ArrayList<String>
    ) {
        val fragment = target as RegisterFragment
        if (allGranted) {
            // The arguments bundle and the onPhotoSelected callback are both set before show, so
            // the picker has them from the moment it is created. The from_register flag marks the
            // picker as opened by registration.
            val dialog = SelectPhotoDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean("from_register", true)
            dialog.arguments = bundle
            dialog.onPhotoSelected = RegisterAvatarCallback(fragment)
            dialog.show(fragment.childFragmentManager, "select")
        } else {
            // The dialog is not cancelable, so the user must choose either cancel (no action) or
            // the see button. The see button is handled by DialogActionListener with code 2 and
            // the same fragment.
            AlertDialog.Builder(fragment.requireContext()).setCancelable(false)
                .setMessage(fragment.getString(R.string.notePermission))
                .setNegativeButton(fragment.getString(R.string.cancel), null)
                .setPositiveButton(fragment.getString(R.string.see), DialogActionListener(fragment, 2)).show()
        }
    }
    
    // Every branch dismisses the TipDialog that was clicked. Only the login branch (type 3)
    // dismisses after starting its work instead of before.
    override fun onButtonClick(view: View?, a2: TipDialog) {
        when (type) {
            0 -> {
                val fragment = target as LivePlayerFragment
                a2.dismiss()
                // Playback is treated as video-on-demand when either the global playback mode or
                // the room's isDianbo flag is set. In that case the VOD player is paused;
                // otherwise the live player is stopped. In both cases the room is then exited with
                // the same three flags.
                if (!LiveConfig.isPlaybackMode && !fragment.liveInfo.isDianbo) {
                    fragment.livePlayer.stopPlay()
                } else {
                    fragment.vodPlayer.pause()
                }
                (fragment.requireActivity() as PlayLiveActivity).exitRoom(false, true, true)
            }
            1 -> {
                val fragment = target as LiveWatchFragment
                a2.dismiss()
                // Unlike type 0, this branch has no playback check and always stops the live
                // player before leaving the room.
                fragment.livePlayer.stopPlay()
                (fragment.requireActivity() as PlayLiveActivity).exitRoom(false, true, true)
            }
            2 -> {
                val prompt = target as LiveRechargeTip
                a2.dismiss()
                RechargeNewActivity.start(prompt.context)
            }
            3 -> {
                val fragment = target as LoginFragment
                // requireActivity throws when the fragment is not attached, so the login flow
                // starts only while it is added. The dialog is still dismissed either way.
                if (fragment.isAdded) {
                    LoginFlowManager.getInstance().start(fragment.requireActivity(), false, LoginFlowCallback(fragment))
                }
                a2.dismiss()
            }
            8 -> {
                val activity = target as SettingActivity
                a2.dismiss()
                UserManager.getInstance()
                // Logs the session out first, then opens the login mode selection screen from the
                // settings activity.
                UserManager.logout()
                LoginModeSelActivity.start(activity)
            }
            18 -> {
                val spinDialog = target as BigSpinPayDialog
                a2.dismiss()
                // The firstCoinPay flag is cleared before playGoldCoinRoulette runs, so the spin
                // starts with that flag already false.
                spinDialog.mViewmodel.firstCoinPay = false
                spinDialog.mViewmodel.playGoldCoinRoulette()
            }
            else -> {
                val activity = target as CommonMainNew
                a2.dismiss()
                // The fallback branch treats CommonMainNew as a fragment and takes its host
                // activity as the context. It marks the jump as internal before starting
                // AuthActivity, the same pattern the other navigation branches follow.
                val context: Context = activity.requireActivity()
                NavigationFlags.isInternalJump = true
                context.startActivity(Intent(context, AuthActivity::class.java))
            }
        }
    }
    
    // Most branches advance the host's page counter first and then load with false. The refresh
    // paths in onRefresh reset the page and pass true instead.
    override fun onLoadNextPage(h: PullLayout) {
        when (type) {
            6 -> {
                val activity = target as MyFansActivity
                // The increment must come before loadFans so the request reads the next page
                // number, not the one already shown.
                activity.page++
                activity.loadFans(false)
            }
            7 -> {
                val activity = target as MyFollowActivity
                activity.page++
                activity.loadFollows(false)
            }
            10 -> {
                val activity = target as ZblbActivity
                activity.page++
                activity.loadData(false)
            }
            11 -> {
                val fragment = target as DraveNorFragment
                fragment.page++
                fragment.loadHistory(fragment.pageNum, false)
            }
            13 -> {
                val fragment = target as AssetRecordFragment
                // A recordType of 3 uses loadThirdTypeRecords and any other value uses
                // loadRecords. This branch does not advance a page counter itself.
                if (fragment.recordType == 3) {
                    fragment.loadThirdTypeRecords(false)
                } else {
                    fragment.loadRecords(false)
                }
            }
            15 -> {
                val activity = target as QvkuanRecordActivity
                activity.intent.getIntExtra("recordtype", 1)
            }
            17 -> {
                // The page is incremented before loadBetRecords, which takes no arguments, so the
                // next page must already be on the activity when it runs.
                val activity = target as LotteryBetActivity
                activity.page++
                activity.loadBetRecords()
            }
            else -> {
                (target as RecordListDialog).loadData(false)
            }
        }
    }
    
    // Ignores type. Clicks on anything other than a LunboBean, or on one whose jumpUrl is null or
    // empty, do nothing.
    override fun onBannerClick(o: Any?) {
        val fragment = target as GameBannerFragment
        if (o is LunboBean) {
            val jumpUrl = o.jumpUrl
            if (!jumpUrl.isNullOrEmpty()) {
                // An openWay of 0 opens the URL inside the app, using the activities title string.
                // Any other value sends an ACTION_VIEW intent with the parsed URL, which is
                // handled by whichever app claims it.
                if (o.openWay == 0) {
                    FragmentContentActivity.start(fragment.activity, fragment.resources.getString(R.string.activities),
                        o.jumpUrl)
                } else {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(o.jumpUrl)
                    fragment.startActivity(intent)
                }
            }
        }
    }
    
    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        when (type) {
            9 -> {
                val activity = target as TransactionActivity
                // The refresh flag is set before loadData, so it is already in place when loading
                // starts.
                activity.isRefresh = true
                activity.loadData()
            }
            14 -> {
                val fragment = target as AssetDetailFragment
                // The page is reset to 0 before choosing a loader. Record types 3 and 4 have their
                // own loaders, all other values use loadRecords, and every path passes true.
                fragment.page = 0
                val recordType = fragment.recordType
                if (recordType == 3) {
                    fragment.loadThirdTypeRecords(true)
                } else if (recordType == 4) {
                    fragment.loadFourthTypeRecords(true)
                } else {
                    fragment.loadRecords(true)
                }
            }
            16 -> {
                val activity = target as XiajiDailiBaobActivity
                // The report page is reset to 0 before reloading with the flags true and false.
                activity.page = 0
                activity.loadReport(true, false)
            }
            22 -> {
                val fragment = target as GameMenuFragment
                // Pull-to-refresh here steps the menu back by one entry, but only on every second
                // pull, because scrollToPrevious flips on each refresh. For example, with
                // selectedIndex 3 and the flag true, menu 2 is selected and scrolled to, and the
                // flag becomes false. The next pull only flips the flag back. At index 0 nothing
                // moves.
                if (fragment.scrollToPrevious) {
                    val current = fragment.selectedIndex
                    if (current >= 1) {
                        val index = current - 1
                        // getOrNull returns null for an index outside menuList, and that case is
                        // skipped instead of throwing.
                        val menu = fragment.menuList.getOrNull(index) as GameMenu?
                        if (menu != null) {
                            // The adapter's selection callback gets both the menu and its index,
                            // and the call is skipped when no callback is set. The list is then
                            // scrolled to the same index.
                            fragment.menuAdapter.onMenuSelected?.invoke(menu, index)
                            fragment.gameMenu.layoutManager?.scrollToPosition(index)
                        }
                    }
                }
                fragment.scrollToPrevious = !fragment.scrollToPrevious
                // finishRefresh runs on every pull, including pulls that do not move the menu, so
                // the refresh indicator always closes.
                fragment.refresh.finishRefresh()
            }
            else -> {
                (target as ProfileFragment).refreshData()
            }
        }
    }
    
    // Ignores type. The target must be a list with an entry at every tab position, and each entry
    // must be LiveRoomGameData. A shorter list throws IndexOutOfBoundsException while the tabs are
    // being built.
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val list = target as List<*>
        tab.text = (list[position] as LiveRoomGameData).name
    }
    
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (type) {
            0 -> {
                val activity = target as SearchActivity
                // Only the follow button in a row reacts. The request sends the inverse of the
                // user's current follow state, so each tap toggles it. FollowCallback receives the
                // activity, the row position and the user, so the response can be tied back to
                // that row.
                if (!AppUtil.isFastClick()) {
                    val user = adapter.data[position] as User
                    if (view.id == R.id.tv_follow) {
                        val uid = user.uid
                        val isFollow = !user.isFollow
                        val callback = FollowCallback(activity, position, user)
                        // The endpoint path is appended to a new, empty builder through UrlHelper.
                        // The parameters start from the shared common set, then targetId and
                        // isFollow are added.
                        val url = UrlHelper.appendPath(StringBuilder(), "/center-client/live/follow")
                        val params: HashMap<String, Any> = HttpApi.getCommonParams()
                        params["targetId"] = uid
                        params["isFollow"] = isFollow
                        HttpApi.post("", url, params, callback)
                    }
                }
            }
            1 -> {
                val chipDialog = target as ChipSelectDialog
                if (!AppUtil.isFastClick()) {
                    val data: List<LiveGame> = chipDialog.chipAdapter.data
                    // Radio-style selection: after the loop, exactly the tapped chip is checked
                    // and every other chip is cleared.
                    for (i in data.indices) {
                        if (position == i) {
                            data[i].check = true
                        } else {
                            data[i].check = false
                        }
                    }
                    // The last entry of LiveGame.chipsVOS() is treated as the custom-amount chip.
                    // Any fragment already shown under the same tag is removed first, so the
                    // custom dialog is never added twice under that tag. For this chip, BetCart's
                    // selectedChip is not changed here. Every other position is stored directly as
                    // the selected chip.
                    if (position == LiveGame.chipsVOS().size - 1) {
                        try {
                            val manager = chipDialog.childFragmentManager
                            val fragment = manager.findFragmentByTag("edit text parcelable key")
                            if (fragment != null) {
                                val transaction = manager.beginTransaction()
                                transaction.remove(fragment)
                                transaction.commit()
                            }
                            chipDialog.customChipDialog.show(chipDialog.childFragmentManager, "edit text parcelable key")
                        } catch (e: Exception) {
                            e.stackTrace
                        }
                    } else {
                        BetCart.instance.selectedChip = position
                    }
                    // A full refresh is needed because the loop above may have changed the check
                    // state of every chip.
                    chipDialog.chipAdapter.notifyDataSetChanged()
                }
            }
            2 -> {
                val fragment = target as FishShrimpCrabDialogFragment
                val item = fragment.betAdapter.data[position] as MinuteTabItem
                val betItems: List<MinuteTabItem> = fragment.gameData.betItems
                // The item is toggled first and the limit is checked afterwards. With a limit of 2
                // and two items already checked, tapping a third makes the count 3, which is more
                // than 2, so the item is unchecked again and the method returns without touching
                // the cart or redrawing. Unchecking can only lower the count. A null limit means
                // no cap.
                item.check = !item.check
                if (fragment.gameData.limit != null) {
                    var count = 0
                    for (i in betItems.indices) {
                        // The count walks gameData.betItems, not the adapter's data. The tapped
                        // item is counted only if the same object also appears in betItems.
                        if (betItems[i].check) {
                            count++
                        }
                    }
                    if (count > fragment.gameData.limit!!) {
                        item.check = false
                        return
                    }
                }
                // The cart is kept in step with the check state: it gains the item when checked
                // and loses it when unchecked. Only the tapped row is redrawn.
                if (item.check) {
                    BetCart.instance.add(item)
                } else {
                    BetCart.instance.remove(item)
                }
                fragment.betAdapter.notifyItemChanged(position)
            }
            3 -> {
                val fragment = target as MinuteGameDialogFragment
                // This is the same toggle-and-limit logic as type 2, with one difference: a
                // position beyond the adapter's data is ignored instead of throwing.
                if (position < fragment.betAdapter.data.size) {
                    val item = fragment.betAdapter.data[position] as MinuteTabItem
                    val betItems: List<MinuteTabItem> = fragment.gameData.betItems
                    item.check = !item.check
                    if (fragment.gameData.limit != null) {
                        var count = 0
                        for (i in betItems.indices) {
                            if (betItems[i].check) {
                                count++
                            }
                        }
                        if (count > fragment.gameData.limit!!) {
                            item.check = false
                            return
                        }
                    }
                    if (item.check) {
                        BetCart.instance.add(item)
                    } else {
                        BetCart.instance.remove(item)
                    }
                    fragment.betAdapter.notifyItemChanged(position)
                }
            }
            else -> {
                (target as MessageViewModel).bindNoticeChildClickListener.onItemChildClick(adapter, view, position)
            }
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (type) {
            0 -> {
                val controller = target as LiveRoomController
                // Negative positions and fast repeat taps are ignored. Users with roomHide 0 have
                // their room entered with mode 1; any other value shows the user card instead.
                if (!AppUtil.isFastClick() && position >= 0) {
                    val user = controller.anchorAdapter.data[position] as User
                    if (user.roomHide == 0) {
                        controller.enterRoom(1, user.uid)
                    } else {
                        controller.showUserCard(user.uid)
                    }
                }
            }
            1 -> {
                val activity = target as SearchActivity
                if (!AppUtil.isFastClick()) {
                    // The click position is stored on the activity before any navigation, so it is
                    // already set when either screen below opens.
                    activity.clickPosition = position
                    val user = adapter.data[position] as User
                    // A nonzero liveId opens the player for this one user. An Anchor is built from
                    // the user's fields and passed as currentAnchor, with isSingleRoom set to
                    // false.
                    if (user.liveId != 0L) {
                        val anchor = Anchor()
                        anchor.anchorId = user.uid
                        anchor.nickname = user.nickname
                        anchor.avatar = user.avatar
                        anchor.signature = user.signature
                        anchor.liveId = user.liveId
                        anchor.type = user.type
                        anchor.rq = user.rq
                        NavigationFlags.isInternalJump = true
                        val intent = Intent(activity, PlayLiveActivity::class.java)
                        intent.putExtra("currentAnchor", anchor)
                        intent.putExtra("isSingleRoom", false)
                        activity.startActivity(intent)
                    } else {
                        // Users who are not live open their detail screen for a result with
                        // request code 100. Their fan count is stored on the activity first.
                        activity.clickedFans = user.fans
                        val uid = user.uid
                        NavigationFlags.isInternalJump = true
                        val intent = Intent(activity, UserDetailActivity::class.java)
                        intent.putExtra("uid", uid)
                        activity.startActivityForResult(intent, 100)
                    }
                }
            }
            2 -> {
                // UserListDialog and the room's AudienceDialog both list users this way.
                val fragment = target as androidx.fragment.app.DialogFragment
                if (!AppUtil.isFastClick()) {
                    val user = adapter.data[position] as User
                    // This branch accepts any DialogFragment as the target. Users whose roomHide
                    // is not 0 are ignored.
                    if (user.roomHide == 0) {
                        UserDetailActivity.start(fragment.activity, user.uid)
                    }
                }
            }
            3 -> {
                val filterDialog = target as FilterDialog
                // Two independent effects follow. When the dialog is hosted by
                // TransactionActivity, the tapped filter is applied and the list reloads. Then, if
                // the selection moved, the highlight is moved and, when a listener is set, the
                // status filter is applied as well.
                val entity = filterDialog.entity.filterItems[position] as FilterItemEntity?
                if (entity != null) {
                    if (filterDialog.requireActivity() is TransactionActivity) {
                        val activity = filterDialog.requireActivity() as TransactionActivity
                        val queryType = entity.queryType
                        val record = activity.queryRecord
                        // A queryType of 1 applies the entry as the type filter; any other value
                        // applies it as the time filter. Both paths set the selected view, update
                        // the filter view and dismiss their own dialog before the reload.
                        if (queryType == 1) {
                            activity.selectedFilterView = activity.typeFilterView
                            record.setType(entity.type)
                            activity.typeDialog.dismiss()
                            activity.typeFilterView.text = entity.name
                            activity.updateFilterView(false)
                        } else {
                            activity.selectedFilterView = activity.timeFilterView
                            val name = entity.name
                            activity.timeTextView.text = name
                            activity.timeFilterView.text = name
                            record.setTimeType(entity.type)
                            activity.updateFilterView(false)
                            activity.timeDialog.dismiss()
                        }
                        activity.isRefresh = true
                        activity.loadData()
                    }
                    // Tapping the already selected row skips this block. The old row is unmarked
                    // and redrawn before selectedIndex changes, so the two notifications hit the
                    // old row and then the new one.
                    if (filterDialog.selectedIndex != position) {
                        (filterDialog.entity.filterItems[filterDialog.selectedIndex] as FilterItemEntity).setSelect(false)
                        entity.setSelect(true)
                        adapter.notifyItemChanged(filterDialog.selectedIndex)
                        filterDialog.selectedIndex = position
                        adapter.notifyItemChanged(position)
                        val listener = filterDialog.listener
                        if (listener != null) {
                            val selected = filterDialog.selectedIndex
                            // The listener must be a ThaiStatusFilterListener, because its
                            // activity receives the status position, the label and the query type.
                            val recordActivity = (listener as ThaiStatusFilterListener).activity
                            recordActivity.statusType = selected
                            recordActivity.statusView.text = (recordActivity.filterItems[selected] as FilterItemEntity).name
                            val params = recordActivity.requestParams
                            // Maps the selected status position to the query type sent to the server
                            val queryType = when (recordActivity.statusType) {
                                0 -> 3
                                1 -> 0
                                2 -> 1
                                3 -> 2
                                else -> throw IllegalArgumentException("Type error")
                            }
                            // Example: picking the first status row (0) sends queryType 3, and the
                            // third row (2) sends 1. A fifth row would throw before any request is
                            // made.
                            params.queryType = queryType
                            recordActivity.loadRecords(true)
                            filterDialog.dismiss()
                        }
                    }
                }
            }
            4 -> {
                val bankDialog = target as SwitchBankDialog
                // Posts the tapped row's bank name and card number to the switch endpoint. The
                // response goes to SwitchBankCallback, which holds the dialog. This branch has no
                // fast-click guard.
                val info = adapter.data[position] as BankInfo
                val bankName = info.bankName
                val cardNo = info.cardNo
                val callback = SwitchBankCallback(bankDialog)
                val url = UrlHelper.appendPath(StringBuilder(), "/center-client/sys/user/user/switchBank")
                val params: HashMap<String, Any> = HttpApi.getCommonParams()
                params["bankName"] = bankName
                params["cardNo"] = cardNo
                HttpApi.post("", url, params, callback)
            }
            5 -> {
                val fragment = target as AnchorListFragment
                // This branch uses ClickUtil's debounce rather than AppUtil's, then opens the
                // tapped anchor's room with the flag true.
                if (!ClickUtil.isFastClick()) {
                    val item = adapter.getItem(position)
                    fragment.openRoom(item as Anchor, true)
                }
            }
            6 -> {
                // The safe cast lets one type number serve two screens. The column grid is handled
                // first and returns, and any other target must be LiveListFragment.
                val grid = target as? LiveRoomListFragment
                if (grid != null) {
                    // The live tab's column grid registers this listener too: it enters the tapped
                    // room the same way, from its own adapter and launcher.
                    val anchor = grid.adapter.items.getOrNull(position) as? Anchor ?: return
                    if (ClickUtil.isFastClick()) return
                    // The list's layout state is stored before any navigation. It is null when no
                    // layout manager is set.
                    grid.layoutState = grid.recyclerView.layoutManager?.onSaveInstanceState()
                    // Without a logged-in user, the login selection screen opens. Ads open their
                    // external URL only when adJumpUrl is not empty. Everything else rebuilds the
                    // shared room list and opens the player.
                    if (UserSession.getUser() == null) {
                        LoginModeSelActivity.start(grid.requireActivity())
                    } else if (anchor.isAd == 1) {
                        if (!TextUtil.isEmpty(anchor.adJumpUrl)) AppUtil.openExternalUrl(grid.activity, anchor.adJumpUrl)
                    } else {
                        // The shared cache list is cleared and refilled in place with the grid's
                        // non-ad anchors, in adapter order, before the player is launched. This
                        // requires that list to be an ArrayList.
                        val rooms = LiveRoomCache.getInstance().anchorList as ArrayList<Anchor>
                        rooms.clear()
                        grid.adapter.items.forEach { if (it is Anchor && it.isAd == 0) rooms.add(it) }
                        val intent = Intent(grid.context, PlayLiveActivity::class.java)
                        intent.putExtra("currentAnchor", anchor)
                        NavigationFlags.isInternalJump = true
                        grid.resultLauncher.launch(intent)
                    }
                    return
                }
                val fragment = target as LiveListFragment
                // The older list path checks the item, and then its anchor, for null before
                // acting. It repeats the login check after the ad check and adds a hand-written
                // two-second debounce on top of ClickUtil's.
                if (!ClickUtil.isFastClick() && fragment.liveAdapter.getItem(position) != null) {
                    val item = fragment.liveAdapter.getItem(position) as AnchorItem?
                    if (item != null) {
                        val anchor = item.anchor
                        if (anchor != null) {
                            if (fragment.recyclerView.layoutManager != null) {
                                fragment.listState = fragment.recyclerView.layoutManager!!.onSaveInstanceState()
                            }
                            if (UserSession.getUser() == null) {
                                LoginModeSelActivity.start(fragment.requireActivity())
                            } else {
                                LogUtil.log(Gson().toJson(anchor))
                                if (anchor.isAd == 1) {
                                    if (!TextUtil.isEmpty(anchor.adJumpUrl)) {
                                        AppUtil.openExternalUrl(fragment.activity, anchor.adJumpUrl)
                                    }
                                } else if (UserSession.getUser() == null) {
                                    LoginModeSelActivity.start(fragment.requireActivity())
                                } else {
                                    // Ignores a second tap within 2 seconds
                                    val currentTimeMillis = System.currentTimeMillis()
                                    // Example: with lastClickTime at 10,000 and the current time
                                    // at 11,500, elapsed is 1,500, so the tap is dropped and
                                    // lastClickTime stays the same. At 12,100, elapsed is 2,100,
                                    // so the tap is accepted and lastClickTime becomes 12,100. An
                                    // elapsed value of 0 or less also counts as accepted.
                                    val elapsed = currentTimeMillis - AppUtil.lastClickTime
                                    val isFastClick: Boolean
                                    if (0L < elapsed && elapsed < 2000L) {
                                        isFastClick = true
                                    } else {
                                        AppUtil.lastClickTime = currentTimeMillis
                                        isFastClick = false
                                    }
                                    if (!isFastClick) {
                                        val data: List<AnchorItem> = fragment.liveAdapter.data
                                        (LiveRoomCache.getInstance().anchorList as ArrayList<Anchor>).clear()
                                        for (index in data.indices) {
                                            // Placeholder rows and ads are left out of the cache,
                                            // so only real rooms are added, in list order.
                                            if (!data[index].isPlaceholder && data[index].anchor.isAd == 0) {
                                                val cache = LiveRoomCache.getInstance()
                                                val roomAnchor = data[index].anchor
                                                (cache.anchorList as ArrayList<Anchor>).add(roomAnchor)
                                            }
                                        }
                                        val intent = Intent(fragment.context, PlayLiveActivity::class.java)
                                        intent.putExtra("currentAnchor", anchor)
                                        NavigationFlags.isInternalJump = true
                                        // The player is opened through the fragment's roomLauncher
                                        // rather than startActivity, so its result comes back to
                                        // that launcher.
                                        fragment.roomLauncher.launch(intent)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            7 -> {
                // Maps the row to a language tag: 0 gives zh, 1 gives vi, 2 gives th, and any
                // later position gives en.
                val language = if (position != 0) if (position != 1) if (position != 2) "en" else "th" else "vi" else "zh"
                // The choice is written to the default MMKV store under the key language before
                // the process is ended, so it is already saved when the app starts again.
                MMKV.defaultMMKV()!!.encode("language", language)
                val context = AppHolder.getContext()
                if (context != null) {
                    var intent: Intent? = null
                    val packageManager = context.packageManager
                    if (packageManager != null) {
                        // The launch intent for the app's own package stays null when there is no
                        // package manager. The flags below are only added to a non-null intent.
                        intent = packageManager.getLaunchIntentForPackage(context.packageName)
                    }
                    intent?.addFlags(67108864)
                    intent?.addFlags(268435456)
                    context.startActivity(intent)
                    // The current process is ended right after the launch intent is sent, which
                    // discards all in-memory state, including this listener.
                    Runtime.getRuntime().exit(0)
                }
            }
            8 -> {
                // Selected rows are kept as strings, so both the lookup and the update use "" +
                // position. Each tap toggles that row, and the whole list is redrawn.
                val positions = (target as LiveRecordActivity).selectedPositions
                if (positions.contains("" + position)) {
                    LogUtil.log("\u5305\u542b")
                    positions.remove("" + position)
                } else {
                    LogUtil.log(" \u4e0d\u5305\u542b")
                    positions.add("" + position)
                }
                LogUtil.log(positions.toString())
                adapter.notifyDataSetChanged()
            }
            9 -> {
                val activity = target as RechargeNewActivity
                if (!AppUtil.isFastClick()) {
                    // The soft keyboard is toggled away only when it is currently visible.
                    if (KeyboardUtil.isSoftInputVisible(activity)) {
                        (activity.getSystemService("input_method") as InputMethodManager).toggleSoftInput(0, 2)
                    }
                    // Tapping the channel that is already selected does nothing more. The previous
                    // channel is unchecked only when its index is still inside the list, and the
                    // new position must also be in range.
                    if (position != activity.selectedChannel) {
                        val channels = activity.channelList
                        if (channels.size > 0 && activity.selectedChannel < channels.size) {
                            (channels[activity.selectedChannel] as RechargeNewChannel).setCheck(false)
                        }
                        if (position < channels.size) {
                            val channel = channels[position] as RechargeNewChannel
                            // A channel whose type is 5 hides the custom amount view. Every
                            // channel then clears the amount input and resets the amount grid to 3
                            // columns.
                            if (channel.type == 5) {
                                activity.customAmountView!!.visibility = 8
                            }
                            channel.setCheck(true)
                            activity.amountInput?.text = ""
                            activity.amountLayoutManager!!.spanCount = 3
                            // selectedChannel is updated before onChannelSelected, so the activity
                            // sees the new index during that call.
                            activity.selectedChannel = position
                            activity.onChannelSelected(position, channel.type)
                            activity.amountAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
            10 -> {
                val fragment = target as DraveNorFragment
                val bean = adapter.data[position] as MyTouzuBean
                // Bets whose lotteryName is yn_hncp open the HNCP detail screen, and all others
                // open the generic one. Both pass the bean as myTZResult and throw if the fragment
                // has no activity.
                if ("yn_hncp" == bean.lotteryName) {
                    val activity: Context? = fragment.activity
                    NavigationFlags.isInternalJump = true
                    val intent = Intent(activity, HNCPCaiDetailActivity::class.java)
                    intent.putExtra("myTZResult", bean)
                    activity!!.startActivity(intent)
                } else {
                    val activity: Context? = fragment.activity
                    NavigationFlags.isInternalJump = true
                    val intent = Intent(activity, CaiDetailActivity::class.java)
                    intent.putExtra("myTZResult", bean)
                    activity!!.startActivity(intent)
                }
            }
            11 -> {
                val activity = target as ServicesActivity
                val item = adapter.getItem(position) as Kefu
                // Customer-service entries of type 2 open their URL as a web page. All others open
                // a chat, with customId passed as a string.
                if (item.type == 2) {
                    (activity.presenter as ServicePresenter).openWebService(item.url)
                } else {
                    (activity.presenter as ServicePresenter).openChatService(activity, "" + item.customId)
                }
            }
            12 -> {
                // This fragment keeps the same string-based toggle set as the activity variant,
                // but without logging.
                val positions = (target as LiveRecordFragment).selectedPositions
                if (positions.contains("" + position)) {
                    positions.remove("" + position)
                } else {
                    positions.add("" + position)
                }
                adapter.notifyDataSetChanged()
            }
            13 -> {
                // A new RankItemClickListener is built for each click and receives the click
                // unchanged.
                anchor.rank.RankItemClickListener(target as RankFragment).onItemClick(adapter, view, position)
            }
            14 -> {
                val activity = target as LotteryBetActivity
                // Position 7 also opens the custom chip dialog with its own listener. The
                // selection still moves to the tapped position and the chip list is redrawn either
                // way.
                if (position == 7) {
                    val customDialog = CustomChipDialog(activity,
                        activity.resources.getString(R.string.pleasezidingyi))
                    customDialog.listener = androidx.fragment.app.c_2(22, activity, customDialog)
                    customDialog.show()
                }
                val chipAdapter: CpChoumaAdapter = activity.chipAdapter
                chipAdapter.selectedPosition = position
                chipAdapter.notifyDataSetChanged()
            }
            15 -> {
                val fragment = target as SelectPhotoDialogFragment
                // The index is stored and the selection callback receives null together with the
                // position, then the picker closes.
                fragment.selectedIndex = position
                fragment.onPhotoSelected?.invoke(null, position)
                fragment.dismiss()
            }
            // Item clicks are passed unchanged to the agent record view model's item listener.
            16 -> {
                (target as AgentRecordViewModel).bindItemListener.onItemClick(adapter, view, position)
            }
            else -> {
                (target as LiveGameViewModel).bindItemClickListener.onItemClick(adapter, view, position)
            }
        }
    }
    
    // When the bank switch succeeds, the withdrawal screen reloads its bank cards.
    override fun onSuccess() {
        (target as MoneyOutToCardActivity).loadBankCards()
    }
    
    // The dialog's single listener callback just dismisses the dialog that is held as the target.
    override fun OnListener() {
        (target as BaseNormalDialog3).dismiss()
    }
    
    // Every Call created with this factory gets the same object, the target itself, so one
    // EventListener instance receives the events of all those calls.
    override fun create(call: Call): EventListener {
        return target as EventListener
    }
}
