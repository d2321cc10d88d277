package app.ui.click

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.CallbackDispatcher
import fensatix.SafeCall
import app.home.HomeAggregateFragment
import app.lottery.dialog.DraveNorDialogFragment
import app.net2.BaseRequest
import app.page.PageFragment
import picker.PickerDialog
import com.live.fox.utils.StringUtils
import app.state.AppState
import app.state.UserConfig
import app.ui.events.LiveRoomPageCallback
import util.AppUtils
import com.archit.calendardaterangepicker.customviews.CalendarDateRangeManager
import com.archit.calendardaterangepicker.customviews.CustomDateView
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView
import com.archit.calendardaterangepicker.customviews.DateView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.live.bw.R
import com.live.fox.LoginModeSelActivity
import com.live.fox.common.NavigationHost
import com.live.fox.common.ToolbarFragment
import com.live.fox.data.entity.BankInfo
import com.live.fox.data.entity.cp.GetLotteryPowerBean
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.data.entity.response.LiveGame
import com.live.fox.manager.UserManager
import com.live.fox.ui.SearchActivity
import com.live.fox.ui.SplashActivity
import com.live.fox.ui.crop.CropImageActivity
import com.live.fox.ui.dialog.BankCardDialogFragment
import com.live.fox.ui.dialog.ChipsDialog
import com.live.fox.ui.dialog.CopyTextDialog
import com.live.fox.ui.dialog.EditTextDialog
import com.live.fox.ui.dialog.InfoDialog
import com.live.fox.ui.dialog.KjDialog
import com.live.fox.ui.dialog.MessageDialog
import com.live.fox.ui.dialog.NotificationDialog
import com.live.fox.ui.dialog.RulesWebDialog
import com.live.fox.ui.dialog.ShareQrDialog
import com.live.fox.ui.dialog.TipDialog
import com.live.fox.ui.dialog.lottery.SeDieGameDialogFragment
import com.live.fox.ui.dialog.notice.NoticeDialogFragment
import com.live.fox.ui.honelive.ChatActivity
import com.live.fox.ui.live.InviteTipDialog
import com.live.fox.ui.live.InviteSureCallback
import com.live.fox.ui.live.LianMaiInviteSureDialog
import com.live.fox.ui.mine.activity.moneyout.BindCardActivity
import com.live.fox.ui.svga.BetSelectionManager
import com.live.fox.utils.ClipboardUtils
import com.live.fox.utils.SpUtils
import com.live.fox.utils.ToastUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Click listener shared by several screens; [type] selects which handler runs for [target].
 */
class ClickDispatcher(val target: Any, val type: Int) : View.OnClickListener {
    /**
     * Each branch casts target to the one class its type expects, so pairing a type with a
     * different target class throws ClassCastException only when the view is clicked. Types 0 to
     * 28 have their own branches, and every other value falls through to the last branch, which
     * expects a LianMaiInviteSureDialog.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val dateView = target as CustomDateView
                // The tag must be a Long whose decimal digits match the date view's own
                // SimpleDateFormat pattern, because the key is turned back into a date by parsing
                // its string form.
                val key = view.tag as Long
                // With no click listener on the date view, nothing is parsed and the click has no
                // effect.
                if (dateView.privateField("onDateClickListener") != null) {
                    val calendar = Calendar.getInstance()
                    // If parsing fails, the exception is only printed and the listener receives
                    // the current moment instead of the clicked date.
                    var date = Date()
                    try {
                        date = (dateView.privateField("simpleDateFormat") as SimpleDateFormat).parse(key.toString())
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    calendar.time = date
                    (dateView.privateField("onDateClickListener") as DateView.OnDateClickListener?)?.onDateClicked(view, calendar)
                }
            }
            1 -> {
                val calendarView = target as DateRangeCalendarView
                val viewPager = calendarView.privateField("vpCalendar") as ViewPager
                // This moves the calendar forward one month. For example, with 12 visible months
                // and currentItem 11, nextPage is 12, which is not below 12, so the pager stays on
                // the last page.
                val nextPage = viewPager.currentItem + 1
                val manager = calendarView.privateField("mDateRangeCalendarManager") as CalendarDateRangeManager
                if (nextPage < manager.getVisibleMonthDataList().size) {
                    viewPager.currentItem = nextPage
                }
            }
            2 -> {
                val dialog = target as PickerDialog
                // The picker's listener hears about the cancel before the dialog closes.
                dialog.listener.onCancel()
                dialog.dismiss()
            }
            3 -> {
                // The load-more view's own click: retry after a failure or a finished page, and
                // after the end only when end clicks are enabled.
                val module = target as BaseLoadMoreModule
                // A Loading state, like any state not listed, falls into the empty branch, so a
                // tap during a load does not start a second one.
                when (module.loadMoreStatus) {
                    LoadMoreStatus.Fail, LoadMoreStatus.Complete -> module.loadMoreToLoading()
                    LoadMoreStatus.End -> if (module.enableLoadMoreEndClick) module.loadMoreToLoading()
                    else -> {}
                }
            }
            4 -> (target as WebDialog).cancel()
            5 -> (target as DeviceAuthDialog).B()
            6 -> {
                val popup = target as ToolTipPopup
                // The call is skipped while SafeCall reports ToolTipPopup as shielded. Any
                // Throwable it raises is passed to recordCrash with the class, so no error leaves
                // this click.
                if (!SafeCall.isShielded(ToolTipPopup::class.java)) {
                    try {
                        popup.a()
                    } catch (e: Throwable) {
                        SafeCall.recordCrash(ToolTipPopup::class.java, e)
                    }
                }
            }
            7 -> (target as ToolbarFragment).requireActivity().finish()
            8 -> (target as NavigationHost.EasyNavigation).`this$0`.overlayView.visibility = View.GONE
            9 -> {
                val activity = target as SplashActivity
                // The countdown is cancelled before the splash is skipped. The safe call covers a
                // timer that was never created.
                activity.countDownTimer?.cancel()
                activity.skipSplash()
            }
            10 -> (target as PageFragment).requireActivity().finish()
            11 -> {
                val activity = target as CropImageActivity
                // 0 is Activity.RESULT_CANCELED, so the caller sees the crop as abandoned.
                activity.setResult(0)
                activity.finish()
            }
            12 -> (target as RulesWebDialog).dismiss()
            13 -> {
                val dialog = target as EditTextDialog
                // This only runs when the edit dialog has a listener and an edit view with text.
                // Otherwise the click is ignored.
                if (dialog.listener != null) {
                    val editText = dialog.contentView
                    if (editText != null && editText.text != null) {
                        val listener = dialog.listener
                        val input = editText.text.toString()
                        // The listener must be a CallbackDispatcher whose target is the
                        // ChipsDialog, because the chip list and its adapter live in that dialog.
                        val chipsDialog = (listener as CallbackDispatcher).target as ChipsDialog
                        var amount = 0
                        if (!TextUtils.isEmpty(input)) {
                            // A non-numeric or out-of-range entry is treated as too big, while
                            // an empty input is not parsed and stays 0.
                            amount = input.toIntOrNull() ?: Int.MAX_VALUE
                        }
                        val baseInfo = UserConfig.baseInfo
                        // Only 5 to 100000, inclusive, is accepted. "4" and an empty entry (still
                        // 0) show the too-small toast, "100001" or "abc" show the too-big toast,
                        // and "500" is stored.
                        if (amount < 5) {
                            ToastUtils.show(chipsDialog.getString(R.string.chips_small_toast))
                        } else if (amount > 100000) {
                            ToastUtils.show(chipsDialog.getString(R.string.chips_big_toast))
                        } else {
                            // The custom chip is the last entry of the chip list
                            val index = LiveGame.chipsVOS().size - 1
                            (chipsDialog.chipsAdapter.data[index] as LiveGame).value = amount.toString()
                            // The same last index is written to the bet-selection singleton's
                            // pendingCount.
                            BetSelectionManager.BetSelectionManagerHolder.instance.pendingCount = index
                            // The whole chip list is redrawn so the new value shows. Only the edit
                            // dialog is closed, and the chips dialog stays open.
                            chipsDialog.chipsAdapter.notifyDataSetChanged()
                            chipsDialog.editTextDialog.dismiss()
                        }
                    }
                }
            }
            14 -> {
                val fragment = target as KjDialog
                // isFastClick filters rapid repeat taps, so one tap burst opens at most one
                // history dialog.
                if (!AppUtils.isFastClick()) {
                    val historyDialog = DraveNorDialogFragment()
                    if (!historyDialog.isAdded) {
                        historyDialog.show(
                            fragment.requireActivity().supportFragmentManager,
                            DraveNorDialogFragment::class.java.simpleName,
                        )
                    }
                }
            }
            15 -> {
                val dialog = target as BankCardDialogFragment
                // The first adapter entry carries the card limit for the whole list. For example,
                // with bankCount 3, two entries open the bind-card screen and three entries show
                // the limit toast.
                if (dialog.adapter.data.size < (dialog.adapter.data[0] as BankInfo).bankCount) {
                    val context = dialog.context
                    val mobile = (dialog.adapter.data[0] as BankInfo).mobile
                    val trueName = (dialog.adapter.data[0] as BankInfo).trueName
                    // The flag is set before the activity starts, the same way as in branch 25.
                    AppState.isInnerJump = true
                    val intent = Intent(context, BindCardActivity::class.java)
                    intent.putExtra("mobile", mobile)
                    intent.putExtra("trueName", trueName)
                    // The mobile and trueName from the first entry go to the bind screen as
                    // extras. The dialog closes after the start. The !! throws if the dialog is no
                    // longer attached to a context.
                    context!!.startActivity(intent)
                    dialog.dismiss()
                } else {
                    ToastUtils.show(dialog.getString(R.string.toast_tip_reached))
                }
            }
            16 -> {
                val dialog = target as CopyTextDialog
                // The text currently shown in the dialog's content view is what gets copied.
                ClipboardUtils.copy(dialog.contentText.text)
                ToastUtils.show(dialog.getString(R.string.copySuccess))
            }
            17 -> {
                val dialog = target as ShareQrDialog
                val shareUrl = SpUtils.getInstance("share").getString("shareUrl", "")
                UserManager.getInstance()
                // The link is the stored share URL with the current user's uid as the puid query
                // value. For example, uid 42 gives the stored URL followed by ?puid=42.
                val link = shareUrl + "?puid=" + UserManager.getUser().uid
                val context = dialog.context
                // The copied text is the localized copyNetwork string followed directly by the
                // link.
                val text = context.getString(R.string.copyNetwork) + link
                (context.getSystemService("clipboard") as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText("", text))
                ToastUtils.show(context.getString(R.string.copySuccess))
            }
            18 -> {
                val dialog = target as NotificationDialog
                val intent = Intent()
                // Both paths use the same settings action. API 26 and later pass only the package
                // under the platform extra key, while older versions pass the package and the app
                // uid under the older keys.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.putExtra("android.provider.extra.APP_PACKAGE", dialog.requireActivity().packageName)
                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.putExtra("app_package", dialog.requireActivity().packageName)
                    intent.putExtra("app_uid", dialog.requireActivity().applicationInfo.uid)
                }
                // New task, clearing any existing one
                intent.setFlags(268468224)
                // The settings screen is started from the dialog's fragment, and the dialog is
                // dismissed afterwards.
                dialog.startActivity(intent)
                dialog.dismiss()
            }
            19 -> (target as InfoDialog).dismiss()
            20 -> {
                val dialog = target as TipDialog
                val listener = dialog.cancelListener
                // A null cancel listener makes the click a no-op. The dialog is not dismissed
                // here, so closing it is up to the listener.
                listener?.onButtonClick(view, dialog)
            }
            21 -> (target as MessageDialog).dismiss()
            22 -> {
                val fragment = target as SeDieGameDialogFragment
                // If the clicked view is not in betViews, indexOf returns -1. The view's tag must
                // be the GetLotteryPowerBean whose check flag is flipped before that index is
                // redrawn.
                val index = fragment.betViews.indexOf(view)
                val bean = view.tag as GetLotteryPowerBean
                bean.setCheck(!bean.isCheck)
                fragment.updateBetView(index)
            }
            23 -> (target as NoticeDialogFragment).dismiss()
            // This hides the layout that was passed in as target, not the clicked view.
            24 -> (target as ConstraintLayout).visibility = View.GONE
            25 -> {
                val fragment = target as HomeAggregateFragment
                if (!AppUtils.isFastClick()) {
                    // Without a current user, the login choice screen opens instead of search.
                    if (StringUtils.getCurrentUser() == null) {
                        LoginModeSelActivity.start(fragment.requireActivity())
                    } else {
                        val activity = fragment.requireActivity()
                        AppState.isInnerJump = true
                        activity.startActivity(Intent(activity, SearchActivity::class.java))
                    }
                }
            }
            26 -> (target as ChatActivity).handleBack()
            27 -> {
                val dispatcher = (target as LiveRoomPageCallback)
                val mFragment = dispatcher.fragment
                // The list jumps back to the top. When the list's fragment sits inside
                // HomeAggregateFragment, the app bar is also expanded with animation.
                // requireParentFragment throws if there is no parent fragment.
                mFragment.recyclerView.scrollToPosition(0)
                val parentFragment = mFragment.requireParentFragment()
                if (parentFragment is HomeAggregateFragment) {
                    parentFragment.appBar!!.setExpanded(true, true)
                }
            }
            28 -> {
                val dialog = target as InviteTipDialog
                // dialogType 1 always dismisses. Type 2 returns from onClick, leaving the dialog
                // open, when wayType is 0, and dismisses otherwise. Any other type does nothing.
                when (dialog.dialogType) {
                    1 -> dialog.dismiss()
                    2 -> if (dialog.wayType == 0) return else dialog.dismiss()
                    else -> {}
                }
            }
            else -> {
                val dialog = target as LianMaiInviteSureDialog
                val userId = dialog.userId
                // The callback holds the dialog, so the response is handled against it. This
                // branch itself neither dismisses nor changes the dialog.
                val httpCallback = InviteSureCallback(dialog)
                // The request path is appended to a fresh StringBuilder by UrlBuilder.
                val url = UrlBuilder.build(
                    StringBuilder(),
                    "/live-recreation/voice/anchorInvite",
                )
                val params = BaseRequest.buildParams()
                // The dialog's userId is sent as targetUid in the common parameter map from
                // buildParams.
                params["targetUid"] = userId
                BaseRequest.post("", url, params, httpCallback)
            }
        }
    }
}

/** A private field of a library class; branches 0 and 1 are the calendar's own click code, which reads them. */
internal fun Any.privateField(name: String): Any? =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
