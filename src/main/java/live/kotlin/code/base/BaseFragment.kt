/*
 * Base class for data-bound fragments that creates ViewModels in activity or fragment scope and
 * shows or hides the shared AudienceDialog loading dialog when observed ViewModels emit.
 * ofScopeActivity and ofScopeFragment both go through ofScope, which picks the ViewModel store
 * from the container and then passes any BaseViewModel to assemblyViewMode.
 */
package live.kotlin.code.base

import app.ui.BindingFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import loading.AudienceDialog

abstract class BaseFragment<B : ViewDataBinding>(layoutId: Int = 0) : BindingFragment<B>(layoutId) {


    /**
     * 组装ViewModel
     * @param viewModel ViewModel
     * @param lifecycleOwner LifecycleOwner
     * @return BaseViewModel?
     */
    private fun assemblyViewMode(
        viewModel: BaseViewModel?, lifecycleOwner: LifecycleOwner? = null
    ): BaseViewModel? {
        // With a null owner the model is attached to this fragment, but no lifecycle observer is
        // added; calls from ofScope always pass a non-null owner, so they get both.
        if (lifecycleOwner != null) {
            viewModel?.attouchLifecycleOwner(lifecycleOwner)
        } else {
            viewModel?.attouchLifecycleOwner(this)
        }
        if (viewModel != null && lifecycleOwner != null) {
            lifecycleOwner.lifecycle?.addObserver(viewModel)
        }
        return viewModel
    }

    /**
     * 添加需检查的接口集合
     * @param viewModelXms Array<out BaseViewModel>
     */
    fun addLoadingObserve(vararg viewModelXms: BaseViewModel) {
        // The observers use the fragment itself, not its view lifecycle, as owner, so they stay
        // active until the fragment is destroyed.
        viewModelXms.forEach { loadingChange ->
            loadingChange.loadingChange.showDialog.observe(this, Observer { message ->
                showLoading(message)
            })
            loadingChange.loadingChange.dismissDialog.observe(this, Observer {
                dismissLoading()
            })
            loadingChange.isOverLogin.observe(this, Observer {

            })
        }
    }

    override fun showLoading(message: String) {
        // Uses the fragment variant of AudienceDialog, while dismissLoading closes the shared
        // AudienceDialog.popup, which is the same field the activity uses.
        AudienceDialog.showFragment(this, message)
    }

    /**
     * 关闭等待框
     */
    override fun dismissLoading() {
        val d = AudienceDialog.popup
        if (d != null) {
            try {
                d.dismiss()
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * 创建ViewModel
     * @param container T
     * @param lifecycleOwner LifecycleOwner
     * @return V
     */
    fun <V : ViewModel> ofScope(
        container: Any, lifecycleOwner: LifecycleOwner, t: Class<V>
    ): V {
        // The FragmentActivity and Fragment branches make the same call but scope the model to
        // different stores; any other container falls back to this fragment's store.
        val model = when (container) {
            is FragmentActivity -> {
                ViewModelProvider(
                    container, ViewModelFactory(lifecycleOwner)
                ).get(t)
            }

            is Fragment -> {
                ViewModelProvider(
                    container, ViewModelFactory(lifecycleOwner)
                ).get(t)
            }

            else -> {
                ViewModelProvider(
                    this, ViewModelFactory(lifecycleOwner)
                ).get(t)
            }
        }
        // Only BaseViewModel subclasses are attached; other ViewModels are returned unchanged.
        if (model is BaseViewModel) {
            assemblyViewMode(model, lifecycleOwner)
        }
        return model
    }


    /**
     * 创建ViewModel
     * @param t Class<V>
     * @return V
     */
    fun <V : ViewModel> ofScopeActivity(t: Class<V>): V {
        // The activity is both the store and the lifecycle owner, so the model is shared with
        // other fragments of that activity and follows the activity's lifecycle.
        return ofScope(requireActivity(), requireActivity(), t)
    }

    /**
     * 创建ViewModel
     * @param t Class<V>
     * @return V
     */
    fun <V : ViewModel> ofScopeFragment(t: Class<V>): V {
        // The model lives in this fragment's store and is cleared when the fragment is destroyed.
        return ofScope(this, this, t)
    }


}
