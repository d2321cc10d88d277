/*
 * Base class for activities built on a data-binding layout. It wraps the base context with the
 * app's language, shows custom toasts, drives the shared AudienceDialog loading dialog from
 * ViewModel events, and ties BaseViewModel instances to this activity's lifecycle. onResume and
 * onStop call addToWindow, which updates the window manager held by CommonApp according to flags
 * in AppState. onBack sets AppState.rankOpened before finishing, so the next onStop skips the
 * detach update and clears that flag again.
 */
package live.kotlin.code.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.state.AppState
import com.drake.engine.base.EngineActivity
import com.live.fox.common.CommonApp
import com.live.fox.ui.dialog.CustomToast
import com.live.fox.ui.login.UiTask
import com.live.fox.utils.StringUtils
import loading.AudienceDialog
import me.jessyan.autosize.AutoSizeCompat
import java.lang.ref.WeakReference

abstract class BaseActivity<B : ViewDataBinding?>(layoutId: Int = 0) : EngineActivity<B>(layoutId) {
    /**
     * Keeps the last toast so the next call can cancel it first; only one custom toast from this
     * activity is visible at a time.
     */
    var mmToast: CustomToast? = null

    override fun attachBaseContext(newBase: Context) {
        // Every resource lookup in this activity uses the context returned by
        // CommonApp.withLanguage, so the wrapping must happen here, before super stores the
        // context.
        super.attachBaseContext(CommonApp.withLanguage(newBase))
    }

    open fun showToastTip(success: Boolean, message: String?) {
        // The previous toast is cancelled before the empty check, so calling with an empty or null
        // message only clears the toast on screen.
        if (mmToast != null) mmToast!!.cancel()
        if (StringUtils.isEmpty(message)) return
        val builder: CustomToast.Builder = CustomToast.Builder(this)
        builder.message = message
        builder.success = success
        mmToast = builder.createToast(Toast.LENGTH_SHORT)
        mmToast!!.show()
    }

    /**
     * 显示吐司（自定义）
     */
    open fun showToastTip(success: Boolean, message: String?, length: Int) {
        // Same flow as the two-argument version, but the duration goes straight to createToast,
        // for example Toast.LENGTH_LONG.
        if (mmToast != null) mmToast!!.cancel()
        if (StringUtils.isEmpty(message)) return
        val builder: CustomToast.Builder = CustomToast.Builder(this)
        builder.message = message
        builder.success = success
        mmToast = builder.createToast(length)
        mmToast!!.show()
    }

    override fun showLoading(message: String) {
        // The dialog is held by AudienceDialog rather than by this activity, and dismissLoading
        // reads it back from AudienceDialog.popup.
        AudienceDialog.show(this, message)
    }


    /**
     * 关闭等待框
     */
    override fun dismissLoading() {
        // This closes whatever popup AudienceDialog currently holds; an exception thrown by
        // dismiss is caught and ignored.
        val popup = AudienceDialog.popup
        if (popup != null) {
            try {
                popup.dismiss()
            } catch (e: java.lang.Exception) {
            }
        }
    }

    open fun onBack() {


        // Because this is set before finish, the addToWindow(false) call in the following onStop
        // takes the else branch, which skips the window update and resets the flag to false.
        AppState.rankOpened = true



        // When a restart is pending, a new instance of the activity's class held in
        // CommonApp.activityRef is started before this one finishes, and the flag is then cleared
        // so the restart happens once.
        if (CommonApp.restartPending) {
            val act: Activity? = CommonApp.activityRef!!.get()
            if (act != null) startActivity(Intent(act, act.javaClass))
            CommonApp.restartPending = false
        }
        finish()
    }

    /**
     * Receives true from onResume and false from onStop.
     */
    open fun addToWindow(attach: Boolean) {
        if (attach) {
            // On attach, the window is updated only when pendingFlag is set and an anchor exists.
            if (AppState.pendingFlag && AppState.anchor != null) {
                CommonApp.instance?.let { it.windowManager().update(this, true) }
            }
        } else {
            // On detach, the window is updated only if pendingFlag is set and rankOpened is still
            // false; otherwise rankOpened is cleared.
            if (AppState.pendingFlag && !AppState.rankOpened) {
                CommonApp.instance?.let { it.windowManager().update(this, false) }
            } else {
                AppState.rankOpened = false
            }
        }
    }

    // 添加需检查的接口集合
    fun addLoadingObserve(vararg viewModelXms: BaseViewModel) {
        // Both observers use this activity as the owner, so they are removed when the activity is
        // destroyed; the showDialog value becomes the loading message.
        viewModelXms.forEach { loadingChange ->
            loadingChange.loadingChange.showDialog.observe(this, Observer { message ->
                showLoading(message)
            })
            loadingChange.loadingChange.dismissDialog.observe(this, Observer {
                dismissLoading()
            })
        }
    }

    /**
     * 创建ViewModel
     */
    fun <V : ViewModel> ofScopeActivity(t: Class<V>): V {
        // The provider is scoped to this activity, so repeated calls with the same class return
        // the same instance while the activity's ViewModel store lives.
        val model = ViewModelProvider(this, ViewModelFactory(this)).get(t)
        if (model is BaseViewModel) {
            // The model receives this activity's lifecycle events and keeps only a weak reference
            // to it, so the model does not hold the activity in memory.
            lifecycle.addObserver(model)
            model.lifecycleOwner = WeakReference(this)
        }
        return model
    }

    override fun onResume() {
        super.onResume()
        addToWindow(true)
        // Refreshed on every resume from the current resources, so the static message follows the
        // language applied in attachBaseContext.
        com.live.fox.common.BaseActivity.networkDisconnectMessage = this.getString(com.live.bw.R.string.network_disconnect)
    }

    override fun onBackPressed() {
        // Back presses go only through onBack and super is not called, so subclasses change back
        // behaviour by overriding onBack.
        onBack()
    }

    override fun onStop() {
        super.onStop()
        addToWindow(false)
    }

    override fun getResources(): Resources {
        // Every resource lookup posts a UiTask to the UI thread before returning the superclass
        // resources.
        runOnUiThread(UiTask(this, 8))
        return super.getResources()
    }

    @JvmName("superGetResources")
    private fun Resources(): Resources {
        return super.getResources()
    }

    companion object {
        @JvmStatic
        fun applyAutoSizeDensity(activity: BaseActivity<*>) {
            // Converts the global density and then this activity's density using 380 as the design
            // size, with true selecting width as the base; any exception is printed, not rethrown.
            try {
                AutoSizeCompat.autoConvertDensityOfGlobal(activity.Resources())
                AutoSizeCompat.autoConvertDensity(
                    activity.Resources(), 380f, true
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
