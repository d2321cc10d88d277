/*
 * Routes callbacks from many UI components to the screen or view model that owns them. Each
 * instance pairs a target object with a caseId, and each callback picks a branch by caseId, casts
 * target to the type that branch expects and calls into it. The pairing is fixed at construction,
 * so a caseId given with a mismatched target throws a ClassCastException only when the callback
 * fires. Both load-more interfaces share one paging routine, and refresh callbacks reset paging or
 * reload.
 */
package com.live.fox.ui.login

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import dravenor.DraveNorFragment
import click.ButtonClickListener
import com.live.fox.R
import com.live.fox.data.entity.LetterList
import com.live.fox.data.entity.User
import com.live.fox.data.entity.cp.GetLotteryPowerBean
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.ui.dialog.BankCardDialogFragment
import com.live.fox.ui.dialog.TipDialog
import com.live.fox.ui.dialog.lottery.ConfirmBetListDialogFragment
import com.live.fox.ui.live.PermissionDialogListener
import com.live.fox.ui.mine.activity.MessageActivity
import com.live.fox.ui.mine.activity.MyFansActivity
import com.live.fox.ui.mine.activity.MyFollowActivity
import com.live.fox.ui.mine.activity.TransactionActivity
import com.live.fox.ui.usdthome.agent.MessageDialog
import com.live.fox.ui.usdthome.agent.QvkuanRecordActivity
import com.live.fox.ui.usdthome.agent.XiajiDailiBaobActivity
import com.live.fox.ui.usdthome.cp.LotteryBetActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import listener.OnItemClickListener
import live.kotlin.code.activity.ChatDetailActivity
import live.kotlin.code.entity.GameMenu
import live.kotlin.code.ui.dialog.LotteryResultDialog
import live.kotlin.code.ui.dialog.SelectPhotoDialogFragment
import live.kotlin.code.ui.homegame.CsFragment
import live.kotlin.code.ui.homegame.GameCentreFragment
import live.kotlin.code.ui.main.CertificationCallback
import live.kotlin.code.ui.main.CommonMainNew
import live.kotlin.code.ui.thai_lottery.ThaiBetRecordActivity
import live.kotlin.code.ui.thai_lottery.live_room.ThaiBetFragment
import live.kotlin.code.ui.thai_lottery.live_room.ThaiLiveRoomDialog
import live.kotlin.code.ui.thai_lottery.live_room.ThaiLotteryRoomFragment
import live.kotlin.code.viewmodel.AgentWithdrawViewModel
import live.kotlin.code.viewmodel.BigSpinViewModel
import liverecord.LiveRecordFragment
import app.net2.BaseRequest
import popup.DayPopupWindow
import app.rank.RankTabsFragment
import app.ui.listener.OnDateSelectListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import refreshlayout.RefreshLayout
import util.ListUtils
import app.withdraw.ExchangeRecordFragment
import app.withdraw.ProfitListFragment
import app.withdraw.WithdrawRecordFragment

// Shared listener: caseId tells which kind of object target is and which action runs
class LoginActionDispatcher(val target: Any, val caseId: Int) :
    OnItemClickListener,
    DayPopupWindow.OnLoadMoreListener,
    ButtonClickListener,
    OnRefreshListener,
    OnDateSelectListener,
    MessageDialog.ConfirmListener,
    ActivityResultCallback<Any?>,
    ConfirmBetListDialogFragment.OnConfirmListener,
    BankCardDialogFragment.OnSuccessCallback,
    TipDialog.TipDialogListener,
    permission.PermissionCallback,
    com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
{

    // Cases 0 and 1 continue the login flow when permission is granted: case 0 switches to
    // password login with the fragment's phone number, and case 1 submits the password reset. Any
    // other caseId treats target as CommonMainNew and posts the live-auth check. On denial, each
    // branch shows a dialog instead.
    override fun onPermissionResult(
        granted: Boolean,
        grantedList: ArrayList<*>,
        deniedList: ArrayList<*>
    ) {
        when (caseId) {
            0 -> {
                val fragment = target as LoginByPhoneFragment
                if (granted) {
                    fragment.viewModel.switchPage(
                        LoginPageType.LoginByPwd,
                        fragment.phoneNum,
                        fragment.requireContext()
                    )
                } else {
                    // setCancelable(false) stops back presses and outside touches from closing the
                    // dialog, so its single positive button is the only way out.
                    AlertDialog.Builder(fragment.requireContext())
                        .setCancelable(false)
                        .setMessage(fragment.getString(R.string.notePermission))
                        .setPositiveButton(
                            fragment.getString(R.string.immiPer),
                            com.facebook.login.c_2(fragment, 2))
                        .show()
                }
            }
            1 -> {
                val fragment = target as ResetPwdFragment
                if (granted) {
                    fragment.loginViewModel.resetPassword(fragment.requireContext())
                } else {
                    AlertDialog.Builder(fragment.requireActivity())
                        .setCancelable(false)
                        .setMessage(fragment.getString(R.string.notePermission))
                        .setPositiveButton(
                            fragment.getString(R.string.immiPer),
                            com.facebook.login.c_2(fragment, 3))
                        .show()
                }
            }
            else -> {
                val activity = target as CommonMainNew
                if (granted) {
                    // The URL is the auth path appended to an empty StringBuilder, and the reply
                    // is handled by a CertificationCallback bound to this activity.
                    BaseRequest.post(
                        "",
                        UrlBuilder.appendPath(StringBuilder(), "/center-client/live/is/auth"),
                        BaseRequest.buildParams(),
                        CertificationCallback(activity)
                    )
                } else {
                    AlertDialog.Builder(activity)
                        .setCancelable(false)
                        .setMessage(activity.getString(R.string.notePermission))
                        .setPositiveButton(
                            activity.getString(R.string.see),
                            PermissionDialogListener(2)).show()
                }
            }
        }
    }

    // This method has no caseId branch, so target must be a FragmentActivity for every instance
    // that is used as a TipDialog listener. The dialog is dismissed before the recharge screen is
    // launched.
    override fun onButtonClick(v: View?, dialog: TipDialog) {
        dialog.dismiss()
        com.live.fox.ui.mine.activity.RechargeNewActivity.RechargeLauncher.launch(target as FragmentActivity)
    }

    // Both load-more callbacks delegate to loadNextPage, so paging for every caseId is handled in
    // one place.
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadNextPage()
    }

    /** Load-more callback of SmartRefreshLayout: the same page load. */
    override fun onLoadMore(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
        loadNextPage()
    }

    // Cases 8, 11 and 15 increment the target's page counter before loading, so that counter has
    // to hold the last loaded page when this runs. Case 6 clears the refreshing flag before
    // loading. Case 9 and the default branch call their load method without touching any page
    // counter here.
    private fun loadNextPage() {
        when (caseId) {
            6 -> {
                (target as TransactionActivity).also {
                    it.refreshing = false
                    it.loadRecords()
                }
            }
            8 -> {
                val f = target as LiveRecordFragment
                f.page++
                f.loadData(false)
            }
            9 -> {
                (target as ProfitListFragment).loadList(false)
            }
            11 -> {
                // withdrawType picks the list to page: 1 loads withdraw records, 4 family records
                // and any other value share records, all driven by the same page counter.
                val f = target as WithdrawRecordFragment
                f.page++
                when (f.withdrawType) {
                    1 -> f.loadWithdrawRecords(false)
                    4 -> f.loadFamilyRecords(false)
                    else -> f.loadShareRecords(false)
                }
            }
            15 -> {
                val f = target as XiajiDailiBaobActivity
                f.page++
                f.loadReport(false, false)
            }
            // The branch acts only on every second load-more. If isPaused is already true, it
            // selects the next menu item and scrolls to it, and then the flag flips. With 5 menu
            // items and selectedMenuIndex 3, the check 3 <= 3 passes and item 4 is clicked; at
            // index 4 the check fails and nothing moves.
            21 -> {
                val f = target as GameCentreFragment
                if (f.isPaused) {
                    val nextIndex = f.selectedMenuIndex
                    // size - 2 is the last index that still has a following item; an empty list
                    // gives -2, which skips the branch.
                    if (nextIndex <= f.menuItems.size - 2) {
                        val selectedIndex = f.selectedMenuIndex + 1
                        val selectedMenu = ListUtils.getOrNull(selectedIndex, f.menuItems) as GameMenu?
                        selectedMenu?.let { menu ->
                            f.menuAdapter.onMenuClick?.invoke(menu, selectedIndex)
                            val layoutManager = f.gameMenu.layoutManager
                            layoutManager?.scrollToPosition(selectedIndex)
                        }
                    }
                }
                f.isPaused = !f.isPaused
                // finishLoadMore runs on every pass, so the footer leaves its loading state even
                // when no menu change happened.
                f.refresh.finishLoadMore()
            }
            else -> {
                val activity = target as ThaiBetRecordActivity
                activity.loadRecords(false)
            }
        }
    }

    // Pull-to-refresh resets the target's paging field to 0 before reloading with true in cases 4,
    // 5, 7 and 16. The rank tabs empty their adapter and cache before initData, and any unlisted
    // caseId reloads a CsFragment.
    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        when (caseId) {
            4 -> {
                (target as MyFansActivity).also {
                    it.page = 0
                    it.loadFans(true)
                }
            }
            5 -> {
                (target as MyFollowActivity).also {
                    it.page = 0
                    it.loadFollows(true)
                }
            }
            7 -> {
                val fragment = target as DraveNorFragment
                fragment.page = 0
                fragment.loadHistory(fragment.pageNum, true)
            }
            10 -> {
                (target as ExchangeRecordFragment).reloadCurrentTab()
            }
            12 -> {
                val rankTabsFragment1 = target as RankTabsFragment
                // The adapter and rank cache are both emptied before initData runs, so the reload
                // starts without previously cached rank data.
                rankTabsFragment1.resetAdapter()
                rankTabsFragment1.rankCache.clear()
                rankTabsFragment1.initData()
            }
            14 -> {
                (target as QvkuanRecordActivity).apply {
                    val recordtype = intent.getIntExtra("recordtype", 1)

                    if (recordtype == 2) {
                        recordList.layoutManager = LinearLayoutManager(this)
                    } else {
                        recordList.layoutManager = LinearLayoutManager(this)
                    }
                    intent.getIntExtra("recordtype", 1)
                }
            }
            16 -> {
                val lotteryBetActivity = target as LotteryBetActivity
                lotteryBetActivity.pageIndex = 0
                lotteryBetActivity.loadResultHistory()
            }
            17 -> {
                (target as ChatDetailActivity).also {
                    it.mViewModel.getUserLetterInfo()
                }
            }
            18 -> {
                (target as LotteryResultDialog).loadResults(true)
            }
            else -> {
                (target as CsFragment).reload()
            }
        }
    }

    // Target is treated as SelectPhotoDialogFragment for every caseId. Only a RESULT_OK result
    // that carries an Intent reaches onPhotoSelected, which receives that Intent's Uri (possibly
    // null) and the dialog's sourceType before the dialog closes. A cancelled pick leaves the
    // dialog open.
    override fun onActivityResult(result: Any?) {
        val dialog = target as SelectPhotoDialogFragment
        val activityResult = result as ActivityResult

        if (activityResult.resultCode == Activity.RESULT_OK && activityResult.data != null) {
            dialog.onPhotoSelected?.invoke(activityResult.data?.data, dialog.sourceType)
            dialog.dismiss()
        }
    }

    override fun onItemClick(view: View, position: Int) {
        val activity = target as MessageActivity
        val selectedItem = activity.adapter.data[position] as LetterList
        val selectedUsername = User().apply {
            this.uid = selectedItem.otherUid
            this.avatar = selectedItem.avatar
            this.nickname = selectedItem.nickname
            this.sex = selectedItem.sex
            this.userLevel = selectedItem.userLevel
        }

    }

    // Case 24 runs through every page of the Thai live-room dialog. Each ThaiBetFragment drops its
    // selected bets and unchecks its items, and each ThaiLotteryRoomFragment empties its list. Any
    // other caseId makes the AgentWithdrawViewModel request bank info again.
    override fun onSuccess() {
        when (caseId) {
            24 -> {
                val liveRoomDialog = target as ThaiLiveRoomDialog
                (liveRoomDialog.fragments as ArrayList<Fragment>).forEach { fragment ->
                    if (fragment is ThaiBetFragment) {
                        with(fragment) {
                            selectedBets.clear()
                            (adapter.items as ArrayList<GetLotteryPowerBean>).forEach {
                                // Only checked items are changed; notifyDataSetChanged then
                                // redraws the whole list, since the changed positions are not
                                // tracked.
                                if (it.isCheck) it.apply { isCheck = false }
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                    if (fragment is ThaiLotteryRoomFragment) {
                        with(fragment.adapter) {
                            items.clear()
                            notifyDataSetChanged()
                        }
                    }
                }
            }
            else -> {
                (target as AgentWithdrawViewModel).requestBankInfo()
            }
        }
    }
}
