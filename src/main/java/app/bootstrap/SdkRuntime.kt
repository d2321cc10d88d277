package app.bootstrap

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.live.fox.common.CommonApp
import events.FacebookEventLogger
import java.util.concurrent.Executor

/** Runtime values of the event SDK: application context, app id (manifest meta-data) and executor. */
object SdkRuntime {

    /** Set once the SDK's features may run. */
    @Volatile
    @JvmField
    var featureEnabled = false

    /** App id from the manifest meta-data "com.facebook.sdk.ApplicationId", null when none. */
    val applicationId: String?
        get() = metaData()?.getString("com.facebook.sdk.ApplicationId")

    @JvmStatic
    fun getContext(): Context = CommonApp.appContext

    @JvmStatic
    fun getAppId(): String? = applicationId

    @JvmStatic
    fun getExecutor(): Executor = FacebookEventLogger.getExecutor()

    @JvmStatic
    fun metaData(): Bundle? = try {
        val context = getContext()
        // Meta-data is read again on every call; nothing is cached.
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
    } catch (e: PackageManager.NameNotFoundException) {
        // A package that cannot be found counts as having no meta-data, so callers fall back to
        // their defaults.
        null
    }
}
