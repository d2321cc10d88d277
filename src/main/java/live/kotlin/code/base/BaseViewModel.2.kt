package live.kotlin.code.base

import adapter.MultiItem
import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.j_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import app.AppContextHolder
import com.apkfuns.logutils.LogUtils
import com.drake.engine.base.EngineActivity
import com.live.bw.R
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.ui.dialog.CustomToast
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import http.RequestCallback
import http.RequestHelper
import json.GsonHolder
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import livedata.FunctionAdapter
import java.lang.ref.WeakReference

/**
 * Base ViewModel that one or more screens can share. It keeps weak references to every
 * LifecycleOwner that has resumed with it, and it only runs its teardown when the last of those
 * owners goes away.
 */
open class BaseViewModel(open var lifecycleOwner: WeakReference<LifecycleOwner>?) : ViewModel(), LifecycleObserver, MultiItem {

    /**
     * Drops references whose owner has already been collected before it checks for this owner.
     * That way a dead entry never matches, and the list does not grow without bound.
     */
    open fun attouchLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        val iterator = onattouchedLifecycleOwner.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().get() == null) iterator.remove()
        }
        // If this owner is already in the list, the existing WeakReference is reused, so each
        // owner appears at most once.
        val lf = onattouchedLifecycleOwner.firstOrNull { it.get() == lifecycleOwner }
        if (lf == null) {
            this.lifecycleOwner = WeakReference(lifecycleOwner)
            onattouchedLifecycleOwner.add(this.lifecycleOwner!!)
        } else {
            this.lifecycleOwner = lf
        }
    }

    var onattouchedLifecycleOwner = ArrayList<WeakReference<LifecycleOwner>>()


    open fun refreshUserInfo() {
        val callback = object : RequestCallback() {}
        val url = UrlBuilder.build(StringBuilder(), "/center-client/sys/user/get/info")
        val params = RequestHelper.commonParams()
        // Because uid is fixed at -1, the uid parameter is never added and the request goes out
        // with only the common params.
        val uid = -1L
        if (uid >= 0L) {
            params["uid"] = uid
        }
        RequestHelper.request("", url, params, callback)
    }
    

    /**
     * The destroyed owner is removed first. Teardown runs only when no owners remain, and after
     * that lifecycleOwner falls back to the most recently attached survivor, or null if none is
     * left.
     */
    private fun preResDestroy(n: LifecycleOwner) {
        val lf = onattouchedLifecycleOwner.firstOrNull { it.get() == n }
        if (lf != null) onattouchedLifecycleOwner.remove(lf)
        if (onattouchedLifecycleOwner.size == 0) resDestroy(onattouchedLifecycleOwner.size == 0)
        lifecycleOwner = onattouchedLifecycleOwner.lastOrNull()
    }

    override fun setPosition(position: Int, listPosition: Int) {}

    /**
     * The ViewModelStore entry is cleared before the isResDestory guard, so the store removal is
     * attempted on every call, even after teardown has already run.
     */
    private fun resDestroy(clearModel: Boolean) {
        if (clearModel) {
            clearViewModel()
        }
        if (isResDestory) return
        resDestroy()

        // A single ViewModel can serve several pages, so click ids are cleared only once no page
        // is still attached.
        if (onattouchedLifecycleOwner.size == 0) {      //多个页面操作 判断同一个viewmodel 的回收
            clickIds.clear()
            onattouchedLifecycleOwner.clear()
        }
    }

    open fun resDestroy() {
        // Acts as a one-shot flag. Overrides should check isResDestory, or call super, so that
        // their cleanup is not repeated.
        if (isResDestory) return else isResDestory = true
    }

    fun <T> dealSuc(it: BaseEntity<T>, success: (T?) -> Unit, showError: Boolean = false, onError: (XmAppException) -> Unit) {

        // The code "0" means success. For any other code, token and IP-risk codes trigger their
        // own handlers instead of a toast, and onError is still always invoked afterwards.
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
        // This reaches into the private mMap of ViewModelStore through reflection. The key has to
        // match the one ViewModelProvider builds by default, which is defaultKey + ":" + canonical
        // class name. A renamed field throws, and that exception is only logged.
        try {
            val mm = defaultKey + ":" + this.javaClass.canonicalName
            val f = ViewModelStore::class.java.getDeclaredField("mMap")
            f.isAccessible = true
            val viewModelStore = activity?.get()?.viewModelStore
            if (viewModelStore != null) {
                val mm1 = f.get(viewModelStore) as? HashMap<String, ViewModel>
                // The entry is removed only when it maps to this instance, so a newer ViewModel
                // stored under the same key is left in place.
                if (mm1?.get(mm) == this) {
                    mm1?.remove(mm)
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    fun finishActivity() {
        if (activity?.get() is EngineActivity<*>) {
            activity?.get().let {
                (it as EngineActivity<*>).finishTransition()
            }
        } else activity?.get()?.finish()
    }

    val activity: WeakReference<FragmentActivity?>?
        get() {
            // For a Fragment owner this wraps fragment.activity, which can be null when the
            // fragment is detached. The result can therefore be a non-null reference that holds
            // null.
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

    val fragment: WeakReference<Fragment>?
        get() {
            lifecycleOwner?.get().let {
                var activity: WeakReference<Fragment>? = null
                if (it is androidx.fragment.app.Fragment) {
                    activity = WeakReference<androidx.fragment.app.Fragment>(it)
                } else {
                    if (it is j_2) {
                        activity = WeakReference<Fragment>(it)
                    }
                }
                return activity
            }
        }


    var isResDestory = false

    /**
     * The annotation-based observer callbacks run only after this object has been added as an
     * observer of the owner's lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate(lifecycleOwner: LifecycleOwner) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestory(lifecycleOwner: LifecycleOwner) {
        preResDestroy(lifecycleOwner)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume(lifecycleOwner: LifecycleOwner) {
        isPause = false
        // Re-attaching happens on every resume, so an owner that was pruned earlier is registered
        // again.
        attouchLifecycleOwner(lifecycleOwner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause(lifecycleOwner: LifecycleOwner) {
        isPause = true
        (lifecycleOwner as? Activity).let {
            if ((it != null && it.isFinishing)) {
                preResDestroy(lifecycleOwner)
            }
        }

    }

    /**
     * This has to equal the key prefix that ViewModelProvider uses by default, or clearViewModel
     * will never find its entry.
     */
    private val defaultKey = "androidx.lifecycle.ViewModelProvider.DefaultKey"


    /**
     * Starts as true, so the model counts as paused until the first ON_RESUME.
     */
    var isPause = true

    val commonTextChangedListener: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {

        }

        override fun onTextChanged(arg0: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {

        }

        override fun afterTextChanged(arg0: Editable?) {
            // A null or empty text maps to 0 and anything else maps to 1. This mirrors the initial
            // bindStyle value of 0 for an empty field.
            if (TextUtils.isEmpty(arg0)) {
                bindStyle.k(0)
            } else {
                bindStyle.k(1)
            }
        }

    }

    val bindStyle: MutableLiveData<Int> by lazy {
        MutableLiveData(0)
    }

    open fun onClick(v: View) {
        v.id.let {
            // Duplicates are ignored, so each view id is recorded once no matter how many clicks
            // it receives.
            if (!clickIds.contains(it)) clickIds.add(it)
        }
    }

    private val clickIds = arrayListOf<Int>()
    var itemViewType: Int = 0

    override fun getClickViewIds(): ArrayList<Int>? {
        return null
    }

    override fun getItemType(): Int {
        return itemViewType
    }


    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    open fun showToastTip(success: Boolean, msg: String?) {
        // Any previous toast is cancelled even when msg is empty, so an empty message simply hides
        // the current toast.
        mmToast?.cancel()
        if (StringUtils.isEmpty(msg)) return
        mmToast = CustomToast.Builder(AppContextHolder.getContext()).let {
            it.message = msg
            it.success = success
            it
        }.createToast(0)
        mmToast?.show()
    }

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
        success: (it: T?) -> Unit,
        onError: (it: XmAppException) -> Unit,
        showError: Boolean,
        showLoading: Boolean,
        loadingMessage: String = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: ""
    ) {
    }

    inline fun <reified T> postRequest(
        path: String,
        body: String = "{}",
        success: (it: T?) -> Unit,
        showError: Boolean,
        showLoading: Boolean,
        loadingMessage: String = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: ""
    ) {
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
        success: (it: T?) -> Unit,
        onError: (it: XmAppException) -> Unit,
        showError: Boolean,
        showLoading: Boolean,
        loadingMessage: String = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: ""
    ) {
        // The map is serialised to a JSON body with Gson and sent through the JSON postRequest.
        postRequest<T>(path, GsonHolder.gson.toJson(params), success, onError, showError, showLoading, loadingMessage)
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
        success: (it: T?) -> Unit,
        onError: (it: XmAppException) -> Unit,
        showError: Boolean,
        showLoading: Boolean,
        loadingMessage: String = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: ""
    ) {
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
        success: (it: T?) -> Unit,
        showError: Boolean,
        showLoading: Boolean,
        loadingMessage: String = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: ""
    ) {
        // This overload has no onError parameter, so failures go only through whatever that
        // postRequest overload does with showError.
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
        success: (it: T?) -> Unit,
        onError: (it: XmAppException) -> Unit,
        showError: Boolean,
        showLoading: Boolean,
        loadingMessage: String = ""
    ) {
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
        success: (it: T?) -> Unit,
        showError: Boolean,
        loadingMessage: String = "请求网络中...",
        showLoading: Boolean,
    ) {
    }

    inline fun <reified T> getRequest(
        path: String,
        params: Map<String, String>?,
        success: (it: T?) -> Unit,
        onError: (it: XmAppException) -> Unit,
        showError: Boolean,
        loadingMessage: String = AppContextHolder.getContext()?.getString(R.string.baseLoading) ?: "",
        showLoading: Boolean,
    ) {
    }

    private fun isTokenOver(errCode: String?): Boolean {
        LogUtils.d("errCode=$errCode")
        return errCode == XmError.TOKEN_ERROR.key || errCode == XmError.TOKEN_ERROR1.key
    }

    /**
     * When e.message is empty, errorLog is used as the text. A message that contains the re-login
     * phrase is handled like a token error, even if its code is different.
     */
    fun onErrorDeal(e: XmAppException, showError: Boolean = false) {
        var msg: String? = if (TextUtils.isEmpty(e.message)) {
            e.errorLog
        } else {
            e.message
        }
        LogUtils.d("onErrorDeal e.message=$msg")
        // A token error is checked before the showError toast, so token failures never show that
        // toast.
        if (isTokenOver(e.errCode) || msg?.contains("请重新登录") == true) {
            onTokenError(e.message)
        } else if (e.errCode == XmError.ACCOUNT_RISK_INVALID_IP.key) {
            onIpLimitError()
            // The IP-limit case returns early and never shows a toast, even when showError is
            // true.
            return
        } else if (showError) {
            if (!TextUtils.isEmpty(msg)) {
                showToastTip(false, msg)
            }
        }
    }
}
