/*
 * Tracks which lifecycle owners (activities or fragments) use one model instance. Owners are
 * registered on resume and dropped on destroy, or on pause when the owner is a finishing activity.
 * Once none remain, the model removes itself from the activity's ViewModelStore and runs the
 * resDestroy hook. The request helpers each build a BaseRequest: an encrypted JSON POST, a query
 * GET, a form POST or a multipart upload. launchRequest runs that request on the IO dispatcher in
 * viewModelScope and parses it into BaseEntity<T>; dealSuc then sends code "0" to success and any
 * other code to token, IP-limit, toast and onError handling. Pages observe loadingChange,
 * bindStyle and mmToast for loading and tip state.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package live.kotlin.code.base

import ui.adapter.MultiItem
import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import app.ui.AppContextHolder
import com.apkfuns.logutils.LogUtils
import com.drake.engine.base.EngineActivity
import com.live.bw.R
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.ui.dialog.CustomToast
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import http.RequestCallback
import http.RequestHelper
import util.GsonHolder
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import livedata.FunctionAdapter
import java.lang.ref.WeakReference
import com.drake.net.Get
import app.support.ApiConfig
import kotlinx.coroutines.coroutineScope
import androidx.lifecycle.viewModelScope
import app.net.request.BaseRequest
import app.net.request.MultipartRequest
import app.net.request.QueryRequest
import com.drake.net.NetConfig
import com.drake.net.internal.NetCall
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.live.fox.utils.EncryptUtils
import java.io.File
import java.lang.reflect.Type
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The MultiItem side lets an instance act as an adapter item: itemType comes from itemViewType,
 * clickViewIds is null and setPosition does nothing. The lifecycleOwner given to the constructor
 * is later replaced by attouchLifecycleOwner and preResDestroy.
 */
open class BaseViewModel(open var lifecycleOwner: WeakReference<LifecycleOwner>?) : ViewModel(), LifecycleObserver, MultiItem {

    /**
     * Collected owners are pruned first. If this owner already has a reference in the list, that
     * reference is reused, so each live owner appears once; otherwise a new reference is appended.
     * Either way the owner becomes the current lifecycleOwner, which the activity and fragment
     * getters read.
     */
    open fun attouchLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        // An explicit iterator is needed so entries can be removed during the walk without a
        // ConcurrentModificationException.
        val iterator = onattouchedLifecycleOwner.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().get() == null) iterator.remove()
        }
        val lf = onattouchedLifecycleOwner.firstOrNull { it.get() == lifecycleOwner }
        if (lf == null) {
            this.lifecycleOwner = WeakReference(lifecycleOwner)
            onattouchedLifecycleOwner.add(this.lifecycleOwner!!)
        } else {
            this.lifecycleOwner = lf
        }
    }

    /**
     * Every owner currently using this instance, with newly registered ones appended at the end.
     * preResDestroy falls back to the last entry, and an empty list triggers teardown.
     */
    var onattouchedLifecycleOwner = ArrayList<WeakReference<LifecycleOwner>>()


    /**
     * Sends the user-info request through RequestHelper with the common parameters and an empty
     * callback, so the reply is not read in this class.
     */
    open fun refreshUserInfo() {
        val callback = object : RequestCallback() {}
        val url = UrlBuilder.build(StringBuilder(), "/center-client/sys/user/get/info")
        val params = RequestHelper.commonParams()
        val uid = -1L
        if (uid >= 0L) {
            params["uid"] = uid
        }
        RequestHelper.request("", url, params, callback)
    }
    

    /**
     * Unregisters owner n. If that leaves the list empty, resDestroy(true) evicts the model and
     * runs the cleanup. lifecycleOwner then points at the last remaining owner, or null when none
     * is left, so activity and fragment resolve to a surviving page.
     */
    private fun preResDestroy(n: LifecycleOwner) {
        val lf = onattouchedLifecycleOwner.firstOrNull { it.get() == n }
        if (lf != null) onattouchedLifecycleOwner.remove(lf)
        // Example: two pages share the model. Destroying the first leaves one entry, so nothing is
        // torn down; destroying the second empties the list and teardown runs.
        if (onattouchedLifecycleOwner.size == 0) resDestroy(onattouchedLifecycleOwner.size == 0)
        lifecycleOwner = onattouchedLifecycleOwner.lastOrNull()
    }

    override fun setPosition(position: Int, listPosition: Int) {}

    /**
     * clearViewModel runs before the isResDestory check, so eviction is attempted on every call.
     * The guard after it makes the resDestroy hook and the clearing of clickIds happen once per
     * instance.
     */
    private fun resDestroy(clearModel: Boolean) {
        if (clearModel) {
            clearViewModel()
        }
        if (isResDestory) return
        resDestroy()

        if (onattouchedLifecycleOwner.size == 0) {      //多个页面操作 判断同一个viewmodel 的回收
            clickIds.clear()
            onattouchedLifecycleOwner.clear()
        }
    }

    /**
     * The base version only sets isResDestory on its first call. resDestroy(Boolean) reads that
     * flag to skip a second teardown, so an override that does not call super leaves it false.
     */
    open fun resDestroy() {
        if (isResDestory) return else isResDestory = true
    }

    /**
     * Success means exactly the string code "0"; TextUtils.equals treats a null code as failure.
     * Any other code first triggers one side effect: the token handler for either token key, the
     * IP-limit handler for the risk key, or else a toast of msg when showError is set. onError is
     * then called for every non-zero code. The SMS error is matched on its value rather than its
     * key; other codes build an exception from the code (empty if null), msg and an empty log.
     */
    fun <T> dealSuc(it: BaseEntity<T>, success: (T?) -> Unit, showError: Boolean = false, onError: (XmAppException) -> Unit) {

        if (TextUtils.equals(it.code, "0")) success(it.data) else {
            if (it.code == XmError.TOKEN_ERROR.key || it.code == XmError.TOKEN_ERROR1.key) {
                onTokenError(it.msg)
            } else if (it.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                onIpLimitError()
            } else if (showError) {
                ToastUtils.show(it.msg)
            }
            onError(
                if (it.code == XmError.SMS_Xm_ERROR.value) {
                    XmAppException(XmError.SMS_Xm_ERROR, null)
                } else XmAppException(
                    it.code ?: "", it.msg, ""
                )
            )
        }

    }

    /**
     * Acts only when an activity can be resolved from the current lifecycleOwner, and then posts
     * to that activity's UI thread.
     */
    fun onIpLimitError() {
        activity?.get()?.let {
            it.runOnUiThread {
            }
        }
    }

    fun onTokenError(msg: String?) {
    }

    var lastOverLoginTime = 0L

    val isOverLogin = FunctionAdapter<Boolean>()

    // Removes this instance from the activity's ViewModelStore so a new one is created next time
    private fun clearViewModel() {
        try {
            // The key has the same shape ViewModelProvider uses for default-keyed models: the
            // default key, a colon, then the canonical class name. The store's private mMap field
            // is reached by reflection.
            val mm = defaultKey + ":" + this.javaClass.canonicalName
            val f = ViewModelStore::class.java.getDeclaredField("mMap")
            f.isAccessible = true
            val viewModelStore = activity?.get()?.viewModelStore
            if (viewModelStore != null) {
                val mm1 = f.get(viewModelStore) as? HashMap<String, ViewModel>
                // The entry is removed and viewModelScope cancelled only when the stored model is
                // this very instance, so another model under the same key is left in place.
                if (mm1?.get(mm) == this) {
                    mm1?.remove(mm)
                    // Cancelling the scope stops any launchRequest job still running. Its
                    // CancellationException is rethrown and its finally block still dismisses the
                    // loading dialog.
                    viewModelScope.cancel()
                }
            }
        } catch (e: Exception) {
            // Any reflection failure, such as a missing field or a failed cast, is logged and
            // swallowed, so teardown continues.
            LogUtils.e(e)
        }
    }

    /**
     * EngineActivity pages close through finishTransition and other activities through finish.
     * Nothing happens when no activity resolves.
     */
    fun finishActivity() {
        if (activity?.get() is EngineActivity<*>) {
            activity?.get().let {
                (it as EngineActivity<*>).finishTransition()
            }
        } else activity?.get()?.finish()
    }

    /**
     * Recomputed on every read from the current lifecycleOwner. An activity owner is wrapped
     * directly, a fragment owner yields its host activity (which is null while detached), and any
     * other or collected owner gives null.
     */
    val activity: WeakReference<FragmentActivity?>?
        get() {
            lifecycleOwner?.get().let {
                var activity: WeakReference<FragmentActivity?>? = null
                if (it is FragmentActivity) {
                    activity = WeakReference<FragmentActivity?>(it)
                } else {
                    if (it is androidx.fragment.app.Fragment) {
                        activity = WeakReference<FragmentActivity?>((it as androidx.fragment.app.Fragment).activity)
                    }
                }
                return activity
            }
        }

    /**
     * Gives the owner wrapped when it is a Fragment (DialogFragment included), otherwise null. A
     * new reference is made on every read.
     */
    val fragment: WeakReference<Fragment>?
        get() {
            lifecycleOwner?.get().let {
                var activity: WeakReference<Fragment>? = null
                if (it is androidx.fragment.app.Fragment) {
                    activity = WeakReference<androidx.fragment.app.Fragment>(it)
                } else {
                    if (it is DialogFragment) {
                        activity = WeakReference<Fragment>(it)
                    }
                }
                return activity
            }
        }


    /**
     * Set by resDestroy and not reset anywhere in this class, so this instance's teardown does not
     * run again even if a page reattaches.
     */
    var isResDestory = false

    /**
     * These annotated hooks run only for owners whose lifecycle has this instance added as an
     * observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate(lifecycleOwner: LifecycleOwner) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestory(lifecycleOwner: LifecycleOwner) {
        // May run after onPause has already handled a finishing activity. In that case nothing is
        // found to remove, and the isResDestory guard stops the teardown from repeating.
        preResDestroy(lifecycleOwner)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume(lifecycleOwner: LifecycleOwner) {
        isPause = false
        // Registration happens on resume, not on create, so a page coming back to the foreground
        // becomes the current lifecycleOwner again.
        attouchLifecycleOwner(lifecycleOwner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause(lifecycleOwner: LifecycleOwner) {
        // For an activity that is finishing, teardown starts at pause instead of waiting for
        // destroy. Fragments and activities that are not finishing only set isPause.
        isPause = true
        (lifecycleOwner as? Activity).let {
            if ((it != null && it.isFinishing)) {
                preResDestroy(lifecycleOwner)
            }
        }

    }

    private val defaultKey = "androidx.lifecycle.ViewModelProvider.DefaultKey"


    /**
     * True until the first resume and again after every pause.
     */
    var isPause = true

    val commonTextChangedListener: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {

        }

        override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {

        }

        // Only this callback acts. Example: typing "a" sets bindStyle to 1, and clearing the
        // field, or a null Editable, sets it back to 0.
        override fun afterTextChanged(arg0: Editable?) {
            if (TextUtils.isEmpty(arg0)) {
                bindStyle.value = 0
            } else {
                bindStyle.value = 1
            }
        }

    }

    /**
     * Starts at 0, matching an empty field before any text change.
     */
    val bindStyle: MutableLiveData<Int> by lazy {
        MutableLiveData(0)
    }

    /**
     * Records each clicked view id once. The ids are cleared only by resDestroy once the last
     * owner is gone.
     */
    open fun onClick(v: View) {
        v.id.let {
            if (!clickIds.contains(it)) clickIds.add(it)
        }
    }

    private val clickIds = arrayListOf<Int>()
    var itemViewType: Int = 0

    override val clickViewIds: ArrayList<Int>?
        get() = null

    override val itemType: Int
        get() = itemViewType


    /**
     * Created on first use. launchRequest and the suspend getRequest post show and dismiss values
     * here for the page to observe.
     */
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    open fun showToastTip(success: Boolean, msg: String?) {
        // Any toast still showing is cancelled before msg is checked, so an empty message also
        // hides the previous tip.
        mmToast?.cancel()
        if (StringUtils.isEmpty(msg)) return
        // Built from the application context, so it does not depend on an attached activity. It is
        // passed 0 to createToast and kept in mmToast for the next call to cancel.
        mmToast = CustomToast.Builder(AppContextHolder.getContext()).let {
            it.message = msg
            it.success = success
            it
        }.createToast(0)
        mmToast?.show()
    }

    /**
     * Holds only the latest tip.
     */
    var mmToast: CustomToast? = null

    /** [加载对话框]  */
    inner class UiLoadingChange {


        /*** 显示对话框  */
        val showDialog: FunctionAdapter<String> by lazy { FunctionAdapter<String>() }

        /*** 销毁对话框  */
        val dismissDialog: FunctionAdapter<Boolean> by lazy { FunctionAdapter<Boolean>() }
    }

    /**
     * 倍显提示
     */
    open fun showToastTip(success: Boolean, msg: String?, gravity: Int) {
        // Same flow as the two-argument version, but the caller's gravity is passed to
        // createToast.
        mmToast?.cancel()
        if (StringUtils.isEmpty(msg)) {
            return
        }
        mmToast = CustomToast.Builder(AppContextHolder.getContext()).let {
            it.message = msg
            it.success = success
            it
        }.createToast(gravity)
        mmToast?.show()
    }

    /**
     * post json 请求
     * @param path 请求的接口
     * @param jsonBody 请求体，默认为{}
     * @param success 请求成功回调
     * @param onError 请求失败回调
     * @param showError 是否展示失败弹窗
     * @param showLoading 是否展示加载窗
     * @param loadingMessage 加载中的展示
     */
    inline fun <reified T> postRequest(
        path: String,
        jsonBody: String = "{}",
        noinline success: (it: T?) -> Unit,
        noinline onError: (it: XmAppException) -> Unit,
        showError: Boolean,
        showLoading: Boolean,
        loadingMessage: String = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: ""
    ) {
        // typeOf captures the full BaseEntity<T>, generic arguments included, so nested payloads
        // such as lists parse correctly. That needs a reified T, which is why these helpers are
        // inline and the functions they call are @PublishedApi.
        launchRequest(typeOf<BaseEntity<T>>().javaType, showLoading, loadingMessage, showError, onError, success) {
            jsonPost(path, jsonBody)
        }
    }

    inline fun <reified T> postRequest(
        path: String,
        body: String = "{}",
        noinline success: (it: T?) -> Unit,
        showError: Boolean,
        showLoading: Boolean,
        loadingMessage: String = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: ""
    ) {
        // A no-op onError is passed, so failures surface only through toasts and the token and IP
        // handlers.
        launchRequest(typeOf<BaseEntity<T>>().javaType, showLoading, loadingMessage, showError, {}, success) {
            jsonPost(path, body)
        }
    }

    /**
     * post json 请求
     * @param path 请求的接口
     * @param params 请求参数
     * @param success 请求成功回调
     * @param onError 请求失败回调
     * @param showError 是否展示失败弹窗
     * @param showLoading 是否展示加载窗
     * @param loadingMessage 加载中的展示
     */
    inline fun <reified T> postMapRequest(
        path: String,
        params: Map<String, Any> = hashMapOf(),
        noinline success: (it: T?) -> Unit,
        noinline onError: (it: XmAppException) -> Unit,
        showError: Boolean,
        showLoading: Boolean,
        loadingMessage: String = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: ""
    ) {
        // The map is serialised with the shared Gson instance; the default empty map is sent as
        // {}.
        postRequest<T>(path, GsonHolder.gson.toJson(params), success, onError, showError, showLoading, loadingMessage)
    }


    /**
     * post json 请求, with the body already serialised
     * @param path 请求的接口
     * @param jsonBody 请求体
     * @param loadingMessage 加载中的展示
     * @param isShowDialog 是否展示加载窗
     * @param isShowErrorToast 是否展示失败弹窗
     * @param onError 请求失败回调
     * @param success 请求成功回调
     */
    inline fun <reified T> postMapRequest(
        path: String,
        jsonBody: String,
        loadingMessage: String,
        isShowDialog: Boolean,
        isShowErrorToast: Boolean,
        noinline onError: (it: XmAppException) -> Unit = {},
        noinline success: (it: T?) -> Unit
    ) {
        // Arguments are remapped by meaning: isShowErrorToast becomes showError and isShowDialog
        // becomes showLoading.
        postRequest<T>(path, jsonBody, success, onError, isShowErrorToast, isShowDialog, loadingMessage)
    }

    /**
     * post json 请求 of a parameter map
     * @param path 请求的接口
     * @param params 请求参数 (null values are left out)
     * @param isShowDialog 是否展示加载窗
     * @param isShowErrorToast 是否展示失败弹窗
     * @param loadingMessage 加载中的展示
     * @param onError 请求失败回调
     * @param success 请求成功回调
     */
    inline fun <reified T> postMapRequest(
        path: String,
        params: Map<String, Any?>,
        isShowDialog: Boolean = false,
        isShowErrorToast: Boolean = true,
        loadingMessage: String = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: "",
        noinline onError: (it: XmAppException) -> Unit = {},
        noinline success: (it: T?) -> Unit
    ) {
        postRequest<T>(path, GsonHolder.gson.toJson(params), success, onError, isShowErrorToast, isShowDialog, loadingMessage)
    }

    /**
     * get 请求, with the named-argument form
     * @param isShowDialog 是否展示加载窗
     * @param loadingMessage 加载中的展示
     * @param path 请求的接口
     * @param params 请求参数 (null values are left out)
     * @param isShowErrorToast 是否展示失败弹窗
     * @param onError 请求失败回调
     * @param success 请求成功回调
     */
    inline fun <reified T> getRequest(
        isShowDialog: Boolean,
        loadingMessage: String,
        path: String,
        params: Map<String, String?>?,
        isShowErrorToast: Boolean,
        noinline onError: (it: XmAppException) -> Unit = {},
        noinline success: (it: T?) -> Unit
    ) {
        // Uses queryGet, so parameters travel in the URL and no encryption step applies.
        launchRequest(typeOf<BaseEntity<T>>().javaType, isShowDialog, loadingMessage, isShowErrorToast, onError, success) {
            queryGet(path, params)
        }
    }

    /**
     * post 文件请求, with the named-argument form
     * @param isShowDialog 是否展示加载窗
     * @param loadingMessage 加载中的展示
     * @param path 请求的接口
     * @param params 请求参数 (null values are left out)
     * @param filePath 上传文件
     * @param isShowErrorToast 是否展示失败弹窗
     * @param success 请求成功回调
     * @param error 请求失败回调
     */
    inline fun <reified T> postFileMapRequest(
        isShowDialog: Boolean,
        loadingMessage: String,
        path: String,
        params: Map<String, String?>,
        filePath: String?,
        isShowErrorToast: Boolean,
        noinline success: (it: T?) -> Unit,
        noinline error: (it: XmAppException) -> Unit = {}
    ) {
        launchRequest(typeOf<BaseEntity<T>>().javaType, isShowDialog, loadingMessage, isShowErrorToast, error, success) {
            MultipartRequest().apply {
                setUrl(path)
                setMethod(Method.POST)
                // Entries with a null value are skipped through ?.let, so only non-null values
                // become form fields.
                params.forEach { (key, value) -> value?.let { formBuilder.add(key, it) } }
                if (!filePath.isNullOrEmpty()) addFile(File(filePath))
            }
        }
    }

    /**
     * post form 请求
     * @param path 请求的接口
     * @param params 请求参数
     * @param success 请求成功回调
     * @param onError 请求失败回调
     * @param showError 是否展示失败弹窗
     * @param showLoading 是否展示加载窗
     * @param loadingMessage 加载中的展示
     */
    inline fun <reified T> postFormMapRequest(
        path: String,
        params: Map<String, String> = hashMapOf(),
        noinline success: (it: T?) -> Unit,
        noinline onError: (it: XmAppException) -> Unit,
        showError: Boolean,
        showLoading: Boolean,
        loadingMessage: String = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: ""
    ) {
        // A plain form POST: params go through BodyRequest.param and skip the EncryptUtils step
        // that jsonPost applies.
        launchRequest(typeOf<BaseEntity<T>>().javaType, showLoading, loadingMessage, showError, onError, success) {
            BodyRequest().apply {
                setUrl(path)
                setMethod(Method.POST)
                params.forEach { (key, value) -> param(key, value) }
            }
        }
    }


    /**
     * post json 请求
     * @param path 请求的接口
     * @param params 请求参数
     * @param success 请求成功回调
     * @param showError 是否展示失败弹窗
     * @param showLoading 是否展示加载窗
     * @param loadingMessage 加载中的展示
     */
    inline fun <reified T> postMapRequest(
        path: String,
        params: Map<String, Any> = hashMapOf(),
        noinline success: (it: T?) -> Unit,
        showError: Boolean,
        showLoading: Boolean,
        loadingMessage: String = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: ""
    ) {
        // Delegates to the postRequest overload that has no onError, so this form has no failure
        // callback.
        postRequest<T>(path, GsonHolder.gson.toJson(params), success, showError, showLoading, loadingMessage)
    }

    /**
     * post 文件请求
     * @param path 请求的接口
     * @param file 上传文件
     * @param params 请求参数
     * @param success 请求成功回调
     * @param onError 请求失败回调
     * @param showError 是否展示失败弹窗
     * @param showLoading 是否展示加载窗
     * @param loadingMessage 加载中的展示
     */
    inline fun <reified T> postFileMapRequest(
        path: String,
        file: String?,
        params: Map<String, String> = hashMapOf(),
        noinline success: (it: T?) -> Unit,
        noinline onError: (it: XmAppException) -> Unit,
        showError: Boolean,
        showLoading: Boolean,
        loadingMessage: String = ""
    ) {
        // Every entry is added because values here are non-null. The loading text defaults to
        // empty instead of the string resource.
        launchRequest(typeOf<BaseEntity<T>>().javaType, showLoading, loadingMessage, showError, onError, success) {
            MultipartRequest().apply {
                setUrl(path)
                setMethod(Method.POST)
                // Form fields first, then the file part, added only when a file path is given.
                params.forEach { (key, value) -> formBuilder.add(key, value) }
                if (!file.isNullOrEmpty()) addFile(File(file))
            }
        }
    }


    /**
     * get 请求
     * @param path 请求的接口
     * @param params 请求参数
     * @param success 请求成功回调
     * @param showError 是否展示失败弹窗
     * @param loadingMessage 加载中的展示
     * @param showLoading 是否展示加载窗
     */
    inline fun <reified T> getRequest(
        path: String,
        params: Map<String, String>?,
        noinline success: (it: T?) -> Unit,
        showError: Boolean,
        loadingMessage: String = "请求网络中...",
        showLoading: Boolean,
    ) {
        // The loading text default is a fixed literal, and onError is a no-op.
        launchRequest(typeOf<BaseEntity<T>>().javaType, showLoading, loadingMessage, showError, {}, success) {
            queryGet(path, params)
        }
    }

    inline fun <reified T> getRequest(
        path: String,
        params: Map<String, String>?,
        noinline success: (it: T?) -> Unit,
        noinline onError: (it: XmAppException) -> Unit,
        showError: Boolean,
        loadingMessage: String = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: "",
        showLoading: Boolean,
    ) {
        launchRequest(typeOf<BaseEntity<T>>().javaType, showLoading, loadingMessage, showError, onError, success) {
            queryGet(path, params)
        }
    }

    /** An encrypted JSON POST of [jsonBody] to [path]. */
    @PublishedApi
    internal fun jsonPost(path: String, jsonBody: String): BaseRequest = BodyRequest().apply {
        setUrl(path)
        setMethod(Method.POST)
        // The encrypted bytes, not the plain JSON, are what is sent, with a JSON UTF-8 content
        // type.
        body = EncryptUtils.encrypt(jsonBody.toByteArray(Charsets.UTF_8))
            .toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    /** A GET of [path] with [params] in the query string. */
    @PublishedApi
    internal fun queryGet(path: String, params: Map<String, String?>?): BaseRequest = QueryRequest().apply {
        setUrl(path)
        setMethod(Method.GET)
        // A null map adds no parameters.
        params?.forEach { (key, value) -> addQueryParameter(key, value) }
    }

    /**
     * Runs the request [build] makes on the IO dispatcher in this model's scope, parses the reply
     * as [entityType] (a BaseEntity) and hands it to [dealSuc]; failures go to [onErrorDeal] and
     * [onError]. The loading dialog, when asked for, is shown before and dismissed after.
     */
    @PublishedApi
    @Suppress("UNCHECKED_CAST")
    internal fun <T> launchRequest(
        entityType: Type,
        showLoading: Boolean,
        loadingMessage: String,
        showError: Boolean,
        onError: (XmAppException) -> Unit,
        success: (T?) -> Unit,
        build: () -> BaseRequest
    ): Job = viewModelScope.launch {
        // The dialog is requested before the switch to IO, so it appears while the request runs.
        if (showLoading) loadingChange.showDialog.postValue(loadingMessage)
        try {
            // Building, intercepting and executing all happen on Dispatchers.IO, so build() must
            // not touch views. The cast to BaseEntity<T> is unchecked. viewModelScope dispatches
            // on the main thread, so dealSuc and the callbacks run there.
            val entity = withContext(Dispatchers.IO) {
                val request = build()
                // The configured global interceptor, if any, gets to change the request before it
                // executes.
                NetConfig.requestInterceptor?.interceptor(request)
                NetCall.execute(request, entityType)
            } as BaseEntity<T>
            dealSuc(entity, success, showError, onError)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // This branch catches transport and parse failures, and also anything thrown by
            // success inside dealSuc, because that call is inside the try.
            LogUtils.d("error_api request ${e.message}")
            val exception = ApiConfig.toAppException(e)
            onErrorDeal(exception, showError)
            onError(exception)
        } finally {
            // Dismisses the dialog on success, failure and cancellation alike.
            if (showLoading) loadingChange.dismissDialog.postValue(false)
        }
    }

    private fun isTokenOver(errCode: String?): Boolean {
        LogUtils.d("errCode=$errCode")
        // Either token key counts; the code is logged for every check.
        return errCode == XmError.TOKEN_ERROR.key || errCode == XmError.TOKEN_ERROR1.key
    }

    fun onErrorDeal(e: XmAppException, showError: Boolean = false) {
        // The message falls back to errorLog when e.message is empty.
        var msg: String? = if (TextUtils.isEmpty(e.message)) {
            e.errorLog
        } else {
            e.message
        }
        LogUtils.d("onErrorDeal e.message=$msg")
        // A token error is recognised by its code or by the message containing the relogin phrase.
        // IP-limit errors return without a toast. For other errors a toast appears only when
        // showError is set and the message is non-empty.
        if (isTokenOver(e.errCode) || msg?.contains("请重新登录") == true) {
            onTokenError(e.message)
        } else if (e.errCode == XmError.ACCOUNT_RISK_INVALID_IP.key) {
            onIpLimitError()
            return
        } else if (showError) {
            if (!TextUtils.isEmpty(msg)) {
                showToastTip(false, msg)
            }
        }
    }

    /**
     * Runs in the caller's coroutine through coroutineScope rather than viewModelScope, and uses
     * the Net library's Get for execution and parsing. The code dispatch repeats dealSuc inline,
     * but here success takes a non-null T and data is cast to it.
     */
    suspend inline fun <reified T> getRequest(
        isShowDialog: Boolean,
        loadingMessage: String,
        path: String,
        params: Map<String, String>,
        noinline success: (T) -> Unit,
        isShowErrorToast: Boolean,
        noinline onError: ((XmAppException) -> Unit)
    ) {
        coroutineScope<Unit> {
            if (isShowDialog) {
                loadingChange.showDialog.postValue(loadingMessage)
            }
            runCatching {
                // params are sent as query parameters
                Get<BaseEntity<T>>(path) {
                    // Each map entry becomes a request parameter through the library's param
                    // builder.
                    params.forEach { (key, value) -> param(key, value) }
                }.await()
            }.onSuccess {
                // The dialog is dismissed as soon as a reply arrives, before the code is
                // inspected.
                loadingChange.dismissDialog.postValue(false)
                runCatching {
                    if (TextUtils.equals(it.code, "0")) {
                        success.invoke(it.data as T)
                    } else {
                        when (it.code) {
                            XmError.TOKEN_ERROR.key, XmError.TOKEN_ERROR1.key -> {
                                onTokenError(it.msg)
                            }
                            XmError.ACCOUNT_RISK_INVALID_IP.key -> {
                                onIpLimitError()
                            }
                            else -> {
                                run {
                                    if (isShowErrorToast) {
                                        ToastUtils.show(it.msg)
                                    }
                                }
                            }
                        }
                        // As in dealSuc, the SMS case is matched on the error's value, and onError
                        // runs after the side effect for every non-zero code.
                        if (it.code == XmError.SMS_Xm_ERROR.value) {
                            onError.invoke(XmAppException(XmError.SMS_Xm_ERROR, null))
                        } else {
                            onError.invoke(XmAppException(it.code ?: "", it.msg, ""))
                        }
                    }
                }.onFailure {
                    // Failures thrown while dispatching the reply, including from success, are
                    // converted and reported the same way as transport errors.
                    val exception: XmAppException = ApiConfig.toAppException(it)
                    if (isShowErrorToast) {
                        ToastUtils.show(exception.message)
                    }
                    onErrorDeal(exception, isShowErrorToast)
                    onError.invoke(exception)
                    LogUtils.d("error_api getRequest " + it.message)
                }

            }.onFailure {
                // Transport or parse failure: the dialog is dismissed first, then the converted
                // exception goes through onErrorDeal and onError.
                loadingChange.dismissDialog.postValue(false)
                LogUtils.d("error_api getRequest ${it.message} ")
                val exception: XmAppException = ApiConfig.toAppException(it)
                if (isShowErrorToast) {
                    ToastUtils.show(it.message)
                }
                onErrorDeal(exception, isShowErrorToast)
                onError.invoke(exception)
            }
        }
    }
}
