/*
 * Branches on mode, which is fixed when the task is built. Mode 0 restores a cached access token
 * and profile from preferences and requests user info when a token exists but no profile was
 * restored. It then starts event logging, logs an auto-app-link event if the manifest enables it,
 * and flushes events. Modes 1 and 2 return a static call on the cast payload. Any other mode turns
 * a TabBean into a two-state icon drawable, opening URLs that can throw the declared IOException.
 */
package app.bootstrap

import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle

import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.appevents.FlushReason
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController
import com.google.firebase.installations.FirebaseInstallations
import com.live.fox.data.entity.xusdt.TabBean

import java.io.IOException
import java.util.concurrent.Callable

import org.json.JSONException
import org.json.JSONObject

import events.FacebookEventLogger
import appevents.FlushHelper
import sdkutil.SdkUtils
import app.util.ResponseConverters
import fensatix.SafeCall
import support.ValueChecks

/**
 * 按 mode 区分的 Callable：0 恢复缓存的登录状态并启动事件记录，1、2 转交 Firebase，其余加载标签图标。
 */
class DrawableLoadTask(
    val payload: Any?,
    val mode: Int,
) : Callable<Any?> {

    /**
     * The payload's expected type depends on mode: it only goes to ValueChecks.check for 0, and
     * must be a DefaultHeartBeatController for 1, a FirebaseInstallations for 2 and a TabBean
     * otherwise. A payload of the wrong type throws ClassCastException.
     */
    @Throws(IOException::class)
    override fun call(): Any? {
        when (mode) {
            0 -> {
                ValueChecks.check(payload)
                val tokenManager = AccessTokenStore.getInstance()
                val preferences = tokenManager.tokenCache.preferences
                // An absent key yields null without a parse attempt. Stored text that is not valid
                // JSON is also turned into null instead of being thrown, so a corrupt cache only
                // skips the restore.
                val cachedToken = if (preferences.contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
                    preferences.getString("com.facebook.AccessTokenManager.CachedAccessToken", null)?.let { raw ->
                        try {
                            AccessToken.b_2.a(JSONObject(raw))
                        } catch (e: JSONException) {
                            null
                        }
                    }
                } else {
                    null
                }
                if (cachedToken != null) {
                    tokenManager.setCurrentToken(cachedToken, false)
                }

                // The profile is restored after the token. A missing or malformed entry gives null
                // here as well, leaving the current profile untouched.
                val profileStore = ProfileStore.getInstance()
                val json = profileStore.profileCache.preferences.getString("com.facebook.ProfileManager.CachedProfile", null)
                val profile = json?.let { raw ->
                    try {
                        Profile(JSONObject(raw))
                    } catch (e: JSONException) {
                        null
                    }
                }
                if (profile != null) {
                    profileStore.setCurrentProfile(profile, false)
                }

                // Runs only when AccessToken.b_2.c() holds and no profile was restored. The check
                // is repeated inside the let: if it then fails, the current profile is cleared
                // with true; otherwise user info is requested for token.e with a
                // ResponseConverters callback.
                if (AccessToken.b_2.c() && ProfileStore.getInstance().currentProfile == null) {
                    AccessToken.b_2.b()?.let { token ->
                        if (!AccessToken.b_2.c()) {
                            ProfileStore.getInstance().setCurrentProfile(null, true)
                        } else {
                            val callback = ResponseConverters()
                            SdkUtils.fetchUserInfo(callback, token.e)
                        }
                    }
                }

                val context = SdkRuntime.getContext()
                val appId = SdkRuntime.applicationId
                // checkNotNull throws IllegalStateException if the logger executor is null, but
                // only when SpanSizeLookupImpl.isEnabled() is true.
                if (SpanSizeLookupImpl.isEnabled()) {
                    val logger = FacebookEventLogger(context, appId)
                    val executor = checkNotNull(FacebookEventLogger.getExecutor())
                    executor.execute(androidx.appcompat.app.z_2(5, context, logger))
                }

                // Skipped entirely while SpanSizeLookupImpl is shielded. A missing package is
                // ignored silently, while any other Throwable is recorded against that class so
                // the rest of mode 0 still runs.
                if (!SafeCall.isShielded(SpanSizeLookupImpl::class.java)) {
                    try {
                        val applicationContext = SdkRuntime.getContext()
                        val applicationInfo = applicationContext.getPackageManager()
                            .getApplicationInfo(applicationContext.getPackageName(), 128)
                        val bundle = applicationInfo.metaData
                        // metaData is null when the manifest declares none, so that case and a
                        // false or absent flag both skip the event.
                        if (bundle != null && bundle.getBoolean("com.facebook.sdk.AutoAppLinkEnabled", false)) {
                            val autoLinkLogger = FacebookEventLogger(applicationContext, null)
                            val bundle2 = Bundle()
                            // The event is still logged with an empty bundle when the scheme
                            // exists; the warning is attached only when it is missing.
                            if (!SdkUtils.hasAppLinkScheme()) {
                                bundle2.putString("SchemeWarning", "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest")
                            }
                            if (SpanSizeLookupImpl.isEnabled()) {
                                autoLinkLogger.logEvent("fb_auto_applink", bundle2)
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        // Ignore exception
                    } catch (th: Throwable) {
                        SafeCall.recordCrash(SpanSizeLookupImpl::class.java, th)
                    }
                }

                val applicationContext2 = SdkRuntime.getContext().getApplicationContext()
                val flushLogger = FacebookEventLogger(applicationContext2, null)
                // Here the shield check and crash record are keyed on the logger instance, not a
                // class. A failed flush is recorded, not thrown.
                if (!SafeCall.isShielded(flushLogger)) {
                    try {
                        FlushHelper.flush(FlushReason.EXPLICIT)
                    } catch (th2: Throwable) {
                        SafeCall.recordCrash(flushLogger, th2)
                    }
                }
                return null
            }
            1 -> {
                val controller = payload as DefaultHeartBeatController
                return DefaultHeartBeatController.a(controller)
            }
            2 -> {
                val receiver2 = payload as FirebaseInstallations
                return FirebaseInstallations.e(receiver2)
            }
            else -> {
                // Both URLs are fetched synchronously, so this branch blocks its thread. A
                // malformed URL or failed connection throws instead of falling back to an empty
                // drawable.
                val item0 = payload as TabBean

                // Load both tab icons; a missing one becomes an empty drawable
                val bd = Drawable.createFromStream(
                    java.net.URL(item0.iconUrlSelected).openStream(),
                    item0.iconUrlSelected
                ) ?: BitmapDrawable()
                val nd = Drawable.createFromStream(
                    java.net.URL(item0.iconUrl).openStream(),
                    item0.iconUrl
                ) ?: BitmapDrawable()
                // StateListDrawable picks the first added state set that matches, and a set
                // holding 0 matches any state. The checked entry must therefore be added first, or
                // the normal icon would also show for checked tabs.
                val drawable = StateListDrawable()
                // Add the selected icon for the checked state
                drawable.addState(intArrayOf(android.R.attr.state_checked), bd)
                // Add the normal icon as the default state
                drawable.addState(intArrayOf(0), nd)
                return drawable
            }
        }
    }
}
