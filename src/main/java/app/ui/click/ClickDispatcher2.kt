/*
 * Routes taps from many screens through one View.OnClickListener: each instance pairs a target
 * object with an integer kind, and onClick casts the target to the type that kind expects and runs
 * that screen's action. The actions include dismissing dialogs, finishing activities, paging a
 * calendar back, cropping and saving an image, toggling live-video playback and checking a phone
 * number or email before posting a registration query. Any kind not matched by 0 through 28 falls
 * to the else branch, which treats the target as a Rank2Activity. The kind and target must agree,
 * since a mismatched pair fails its cast with ClassCastException.
 */
package app.ui.click

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.fragment.app.c_2
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView
import com.drake.engine.base.EngineFullScreenToolbarActivity
import com.drake.engine.base.EngineToolbarActivity
import com.facebook.FacebookButtonBase
import com.google.android.exoplayer2.extractor.flv.a_2
import com.live.fox.R
import com.live.fox.common.BaseHeadActivity
import com.live.fox.common.CommonApp
import com.live.fox.common.LiveRoomControlFragment
import com.live.fox.common.LiveRoomPkHost
import com.live.fox.common.ToolbarFragment
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.manager.UserManager
import com.live.fox.ui.SplashActivity
import com.live.fox.ui.crop.CropImageActivity
import com.live.fox.ui.crop.ImageFileUtils
import com.live.fox.ui.dialog.BigSpinWinDialog
import com.live.fox.ui.dialog.CommonDialog
import com.live.fox.ui.dialog.DialogUtils
import com.live.fox.ui.dialog.KjDialog
import com.live.fox.ui.dialog.LotteryResultDialog
import com.live.fox.ui.dialog.Mp4GiftDialog
import com.live.fox.ui.dialog.NoFreeTimesDialog
import com.live.fox.ui.dialog.NotificationDialog
import com.live.fox.ui.dialog.RedBagRainStatusDialog
import com.live.fox.ui.dialog.TipDialog
import com.live.fox.ui.honelive.ChatActivity
import com.live.fox.ui.honelive.GfNoticeActivity
import com.live.fox.ui.language.MultiLanguageActivity
import com.live.fox.ui.live.LianMaiInviteSureDialog
import com.live.fox.ui.live.PkAnchorItemView
import com.live.fox.ui.live.PkUserRankDialog
import com.live.fox.ui.live.PlayLiveActivity
import com.live.fox.ui.live.WatermarkFragment
import com.live.fox.ui.login.LoginByPhoneFragment
import com.live.fox.ui.login.PhoneCheckCallback
import com.live.fox.ui.mine.activity.MessageActivity
import com.live.fox.ui.mine.activity.SettingActivity
import com.live.fox.ui.mine.activity.TransactionActivity
import com.live.fox.ui.mine.activity.noble.NobleActivity
import com.live.fox.ui.rank.rank2.Rank2Activity
import com.live.fox.utils.SpUtils
import com.live.fox.utils.ToastUtils
import util.AppUtils
import sdk.SdkStatus
import app.support.ApiConfig
import fensatix.SafeCall
import app.state.AppState
import app.home.BigSpinCallback
import app.home.HomeFragment
import app.net2.BackgroundTask
import app.net2.BaseRequest
import app.startup.ErrorNotifier
import image.CroppedImage
import compat.ColorUtil
import picker.PickerDialog
import events.FacebookEventLogger

/** Shared click listener; [kind] selects which action runs on [target]. */
class ClickDispatcher2(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Each tap reads only target and view; the dispatcher itself keeps no state between taps.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Steps the calendar's pager, read through privateField, back one month, so
            // currentItem 3 becomes 2; on the first page pos is -1 and nothing moves.
            0 -> { val calendar = target as DateRangeCalendarView; val pager = calendar.privateField("vpCalendar") as ViewPager; val pos = pager.currentItem - 1; if (pos > -1) pager.currentItem = pos }
            // The listener receives both picks before the dialog is dismissed.
            1 -> { val dialog = target as PickerDialog; dialog.listener.onPicked(dialog.pickedFirst, dialog.pickedSecond); dialog.dismiss() }
            2 -> { val activity = target as EngineFullScreenToolbarActivity<*>; activity.onBack(view) }
            3 -> EngineToolbarActivity.z(target as EngineToolbarActivity<*>, view)
            // Crash-shielded: log the tap, then forward to the button's own listeners.
            4 -> { val button = target as FacebookButtonBase
                    // When SafeCall reports the button class as shielded, the whole tap is
                    // dropped, including the forwarding to the button's listeners.
                    if (!SafeCall.isShielded(FacebookButtonBase::class.java)) {
                        try {
                            val context = button.context
                            // Logging has its own try, so a logging failure is recorded against
                            // the button instance and the listeners below still run.
                            if (!SafeCall.isShielded(button)) {
                                try {
                                    val logger = FacebookEventLogger(context, null)
                                    val eventName = button.analyticsButtonTappedEventName
                                    // The logger is created either way, but the tap event is
                                    // logged only when SdkStatus reports auto-logging enabled.
                                    if (SdkStatus.isAutoLogEnabled()) logger.logImplicitly(eventName, null)
                                } catch (e: Throwable) { SafeCall.recordCrash(button, e) }
                            }
                            val internalListener = button.internalOnClickListener
                            // The internal listener takes precedence; the external one runs only
                            // when no internal listener is set, so at most one of them is called.
                            if (internalListener != null) internalListener.onClick(view) else { val externalListener = button.externalOnClickListener; externalListener?.onClick(view) }
                        } catch (e: Throwable) { SafeCall.recordCrash(FacebookButtonBase::class.java, e) }
                    } }
            // Kinds 5 and 24 both set this shared flag; here the screen is then closed rather than
            // a new one opened.
            5 -> { val activity = target as BaseHeadActivity; AppState.rankOpened = true; activity.finish() }
            // Finishes the host activity, not just the fragment, so the whole screen closes.
            6 -> { val fragment = target as ToolbarFragment; fragment.requireActivity().finish() }
            // A panel that is VISIBLE becomes GONE and gets the left arrow; a panel in any other
            // state, INVISIBLE included, becomes VISIBLE with the right arrow.
            7 -> { val fragment = target as LiveRoomControlFragment; val shown = fragment.sidePanel.visibility == View.VISIBLE; fragment.sidePanel.visibility = if (shown) View.GONE else View.VISIBLE; fragment.sideArrow.setImageDrawable(ColorUtil.Drawables.getDrawable(CommonApp.instance, if (shown) R.drawable.ic_arrow_left else R.drawable.ic_arrow_right)) }
            // TextUtils.isEmpty is true for both null and an empty string, so a missing stored URL
            // leaves the tap without effect.
            8 -> { val activity = target as SplashActivity; val url = SpUtils.forName("QQLive").getString(AppState.aboutRuleKey); if (!TextUtils.isEmpty(url)) AppUtils.openUrl(activity, url) }
            // The tap is ignored with no overlay or while a crop is running; isCropping is set
            // first, so a second tap cannot start another crop.
            9 -> { val activity = target as CropImageActivity; val overlay = activity.cropOverlay; if (overlay == null || activity.isCropping) Unit else {
                    // Each overlay edge is multiplied by scale and truncated to int, e.g. an edge
                    // at 101 with scale 1.5 gives 151.
                    activity.isCropping = true; val scale = activity.scale; val bounds = overlay.cropRect; val cropRect = Rect((bounds.left * scale).toInt(), (bounds.top * scale).toInt(), (bounds.right * scale).toInt(), (bounds.bottom * scale).toInt()); var w0 = cropRect.width(); var h0 = cropRect.height()
                    // Shrink to the max output size, keeping the aspect ratio.
                    if (activity.maxWidth > 0 && activity.maxHeight > 0 && (w0 > activity.maxWidth || h0 > activity.maxHeight)) {
                        val ar = w0.toFloat() / h0; val maxRatio = activity.maxWidth.toFloat() / activity.maxHeight
                        // The tighter limit wins, and the +0.5f rounds to nearest: a 4000x2000
                        // crop (ar 2.0) under max 1080x1920 (ratio 0.5625) takes the else branch,
                        // giving width 1080 and height 1080/2 + 0.5 = 540.
                        if (maxRatio > ar) { w0 = (activity.maxHeight * ar + 0.5f).toInt(); h0 = activity.maxHeight } else { h0 = (activity.maxWidth / ar + 0.5f).toInt(); w0 = activity.maxWidth }
                    }
                    // An IllegalArgumentException from cropBitmap goes to onCropError and closes
                    // the activity; return leaves onClick at once, so nothing below runs.
                    val crop: Bitmap? = try { activity.cropBitmap(cropRect, w0, h0) } catch (e: IllegalArgumentException) { activity.onCropError(e); activity.finish(); return }
                    // The cropped bitmap replaces the shown image with its orientation kept, and
                    // reset plus history.clear drop the view's earlier state.
                    if (crop != null) { activity.cropView.setImage(CroppedImage(crop, activity.orientation), true); activity.cropView.reset(); activity.cropView.history.clear() }
                    // Saving runs on a new Thread with an indeterminate, non-cancelable progress
                    // dialog; a null crop finishes the activity without saving.
                    if (crop != null) { val saving = activity.resources.getString(com.live.bw.R.string.crop_saving); val task = BackgroundTask(1, activity, crop); val handler = activity.handler; val progress = ProgressDialog.show(activity, null, saving, true, false); Thread(ImageFileUtils.BackgroundJob(activity, task, progress, handler)).start() } else activity.finish()
                } }
            10 -> { val dialog = target as NoFreeTimesDialog; dialog.dismiss() }
            // dismissAllowingStateLoss does not throw when the tap arrives after the fragment's
            // state has been saved, where dismiss would.
            11 -> { val dialog = target as BigSpinWinDialog; dialog.dismissAllowingStateLoss() }
            // Unless AppUtils.isBlocked() is true, a new LotteryResultDialog is shown on the
            // KjDialog's activity, tagged with its class's simple name.
            12 -> { val dialog = target as KjDialog; if (!AppUtils.isBlocked()) { val result = LotteryResultDialog(); if (!result.isAdded) result.show(dialog.requireActivity().supportFragmentManager, LotteryResultDialog::class.java.simpleName) } }
            13 -> { val dialog = target as Mp4GiftDialog; dialog.dismiss() }
            14 -> { val dialog = target as NotificationDialog; dialog.dismiss() }
            // Taps within 400 ms of resumeTime are ignored: resumed at 10000 ms, a tap at 10300 is
            // dropped and one at 10401 dismisses.
            15 -> { val dialog = target as RedBagRainStatusDialog; if (System.currentTimeMillis() - dialog.resumeTime > 400L) dialog.dismiss() }
            // With no confirm listener the tap does nothing; the dialog is not dismissed here, so
            // closing it is left to the listener.
            16 -> { val dialog = target as TipDialog; val listener = dialog.confirmListener; if (listener != null) listener.onButtonClick(view, dialog) }
            // A tap that AppUtils.isFastClick(1000) flags is dropped. A logged-out user gets
            // ErrorNotifier.show(0); otherwise the roulette list is requested only when no spin
            // dialog is showing, after showing a loading indicator, with BigSpinCallback handling
            // the reply.
            17 -> { val fragment = target as HomeFragment; if (AppUtils.isFastClick(1000)) Unit else { UserManager.getInstance(); if (!UserManager.isLoggedIn()) ErrorNotifier.show(0) else { val spinDialog = fragment.bigSpinDialog; if (spinDialog == null || !spinDialog.isShowing()) { fragment.showLoading(); val callback = BigSpinCallback(fragment); BaseRequest.post("", UrlBuilder.append(StringBuilder(), "/roulette-client/roulette/getRouletteAllList"), BaseRequest.buildParams(), callback) } } } }
            18 -> { val activity = target as ChatActivity; activity.refresh() }
            // Here watermarkActive serves as the playing flag: true means a tap pauses the video,
            // false means a tap resumes it.
            19 -> { val fragment = target as WatermarkFragment; val video = fragment.getVideoFragment(); val activity = fragment.activity
                if (video != null) {
                    if (fragment.watermarkActive) {
                        var paused = false; val player = video.player
                        // Only a player that is actually playing is paused; if it is null or
                        // already stopped, paused stays false and the icon and flags are left
                        // unchanged.
                        if (player != null && player.isPlaying) { player.pause(); video.pendingResume = true; video.setPaused(true); paused = true }
                        // The host activity is cast to PlayLiveActivity to mirror the state; the
                        // resume branch below does the same even when the player is null, hiding
                        // the icon and setting watermarkActive.
                        if (paused) { fragment.pauseIcon.visibility = View.VISIBLE; fragment.watermarkActive = false; (activity as PlayLiveActivity).setPaused(true) }
                    } else { val player = video.player; if (player != null) { video.pendingResume = false; player.play() }; fragment.pauseIcon.visibility = View.GONE; fragment.watermarkActive = true; (activity as PlayLiveActivity).setPaused(false) }
                } }
            20 -> { val dialog = target as LianMaiInviteSureDialog; dialog.dismiss() }
            // Ignored when AppUtils.isBlocked() is true, when anchorLiveRoom or anchorMe is set,
            // or when info or the listener is null. The listener is cast to LiveRoomPkHost, whose
            // fragment shows a confirmation reading the sureGo text followed by the anchor's
            // nickname.
            21 -> { val item = target as PkAnchorItemView; if (AppUtils.isBlocked() || item.anchorLiveRoom || item.anchorMe) Unit else { val info = item.info; if (info != null) { val listener = item.onPkControllerListen; if (listener != null) { val host = listener as LiveRoomPkHost; val fragment = host.fragment; DialogUtils.showConfirm(fragment.requireActivity(), fragment.getString(com.live.bw.R.string.sureGo) + info.anchorNickname, a_2(18), c_2(19, host, info)) } } } }
            22 -> { val dialog = target as PkUserRankDialog; dialog.dismiss() }
            // The trimmed text is stored in phoneNum before validation, so it holds the entry even
            // when the check below rejects it.
            23 -> { val fragment = target as LoginByPhoneFragment; if (fragment.binding.etPhone.text != null) { val num = fragment.binding.etPhone.text.toString().trim(); fragment.phoneNum = num; val tab = fragment.selectedTab
                        // Tab 0 needs a phone number that starts with 0 and is exactly 10
                        // characters: 0912345678 passes, while 912345678 and 09123456789 fail. Any
                        // other tab needs an email matching Patterns.EMAIL_ADDRESS. A failed check
                        // shows a toast and returns before any request.
                        if (tab == 0) { if (num.isEmpty() || !num.startsWith("0") || num.length != 10) { ToastUtils.show(fragment.getString(com.live.bw.R.string.phone_right_number)); return } }
                        else if (num.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(num).matches()) { ToastUtils.show(fragment.getString(com.live.bw.R.string.register_email_error)); return }
                        val cb = PhoneCheckCallback(fragment); cb.setUrlTag("phone/isRegiste")
                        val sb = StringBuilder(ApiConfig.getBaseUrl()); val params = BaseRequest.buildParams()
                        // The tab picks both the parameter name and the path, mobile or email; the
                        // callback's tag is phone/isRegiste in both cases.
                        if (tab == 0) { params.put("mobile", num); sb.append("/center-client/sys/user/phone/isRegiste") } else { params.put("email", num); sb.append("/center-client/sys/user/email/isRegiste") }
                        BaseRequest.post("", sb.toString(), params, cb) } }
            // Opens GfNoticeActivity without finishing this screen, after setting the shared flag
            // as kind 5 does.
            24 -> { val activity = target as MessageActivity; AppState.rankOpened = true; activity.startActivity(Intent(activity, GfNoticeActivity::class.java)) }
            25 -> { val activity = target as SettingActivity; activity.startActivity(Intent(activity, MultiLanguageActivity::class.java)) }
            // filterTypeView is recorded as the active filter button first. If the time dialog is
            // open, this tap only closes it; otherwise the style updates and the type dialog is
            // shown unless already visible or added, which keeps it from being added twice.
            26 -> { val activity = target as TransactionActivity; activity.filterButton = activity.filterTypeView
                if (activity.filterTimeDialog.isAdded) activity.filterTimeDialog.dismiss()
                else { activity.updateFilterStyle(true); if (!activity.filterTypeDialog.isVisible && !activity.filterTypeDialog.isAdded) activity.filterTypeDialog.show(activity.supportFragmentManager, "type dialog") } }
            27 -> { val dialog = target as CommonDialog; dialog.dismiss() }
            28 -> { val activity = target as NobleActivity; activity.finish() }
            else -> { val activity = target as Rank2Activity; activity.finish() }
        }
    }
}
