/*
 * Runs the splash-screen startup: it scores the device for emulator traits, downloads a
 * maintenance file and a domain list, and then fetches an encrypted base configuration from the
 * first domain that answers. getFileJsonToDealData fills configUrls and calls doBaseApi, which
 * tries each domain in turn, decrypts the reply and passes its data field to applyConfig.
 * applyConfig and applyBaseInfo save the settings through SpUtils and then do one of three things:
 * show a blocking dialog, hand open-screen values to SplashActivity, or post to handler. The
 * loader and the activity share public flags such as openScreenActive, canProceed, startupDone and
 * tabInfoLoaded; requestTableInfo sets tabInfoLoaded and doBaseApi reads it. Dialog buttons get
 * listener objects built from this loader and an integer code, and those listener classes decide
 * what each button does.
 */
package app.startup

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.hardware.SensorManager
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import app.support.ApiConfig
import app.ui.AppContextHolder
import cn.net.shoot.sharetracesdk.ShareTrace
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.live.bw.R
import com.live.fox.common.CommonApp
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.BaseInfo
import com.live.fox.data.entity.JsonEntity
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.data.entity.xusdt.TabBean
import com.live.fox.manager.AppIMManager
import com.live.fox.manager.LaunchManager
import com.live.fox.manager.UserManager
import com.live.fox.ui.SplashActivity
import com.live.fox.ui.svga.AdmissionManager
import com.live.fox.ui.svga.BadgeManager
import com.live.fox.ui.svga.GiftRepository
import com.live.fox.utils.AppVersionUtils
import com.live.fox.utils.EncryptUtils
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.SpUtils
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.request.GetRequest
import com.tencent.mmkv.MMKV
import display.DensityUtils
import download.DownloadCallback
import download.FileDownloader
import emulator.DetectResult
import util.GsonHolder
import live.kotlin.code.entity.UserToken
import android.support.v4.media.e_2
import app.net2.BaseRequest
import app.state.AppState
import app.state.UserConfig
import network.ApiService
import network.RequestHeaderInterceptor
import okhttp3.OkHttpClient
import org.json.JSONObject
import http.Response2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import share.InstallTraceListener
import splash.TabInfoHandler
import system.SystemPropertyReader
import text.StringConcat
import java.io.FileInputStream
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Holds the activity for its whole life and uses it to build dialogs, read strings and call back
 * into splash-specific methods such as loadTabInfo and showOpenScreen.
 */
class SplashConfigLoader(val activity: SplashActivity) {

    /**
     * Set only together with openScreenUrl, when the config carries a non-empty open-screen value
     * other than the text "null".
     */
    var openScreen: String? = null
    var openScreenUrl: String? = null
    var configUrl: String? = null
    /**
     * Set to true, and canProceed set to false, at the moment the open-screen values go to the
     * activity.
     */
    var openScreenActive = false
    var canProceed = true
    /**
     * Ordered candidate config domains: doBaseApi always uses index 0 and removes it on failure,
     * so this list shrinks by one per failed attempt.
     */
    var configUrls: MutableList<String> = mutableListOf()
    /**
     * Set to true once applyConfig or applyBaseInfo reaches its final step, after any open-screen
     * or handler branch.
     */
    var startupDone: Boolean? = false
    var pendingTag: String? = ""
    var loadedFlag: Boolean? = false
    val handler = Handler(com.google.android.exoplayer2.util.b_2(this, 1))
    /**
     * Set only by a successful requestTableInfo; while false, each base-config response asks the
     * activity to load tab info again.
     */
    var tabInfoLoaded = false

    companion object {
        /**
         * Called after every non-null base-config body, but the install report below is posted
         * only once, guarded by the "first" key.
         */
        @JvmStatic
        fun reportFirstInstall(loader: SplashConfigLoader) {
            // This trace request is issued on every call, before the first-install check.
            ShareTrace.getInstallTrace(InstallTraceListener())
            // Writes the key before posting, so a failed post is not retried on a later launch.
            if (!SpUtils.getInstance("firstinstall").sp.contains("first")) {
                LogUtils2.info("Banner 安装")
                SpUtils.getInstance("firstinstall").putInt("first", 1)
                val puid = SpUtils.getInstance("openinstall").getString("puid", "")
                val callback = InstallStatCallback()
                val url: String = UrlBuilder.build(StringBuilder(), "promotion-client/stat/install")
                val params: HashMap<String, Any> = BaseRequest.buildParams()
                // puid is sent only when the openinstall store holds a non-empty value; otherwise
                // the request carries only the common parameters.
                if (!StringUtils.isEmpty(puid)) params["puid"] = if (StringUtils.isEmpty(puid)) "0" else puid
                BaseRequest.post("", url, params, callback)
            }
        }
    }

    /**
     * Precondition: configUrls must be non-empty, because index 0 is read without a check. Both
     * callers ensure this: getFileJsonToDealData checks the list and onFailure recurses only while
     * entries remain.
     */
    fun doBaseApi() {
        // callTimeout caps the whole call at two minutes, even when the connect, read and write
        // limits are each still unmet.
        val httpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(1L, TimeUnit.MINUTES)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            .callTimeout(2L, TimeUnit.MINUTES)
            .addInterceptor(RequestHeaderInterceptor(1))
            .build()
        val url = configUrls[0]
        configUrl = url
        // Saves the domain before the request, so the stored base URL is the last one tried,
        // whether or not it succeeded.
        SpUtils.getInstance("config_url").putString("config_base_url", url)
        // Retrofit rejects a base URL that does not end in "/", so a malformed domain throws here
        // instead of reaching onFailure.
        val retrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        val apiService = retrofit.create(ApiService::class.java)
        // Channel id is sent as a string path or query value defined by ApiService.
        val call: Call<JsonObject> = apiService.getEncryptedBaseInfo(AppState.channelId.toString())
        call.enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
                LogUtils2.info("doBaseApi onFailure: " + call.request().url + "   " + throwable.message)
                // Example: with three domains, each failure drops the head and retries; a third
                // failure leaves the list empty and shows the retry dialog instead.
                configUrls.removeAt(0)
                if (!configUrls.isEmpty()) {
                    doBaseApi()
                } else {
                    // The dialog is skipped when the activity is already finishing, since showing
                    // a window for a finishing activity can fail.
                    if (!activity.isFinishing) {
                        val str = activity.getString(R.string.lianjieFail)
                        val str2 = activity.getString(R.string.retrya)
                        AlertDialog.Builder(activity)
                            .setCancelable(false)
                            .setMessage(str)
                            .setPositiveButton(str2, DialogActionListener(this@SplashConfigLoader, 2))
                            .setNegativeButton(
                                activity.getString(R.string.cancel),
                                DialogCancelListener(this@SplashConfigLoader, 2)
                            )
                            .show()
                    }
                }
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                try {
                    // Tab info is requested again on every base response until requestTableInfo
                    // reports success.
                    if (!tabInfoLoaded) activity.loadTabInfo()
                    // Retrofit returns a null body for non-2xx responses, so those end in the
                    // server_error toast rather than in decryption.
                    val jsonObject: JsonObject? = response.body()
                    if (jsonObject != null) {
                        reportFirstInstall(this@SplashConfigLoader)
                        // The whole JSON body is decrypted as one string and then parsed; any
                        // decrypt or parse error lands in the catch and shows as a toast.
                        val jsonString = JSONObject(EncryptUtils.decrypt(jsonObject.toString()))
                        val data = jsonString.optString("data")
                        if (!TextUtils.isEmpty(data)) {
                            applyConfig(data)
                        } else {
                            // A reply that decrypts but has no data field ends the splash screen
                            // without a dialog.
                            activity.finish()
                        }
                    } else {
                        val context: Context? = AppContextHolder.getContext()
                        val message: String? = context?.getString(R.string.server_error)
                        ToastUtils.show(message ?: "")
                    }
                } catch (e: Exception) {
                    ToastUtils.show(e.toString())
                }
            }
        })
    }

    /**
     * Two paths: a logged-in user triggers a device check whose callback receives baseInfo, while
     * a guest gets the settings saved and the startup branch chosen here directly.
     */
    fun applyConfig(data: String) {
        val baseInfo = Gson().fromJson(data, BaseInfo::class.java)
        // A config without appServiceUrl is treated as unusable: nothing is saved and only a retry
        // dialog appears.
        if (StringUtils.isEmpty(baseInfo.appServiceUrl)) {
            showDialog(
                activity.getString(R.string.net_work_error_tip), activity.getString(R.string.retry),
                DialogActionListener(this, 1)
            )
            return
        }
        SpUtils.getInstance("get_way_url").putString("get_way_base_url", baseInfo.appServiceUrl)
        UserConfig.baseInfo = baseInfo
        // Writes the IM app id only when it differs from the stored value, which avoids a needless
        // write on repeat launches.
        if (!SpUtils.getInstance().getString("im sdk app id key").equals(baseInfo.sdkappid)) {
            SpUtils.getInstance().putString("im sdk app id key", baseInfo.sdkappid)
        }
        if (baseInfo.sdkappid != null) AppIMManager.init(baseInfo.sdkappid)
        if (!TextUtils.isEmpty(baseInfo.floorUrl)) {
            SpUtils.getInstance("QQLive").putString(AppState.aboutRuleKey, baseInfo.floorUrl)
        }
        UserManager.getInstance()
        // For logged-in users the preference writes, maintenance check and open-screen handling
        // below are not done here. CheckUdidCallback receives baseInfo and may continue them.
        if (UserManager.isLoggedIn()) {
            val callback: JsonCallback<UserToken> = CheckUdidCallback(this, baseInfo)
            callback.setUrlTag("check/uuid")
            val url = UrlBuilder.build(StringBuilder(), "/center-client/sys/auth/check/udid")
            val params = BaseRequest.buildParams()
            params["model"] = DensityUtils.getDeviceModel()
            params["version"] = Build.VERSION.RELEASE
            params["softVersion"] = AppVersionUtils.getVersionName()
            // Gift, admission and badge fetches start right after this post and do not wait for
            // the udid check to finish.
            BaseRequest.post("", url, params, callback)
            GiftRepository.Holder.INSTANCE.fetchGifts()
            AdmissionManager.getInstance().fetchAdmissions()
            BadgeManager.BadgeManagerHolder.instance.fetchBadges()
        } else {
            SpUtils.getInstance("share").putString("shareUrl", baseInfo.shareUrl)
            SpUtils.getInstance("domain").putString("domain", baseInfo.domain)
            SpUtils.getInstance("domain").putString("domainTwo", baseInfo.domainTwo)
            SpUtils.getInstance("isGameStart").putInt("isGameStart", baseInfo.isGameStart)
            SpUtils.getInstance("isCpStart").putInt("isCpStart", baseInfo.isCpStart)
            SpUtils.getInstance("isCpButton").putInt("isCpButton", baseInfo.isCpButton)
            SpUtils.getInstance("isCpButton").putBoolean("withLotterySwitch", baseInfo.withLotterySwitch == 1)
            // Maintenance stops startup before open-screen handling, and LaunchManager and
            // startupDone are left untouched.
            if (baseInfo.maintain) {
                showDialog(
                    activity.getString(R.string.xtwhz), activity.getString(R.string.see),
                    DialogCancelListener(this, 1)
                )
                return
            }
            val screen = baseInfo.openScreen
            LogUtils2.debug(android.support.v4.media.e_2.i("openScreen", screen))
            // The literal "null" is rejected along with empty values, so a serialized null from
            // the server does not open the screen.
            if (!StringUtils.isEmpty(screen) && screen != "null") {
                openScreenActive = true
                canProceed = false
                openScreen = screen
                openScreenUrl = baseInfo.openScreenUrl
                activity.showOpenScreen(screen, openScreenUrl)
            } else if (CommonApp.tabInfos.size > 0) {
                handler.sendEmptyMessageDelayed(1, 0L)
            }
            LaunchManager.onConfigReady()
            startupDone = true
        }
    }

    /**
     * The emulator score must stay at 3 or below for the maintenance download to start; otherwise
     * a blocking dialog is shown and the method returns.
     */
    fun checkEmulatorAndMaintenance() {
        val context: Context? = activity
        if (context == null) {
            throw IllegalArgumentException("context must not be null")
        }
        // Hardware is compared for exact equality with the listed names, while the later
        // properties use substring matches.
        val hardware = SystemPropertyReader.get("ro.hardware")
        // Starts as true; only the final score check inside the detection block can clear it.
        var isEmulator = true
        val hardwareResult: DetectResult
        if (hardware == null) {
            hardwareResult = DetectResult(0, null)
        } else {
            val state = when (hardware.lowercase(Locale.getDefault())) {
                "cancro", "vbox86", "nox", "ttvm", "vbox", "intel", "android_x86" -> 1
                else -> 2
            }
            hardwareResult = DetectResult(state, hardware)
        }
        // A definite match on any property keeps the emulator verdict; otherwise missing
        // properties and hardware features add up to a score.
        run detection@{
            // A missing hardware property starts the score at 1, a present non-matching one at 0.
            var score: Int
            if (hardwareResult.state != 0) {
                if (hardwareResult.state == 1) return@detection
                score = 0
            } else {
                score = 1
            }
            val flavor = SystemPropertyReader.get("ro.build.flavor")
            val flavorResult: DetectResult
            if (flavor == null) {
                flavorResult = DetectResult(0, null)
            } else {
                val lower = flavor.lowercase(Locale.getDefault())
                val state = if (lower.contains("vbox") || lower.contains("sdk_gphone")) 1 else 2
                flavorResult = DetectResult(state, flavor)
            }
            if (flavorResult.state != 0) {
                if (flavorResult.state == 1) return@detection
            } else {
                // Each missing property adds one point; a present but non-matching value adds
                // nothing.
                score++
            }
            val model = SystemPropertyReader.get("ro.product.model")
            val modelResult: DetectResult
            if (model == null) {
                modelResult = DetectResult(0, null)
            } else {
                val lower = model.lowercase(Locale.getDefault())
                val state = if (lower.contains("google_sdk") || lower.contains("emulator")
                    || lower.contains("android sdk built for x86")
                ) 1 else 2
                modelResult = DetectResult(state, model)
            }
            if (modelResult.state != 0) {
                if (modelResult.state == 1) return@detection
            } else {
                score++
            }
            val manufacturer = SystemPropertyReader.get("ro.product.manufacturer")
            val manufacturerResult: DetectResult
            if (manufacturer == null) {
                manufacturerResult = DetectResult(0, null)
            } else {
                val lower = manufacturer.lowercase(Locale.getDefault())
                val state = if (lower.contains("genymotion") || lower.contains("netease")) 1 else 2
                manufacturerResult = DetectResult(state, manufacturer)
            }
            if (manufacturerResult.state != 0) {
                if (manufacturerResult.state == 1) return@detection
            } else {
                score++
            }
            val board = SystemPropertyReader.get("ro.product.board")
            val boardResult: DetectResult
            if (board == null) {
                boardResult = DetectResult(0, null)
            } else {
                val lower = board.lowercase(Locale.getDefault())
                val state = if (lower.contains("android") || lower.contains("goldfish")) 1 else 2
                boardResult = DetectResult(state, board)
            }
            if (boardResult.state != 0) {
                if (boardResult.state == 1) return@detection
            } else {
                score++
            }
            val platform = SystemPropertyReader.get("ro.board.platform")
            val platformResult: DetectResult
            if (platform == null) {
                platformResult = DetectResult(0, null)
            } else {
                val state = if (platform.lowercase(Locale.getDefault()).contains("android")) 1 else 2
                platformResult = DetectResult(state, platform)
            }
            if (platformResult.state != 0) {
                if (platformResult.state == 1) return@detection
            } else {
                score++
            }
            val baseband = SystemPropertyReader.get("gsm.version.baseband")
            val basebandResult: DetectResult
            if (baseband == null) {
                basebandResult = DetectResult(0, null)
            } else {
                // Baseband is matched case-sensitively without lowercasing, and its absence counts
                // double.
                val state = if (baseband.contains("1.0.0.0")) 1 else 2
                basebandResult = DetectResult(state, baseband)
            }
            if (basebandResult.state != 0) {
                if (basebandResult.state == 1) return@detection
            } else {
                score += 2
            }
            // Devices reporting seven or fewer sensors in this list gain a point.
            if ((context.getSystemService("sensor") as SensorManager).getSensorList(-1).size <= 7) {
                score++
            }
            // The output is split on "package:" and the pieces are counted; empty or null output
            // counts as zero.
            val packages = app.internal.f_2.k("pm list package -3")
            val packageCount = if (TextUtils.isEmpty(packages)) 0
            else packages!!.split("package:".toRegex()).dropLastWhile { it.isEmpty() }.size
            if (packageCount <= 5) {
                score++
            }
            if (!context.packageManager.hasSystemFeature("android.hardware.camera.flash")) {
                score++
            }
            if (!context.packageManager.hasSystemFeature("android.hardware.camera")) {
                score++
            }
            if (!context.packageManager.hasSystemFeature("android.hardware.bluetooth")) {
                score++
            }
            if ((context.getSystemService("sensor") as SensorManager).getDefaultSensor(5) == null) {
                score++
            }
            // Only presence matters here: any non-null output counts as non-matching, and null
            // adds one point in the final comparison.
            val cgroup = app.internal.f_2.k("cat /proc/self/cgroup")
            val cgroupResult = if (cgroup == null) DetectResult(0, null) else DetectResult(2, cgroup)
            // Example: hardware "qcom" gives 0; a missing baseband adds 2, a missing flash adds 1
            // and six sensors add 1, so the total is 4 and the device stays flagged. Without the
            // baseband penalty the total would be 2 and the device would pass.
            if ((if (cgroupResult.state == 0) score + 1 else score) <= 3) {
                isEmulator = false
            }
        }
        if (isEmulator) {
            showDialog(
                context.getString(R.string.czbzcmlqsyx), context.getString(R.string.see),
                DialogActionListener(this, 0)
            )
            return
        }
        // Handling of the downloaded maintenance file is done entirely in
        // MaintainDownloadCallback.
        val callback = MaintainDownloadCallback(this)
        val filePath: String = StringConcat.concat(
            android.support.v4.media.e_2.j(StringBuilder(), AppState.externalLivePath, ".jsonFile/"),
            "PreserveFile.json"
        )
        // The debug flag chooses which of the two remote files to fetch.
        val downloadUrl: String = if (AppState.debugMode) {
            "https://storage.example/DomainFile/maintain.json"
        } else {
            "https://storage.example/DomainFile/maintain-uat.json"
        }
        // The download runs on FileDownloader's executor, so this method returns before the file
        // arrives.
        FileDownloader.executor.execute(FileDownloader.DownloadTask(downloadUrl, filePath, callback))
    }

    /**
     * Downloads the domain list, decrypts it and starts the config request chain with it.
     */
    fun getFileJsonToDealData() {
        val downloadCallback: DownloadCallback = object : DownloadCallback {
            override fun onDownloaded(filePath: String) {
                try {
                    FileInputStream(filePath).use { fileInputStream ->
                        val fileChannel = fileInputStream.channel
                        // Maps the whole file read-only and decodes it with the platform default
                        // charset, so the file must be in that encoding.
                        val map = fileChannel.map(
                            FileChannel.MapMode.READ_ONLY,
                            0L,
                            fileChannel.size()
                        )
                        val jsonString = EncryptUtils.decrypt(
                            Charset.defaultCharset()
                                .decode(map)
                                .toString()
                        )
                        LogUtils2.info("loadJsonFile   $jsonString")
                        // Replaces any earlier domain list completely, so a new download restarts
                        // the sequence from its first domain.
                        configUrls = Gson().fromJson(
                            jsonString,
                            JsonEntity::class.java
                        )
                            .configDomains
                        // An empty domain list ends the flow silently: no request is made and no
                        // dialog is shown.
                        if (!configUrls.isEmpty()) {
                            doBaseApi()
                        }
                    }
                } catch (e: Exception) {
                    // Read, decrypt and parse errors are only printed, so the user sees no message
                    // on this path.
                    e.printStackTrace()
                }
            }

            // Download failures show the downloader's message as a toast and are not retried.
            override fun onError(errorMsg: String) {
                ToastUtils.show(errorMsg)
            }
        }
        val filePath = StringConcat.concat(
            android.support.v4.media.e_2.j(StringBuilder(), AppState.externalLivePath, ".jsonFile/"),
            "domainFile.json"
        )
        val jsonFileUrl = if (AppState.debugMode) {
            "https://storage.example/DomainFile/domainFile.json"
        } else {
            "https://storage.example/DomainFile/domainFile-uat.json"
        }
        FileDownloader.executor.execute(
            FileDownloader.DownloadTask(
                jsonFileUrl,
                filePath,
                downloadCallback
            )
        )
    }

    /**
     * Performs the same saves and branching as the guest path of applyConfig, but posts the
     * caller's Message instead of an empty one and uses a different dialog code for maintenance.
     */
    fun applyBaseInfo(baseInfo: BaseInfo, message: Message) {
        SpUtils.getInstance("share").putString("shareUrl", baseInfo.shareUrl)
        SpUtils.getInstance("domain").putString("domain", baseInfo.domain)
        SpUtils.getInstance("domain").putString("domainTwo", baseInfo.domainTwo)
        SpUtils.getInstance("isGameStart").putInt("isGameStart", baseInfo.isGameStart)
        SpUtils.getInstance("isCpStart").putInt("isCpStart", baseInfo.isCpStart)
        SpUtils.getInstance("isCpButton").putInt("isCpButton", baseInfo.isCpButton)
        SpUtils.getInstance("isCpButton").putBoolean("withLotterySwitch", baseInfo.withLotterySwitch == 1)
        // Returning here leaves startupDone and LaunchManager untouched, just as the guest path
        // does.
        if (baseInfo.maintain) {
            showDialog(
                activity.getString(R.string.xtwhz), activity.getString(R.string.see),
                DialogActionListener(this, 3)
            )
            return
        }
        val screen = baseInfo.openScreen
        LogUtils2.debug(android.support.v4.media.e_2.i("openScreen", screen))
        if (!StringUtils.isEmpty(screen) && screen != "null") {
            openScreenActive = true
            canProceed = false
            openScreen = screen
            openScreenUrl = baseInfo.openScreenUrl
            activity.showOpenScreen(screen, baseInfo.openScreenUrl)
        } else if (CommonApp.tabInfos.size > 0) {
            // The caller's Message is sent only when no open screen applies and tab infos are
            // already cached.
            handler.sendMessageDelayed(message, 0L)
        }
        LaunchManager.onConfigReady()
        startupDone = true
    }

    /**
     * Non-cancelable, with a single button, so the listener is the only way out of the dialog.
     */
    fun showDialog(message: String, buttonText: String, listener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(activity)
            .setCancelable(false)
            .setMessage(message)
            .setPositiveButton(buttonText, listener)
            .show()
    }

    /**
     * The listener is notified on a transport error and on a successful code-0 reply with a body.
     * Any other reply leaves both the listener and tabInfoLoaded untouched.
     */
    fun requestTableInfo(listener: TabInfoListener) {
        val jsonCallback: JsonCallback<List<TabBean>> = object : JsonCallback<List<TabBean>>() {
            override fun onError(response: Response2<List<TabBean>>) {
                // Notifying even on error lets the splash continue using whatever tab infos are
                // already cached.
                super.onError(response)
                (listener as TabInfoHandler).onTabInfoReady()
            }

            override fun onSuccess(
                code: Int,
                message: String,
                jsonBean: List<TabBean>?
            ) {
                if (code == 0 && jsonBean != null) {
                    tabInfoLoaded = true
                    val mmkv = MMKV.defaultMMKV()
                    val json = GsonHolder.gson.toJson(jsonBean)
                    // The list is cached as JSON under "tabInfos" before the shared list is
                    // replaced, so a later launch can read it back.
                    mmkv.encode("tabInfos", json)
                    // This empties the old list object before the reference is swapped, so any
                    // holder of the old list also sees it empty.
                    CommonApp.tabInfos.clear()
                    CommonApp.tabInfos = jsonBean
                    (listener as TabInfoHandler).onTabInfoReady()
                }
            }
        }
        jsonCallback.setUrlTag("TAB_INFO")
        // The URL is built from ApiConfig's base URL, not from the config domain chosen in
        // doBaseApi.
        val url = ApiConfig.getBaseUrl() + "/config-client/base/system/configNew"
        val headers: HttpHeaders = BaseRequest.buildHeaders()
        val request = android.support.v4.media.d_2.f(url, "") as GetRequest<List<TabBean>>
        request.headers(headers)
        // The result arrives through jsonCallback, which is tagged "TAB_INFO" above.
        request.execute(jsonCallback)
    }
}
