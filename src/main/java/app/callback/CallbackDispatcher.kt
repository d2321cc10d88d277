/*
 * Routes many unrelated listener and callback interfaces through one object that holds a single
 * target and an integer kind. Each override casts target to the type it expects and acts on it, so
 * a target of the wrong type fails at that cast with ClassCastException. Where several users share
 * an interface (activity results, tip dialog buttons, pull-to-refresh, task continuations), kind
 * picks the branch and so also the target type. Several overrides reach private methods of library
 * classes by name through invokePrivate instead of calling them directly. The permission result
 * path ends in the auth check, since onResult hands its flag to onAuthCheckResult.
 */
package app.callback

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Display
import android.view.View
import android.view.inputmethod.InputContentInfo

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.common.Utils
import com.live.bw.R
import com.live.fox.common.CommonApp
import com.live.fox.common.CommonMain
import com.live.fox.common.AuthCheckCallback
import com.live.fox.common.CommonMainPermissionCallback
import com.live.fox.common.PermissionDialogClickListener
import com.live.fox.common.SpinCallback
import com.live.fox.manager.UserManager
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.ui.SplashActivity
import com.live.fox.ui.dialog.EditTextDialog
import com.live.fox.ui.dialog.TipDialog
import com.live.fox.ui.dialog.CpHistoryDialog
import com.live.fox.ui.dialog.LotteryHistoryDialog
import com.live.fox.ui.dialog.CpHistoryFragment
import com.live.fox.ui.game.GameFullWebViewActivity
import com.live.fox.ui.mine.activity.RechargeNewActivity
import com.live.fox.ui.view.MoveBallView
import com.live.fox.utils.SpUtils
import com.live.fox.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.ArrayList
import java.util.concurrent.CountDownLatch

import live.kotlin.code.ui.wallet.WalletActivity
import app.lottery.dialog.DraveNorDialogFragment
import app.home.HomeAggregateFragment
import app.home.ListFragment
import app.home.ActivityListFragment
import app.home.ActivityListCallback
import app.ui.events.LiveRoomListFragment
import app.ui.events.LiveRoomPageCallback
import app.net2.AppInitializer
import app.net2.ColumnRequests
import app.net2.BaseRequest
import app.state.AppState
import config.AppFlags
import app.wallet.WalletPresenter
import app.wallet.KickoutCallback
import app.wallet.KickoutNotifier
import app.chat.MessagePanel
import permission.PermissionResultCallback
import app.startup.ConfigLoadListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.support.ViewHelper

/**
 * One callback object for many small callbacks.
 *
 * [target] is the object the callback works on; [kind] picks the behaviour
 * where several users share the same callback type.
 */
class CallbackDispatcher(
    val target: Any,
    val kind: Int
) : InputConnectionCompat.OnCommitContentListener, ActivityResultCallback<ActivityResult>, MessagePanel.Callback,
    SynchronizationGuard.CriticalSection<Any?>, RequirementsWatcher.Listener,
    CacheWriter.ProgressListener, AccessibilityViewCommand,
    AnalyticsEventLogger, Continuation<Any?, Any?>, OnAttributionChangedListener, TipDialog.TipDialogListener,
    PermissionResultCallback, ConfigLoadListener, KickoutNotifier.Listener, EditTextDialog.EditTextListener,
    OnRefreshListener, MoveBallView.OnBallClickListener, ViewHelper.Callback {

    /**
     * Any other command, or no signed-in user, makes the call do nothing, and the type argument is
     * never read. The cast to WalletPresenter runs first, so a wrong target fails even when no
     * request would follow.
     */
    override fun onKickout(command: Int, type: String?) {
        val fragment = target as WalletPresenter
        val user = UserManager.getInstance().getUser()
        // Command 666 kicks the signed-in user out
        if (user != null && command == 666) {
                val uid = user.uid.toString()
                val callback = KickoutCallback(fragment)
                // The POST carries kickAll false, type 1 and the current user's uid as a string,
                // and its response goes to a KickoutCallback bound to the presenter.
                val url = UrlBuilder.buildUrl(StringBuilder(), "/pay-client/kickout")
                val params = BaseRequest.buildParams()
                params["kickAll"] = false
                params["text"] = "退出"
                params["type"] = 1
                params["uid"] = uid
                BaseRequest.post("", url, params, callback)
            }
        }

    /**
     * Only the flag decides the path. True sends the live-auth check with default params and lets
     * AuthCheckCallback handle the reply. False shows the permission note instead. Neither list is
     * read here.
     */
    override fun onAuthCheckResult(
        hasStream: Boolean,
        missingPermissions: ArrayList<String>,
        needRationale: ArrayList<String>
    ) {
        val activity = target as CommonMain
        if (hasStream) {
            val callback = AuthCheckCallback(activity)
            BaseRequest.post("", UrlBuilder.buildUrl(StringBuilder(), "/center-client/live/is/auth"),
                BaseRequest.buildParams(), callback)

        } else {
            // Because the dialog cannot be cancelled, it only closes through its single button,
            // which PermissionDialogClickListener(1) handles.
            AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage(
                    activity.getString(R.string.notePermission)
                )
                .setPositiveButton(activity.getString(R.string.see), PermissionDialogClickListener(1))
                .show()
        }
    }

    /**
     * With kind 2, target is a function, and the result is passed to it unchanged. Any other kind
     * treats target as a LiveRoomListFragment. That list reloads for the fragment's own type only
     * on RESULT_OK, so a cancelled screen leaves it as it was.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            2 -> {
                val safe = target as Function1<ActivityResult, Any?>
                val res = result as ActivityResult
                safe.invoke(res)
            }

            else -> {
                val fragment = target as LiveRoomListFragment
                val res = result as ActivityResult
                if (res.resultCode == Activity.RESULT_OK) {
                    val type = fragment.type
                    ColumnRequests.getNewLiveList(type, LiveRoomPageCallback(fragment, type))
                }
            }
        }
    }

    /**
     * Each branch dismisses the dialog before opening RechargeNewActivity, and they differ only in
     * where the context comes from. Kind 13 uses the owner's activity and 14 the fragment's
     * activity, while any other kind uses target itself. requireActivity throws if the fragment is
     * not attached.
     */
    override fun onButtonClick(button: View, dialog: TipDialog) {
      when (kind) {
          13 ->{
              val activity = target as CommonMainPermissionCallback
              dialog.dismiss()
              RechargeNewActivity.start(activity.owner.requireActivity())
          }
          14 ->{
              val fragment = target as SpinCallback
              dialog.dismiss()
              RechargeNewActivity.start(fragment.fragment.requireActivity())
          }
          else -> {
              val context = target as Context
              dialog.dismiss()
              RechargeNewActivity.start(context)
          }
      }
    }

    /**
     * Host and arguments are ignored, and the result is the private method's return value cast to
     * Boolean. The target's class must itself declare a no-argument method of that name, or
     * invokePrivate throws.
     */
    override fun perform(host: View, action: AccessibilityViewCommand.CommandArguments?): Boolean {
        return invokePrivate(target, "expandOrCollapseBottomSheetIfPossible") as Boolean
    }

    override fun onCommitContent(inputContentCompat: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        var extras = opts
        // The extras entry and the permission request only apply on API 25 and above. Below that,
        // opts passes through unchanged.
        if (Build.VERSION.SDK_INT >= 25) {
            // Read permission on the content URI was requested
            if ((flags and 1) != 0) {
                try {
                    // If the permission request throws, the content is refused by returning false,
                    // and nothing is handed to the view.
                    inputContentCompat.requestPermission()
                } catch (e: java.lang.Exception) {
                    return false
                }
                val inputContentInfo = inputContentCompat.unwrap() as InputContentInfo
                // The caller's bundle is copied, not written into, and a null opts gets a fresh
                // Bundle.
                extras = if (opts == null) Bundle() else Bundle(opts)
                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
            }
        }
        // Source 2: the content comes from the input method
        val source = ContentInfoCompat.Builder(
            ClipData(inputContentCompat.description, ClipData.Item(inputContentCompat.contentUri)), 2)
        source.setLinkUri(inputContentCompat.linkUri)
        source.setExtras(extras)

        // performReceiveContent returns whatever part of the content was not consumed. So a null
        // result means everything was taken, which gives true, and any leftover gives false.
        val result = ViewCompat.performReceiveContent(view, source.build())
        return if (result == null) true else false
    }

    /**
     * Kinds 19 to 22 reset their page counter to 0 before reloading with true, so the list
     * restarts from its first page. Kind 24 clears the stored list states, and kind 25 asks the
     * list to refresh itself. Any other kind falls through to an ActivityListFragment target,
     * whose user activity is fetched again.
     */
    override fun onRefresh(layout: SmartRefreshLayout) {
        when (kind) {
            19 -> {
                val fragment = target as CpHistoryFragment
                fragment.pageIndex = 0
                fragment.loadHistory(true)
            }
            20 -> {
                val dialog = target as LotteryHistoryDialog
                dialog.page = 0
                dialog.loadData(true)
            }

            21 -> {
                val dialog = target as CpHistoryDialog
                dialog.page = 0
                dialog.loadHistory(true)
            }

            22 -> {
                val dialog = target as DraveNorDialogFragment
                dialog.page = 0
                dialog.loadDraveNor(true)
            }

            24 -> {
                val fragment = target as HomeAggregateFragment
                fragment.listStates.clear()
                // In the Google Play build, refresh reloads the base config, but only while the
                // fragment is attached. Other builds rerun the lazy data load instead.
                if (AppFlags.isForGooglePlay) {
                    if (fragment.isAdded) {
                        AppInitializer.loadBaseConfig()
                    }
                } else {
                    fragment.initLazyData()
                }
            }

            25 -> {
                val fragment = target as ListFragment
                fragment.refreshList()
            }

            else -> {
                val fragment = target as ActivityListFragment
                AppInitializer.InstanceHolder.instance.getUserActivity(ActivityListCallback(fragment))
            }
        }
    }

    override fun logEvent(name: String?, params: Bundle?) {
       AnalyticsDeferredProxy.b(target as AnalyticsDeferredProxy, name, params)
    }

    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        // The three byte counts are forwarded unchanged to the downloader's private onProgress,
        // which is matched by name and by its three parameters.
        invokePrivate(target as ProgressiveDownloader, "onProgress", requestLength, bytesCached, newBytesCached)
    }

    override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, stateChanges: Int) {
        // The watcher and the state-change bits go unchanged to DownloadManager's private handler
        // of the same name.
        invokePrivate(target as DownloadManager, "onRequirementsStateChanged", requirementsWatcher, stateChanges)
    }

    /**
     * This method belongs to none of the implemented interfaces. It passes the display, which may
     * be null, to the helper's private refresh-rate update.
     */
    fun onDefaultDisplayChanged(display: Display?) {
       invokePrivate(target as VideoFrameReleaseHelper, "updateDefaultDisplayRefreshRateParams", display)
    }

    /**
     * The four attribution fields are rewritten in the "google" store on every change. The Google
     * ad id is fetched only while none is stored, and an empty string counts as missing. It is
     * saved later, inside the asynchronous callback.
     */
    override fun onAttributionChanged(attribution: AdjustAttribution) {
       val app = target as CommonApp
       SpUtils.getInstance("google").put("adjust_adid",attribution.adid)
       SpUtils.getInstance("google").put("adjust_adgroup",attribution.adgroup)
       SpUtils.getInstance("google").put("adjust_campaign",attribution.campaign)
       SpUtils.getInstance("google").put("adjust_creative",attribution.creative)
       if(TextUtils.isEmpty(SpUtils.getInstance("google").getString("adjust_gps_adid",""))){
        Adjust.getGoogleAdId(app) {
            SpUtils.getInstance("google").put("adjust_gps_adid", it)
            }
        }
        }

    /**
     * The left and right button sets behave the same way: 1 reloads the page, 2 opens the wallet,
     * and 3 goes back or closes. For button 2, gameType 0 shows the coming-soon toast and returns
     * early. Otherwise both orientations set AppState.rankOpened before starting WalletActivity.
     */
    override fun onClick(view: View) {
       val activity = target as GameFullWebViewActivity
        when(view.id){
            com.live.fox.R.id.iv_left1 ->{ activity.webView.reload() }
            com.live.fox.R.id.iv_left2 ->{
                if (activity.gameType == 0){
                    ToastUtils.show(activity.getString(R.string.comingSoon))
                    return
                }
                if (GameFullWebViewActivity.orientation.equals("horizontal")){
                    AppState.rankOpened = true
                    activity.startActivity(Intent(activity, WalletActivity::class.java))
                }else{
                    AppState.rankOpened = true
                    activity.startActivity(Intent(activity, WalletActivity::class.java))
                }
            }
            com.live.fox.R.id.iv_left3 ->{
                // Back steps through the web history, except when gameType is 52, which always
                // finishes the activity. An empty history also finishes it.
                if (  activity.webView.canGoBack() && activity.gameType!= 52){
                    activity.webView.goBack();
                }else{
                    activity.finish()
                }
            }
            com.live.fox.R.id.iv_right1 ->{
                activity.webView.reload()
            }
            com.live.fox.R.id.iv_right2 ->{
                if (activity.gameType == 0){
                    ToastUtils.show(activity.getString(R.string.comingSoon))
                    return
                }
                if (GameFullWebViewActivity.orientation.equals("horizontal")){
                    AppState.rankOpened = true;
                    activity.startActivity(Intent(activity, WalletActivity::class.java))
                }else{
                    AppState.rankOpened = true;
                    activity.startActivity(Intent(activity, WalletActivity::class.java))
                }
            }
            com.live.fox.R.id.iv_right3 ->{
                if (activity.webView.canGoBack() && activity.gameType != 52) {
                    activity.webView.goBack()
                } else {
                    activity.finish()
                }
            }

        }
    }

    /**
     * Nothing happens until the config loader reports ready. After that, a non-empty link wins.
     * Failing that, empty launch params lead to a normal start and any others to a start with
     * those params.
     */
    override fun onFinish() {
        val mainActivity = target as SplashActivity
        if (mainActivity.configLoader.ready) {
            if (!TextUtils.isEmpty(mainActivity.configLoader.link)) {
                val loader = mainActivity.configLoader
                mainActivity.startWithLink(loader.link, loader.linkExtra)
            } else if (CommonApp.launchParams.isEmpty()) {
                mainActivity.startNormally()
            } else {
                mainActivity.startWithLaunchParams()
            }
        }
    }


    override fun execute(): Any? {
       return WorkInitializer.a(target as WorkInitializer)
    }


    override fun then(p0: Task<Any?>): Any? {
        // Kind 10 expects a TaskCompletionSource as target, and every other kind expects a
        // CountDownLatch. In both cases the task is passed along, and that call's return value
        // becomes the continuation's result.
        return when(kind){
            10->{
                Utils.d(target as TaskCompletionSource<Any?>,p0)
            }
            else-> Utils.c(target as CountDownLatch,p0)
        }
    }

    /** A permission answer: all granted counts as able to stream. */
    override fun onResult(allGranted: Boolean, grantedList: ArrayList<String>, deniedList: ArrayList<String>) {
        // The granted list lands in missingPermissions and the denied list in needRationale. Since
        // onAuthCheckResult reads neither, only allGranted matters.
        onAuthCheckResult(allGranted, grantedList, deniedList)
    }

    /**
     * Runs the library's own private handler [name] on [receiver]; these listeners stood for
     * library lambdas that call it.
     */
    private fun invokePrivate(receiver: Any, name: String, vararg args: Any?): Any? {
        // The lookup matches on name and argument count only, not on parameter types, and takes
        // the first hit. declaredMethods covers only the receiver's own class, not its
        // superclasses, and no match throws NoSuchElementException. Setting isAccessible is what
        // allows private methods to be invoked. Anything the method throws arrives wrapped in
        // InvocationTargetException.
        val method = receiver.javaClass.declaredMethods.first { it.name == name && it.parameterCount == args.size }
        method.isAccessible = true
        return method.invoke(receiver, *args)
    }
}
