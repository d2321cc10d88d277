/*
 * Base toolbar activity that creates view models scoped to itself and ties BaseViewModel ones to
 * its lifecycle; addLoadingObserve must be called before their loading events reach the shared
 * AudienceDialog.
 */
package live.kotlin.code.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.drake.engine.base.EngineToolbarActivity
import popup.AudienceDialog
import java.lang.ref.WeakReference

/**
 *  ToolBar Activity 基类
 */
abstract class BaseNavbarActivity<B : ViewDataBinding>(layoutId: Int = 0) :
    EngineToolbarActivity<B>(layoutId) {

    fun <V : ViewModel> ofScopeActivity(t: Class<V>): V {
        // Repeated calls with the same class return the instance already stored for this activity.
        val viewModel = ViewModelProvider(this, ViewModelFactory(this)).get(t)
        if (viewModel is BaseViewModel) {
            lifecycle.addObserver(viewModel)
            // Held weakly so the view model does not keep the activity alive.
            viewModel.lifecycleOwner = WeakReference(this)
        }
        return viewModel
    }

    override fun showLoading(message: String) {
        AudienceDialog.show(this, message)
    }

    override fun dismissLoading() {
        // This is AudienceDialog's shared dialog, which may have been shown by another activity.
        val dialog = AudienceDialog.dialog
        if(dialog != null) {
            try {
                dialog.dismiss()
            }catch (e: Exception) {

            }
        }
    }

    fun addLoadingObserve(vararg viewModelXms: BaseViewModel) {
        viewModelXms.forEach {
            // Observers are bound to this activity's lifecycle.
            it.loadingChange.showDialog.observe(this) {
                showLoading(it)
            }
            it.loadingChange.dismissDialog.observe(this) {
                dismissLoading()
            }
        }
    }
}
