/*
 * Binds loading dialogs and scoped view models to a bottom-sheet style binding dialog fragment.
 * addLoadingObserve shows or dismisses AudienceDialog whenever a view model posts to
 * loadingChange. ofScope gets a view model through ViewModelFactory and attaches the lifecycle
 * owner it was given.
 */
package live.kotlin.code.base

import dialog.BaseBindingDialogFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import popup.AudienceDialog

abstract class BbBottomSheetDialogFragment<B: ViewDataBinding> :BaseBindingDialogFragment<B>() {
    fun isShowing():Boolean {
       // dialog is null before creation and after teardown, so the method returns false then.
       return dialog!=null&&dialog!!.isShowing
    }
    /**
     * 观察加载
     */
    fun addLoadingObserve(vararg viewModelXms: BaseViewModel) {
        viewModelXms.forEach { viewModel ->
            viewModel.loadingChange.showDialog.observe(this) {
             AudienceDialog.show(this,it)
            }
            // The posted value is ignored. Any emission dismisses the current popup, and dismiss
            // exceptions are swallowed.
            viewModel.loadingChange.dismissDialog.observe(this) {
                AudienceDialog.popupView?.let {
                    //不处理dismiss异常
                    try {
                        it.dismiss()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * With no owner, the view model is attached to this fragment but not registered as a lifecycle
     * observer. Only an explicit owner gets addObserver.
     */
    private fun assemblyViewMode(vm: BaseViewModel?, owner: LifecycleOwner? = null): BaseViewModel? {
        if (owner != null) {
            vm?.attouchLifecycleOwner(owner)
        } else {
            vm?.attouchLifecycleOwner(this)
        }
        if (vm != null && owner != null) {
            //绑定viewModel的生命周期
            owner.lifecycle?.addObserver(vm)
        }
        return vm
    }

    fun <V : ViewModel> ofScope(container: Any, lifecycleOwner: LifecycleOwner, t: Class<V>): V {
        // The container chooses the ViewModelStore: an activity shares the instance across its
        // fragments, a fragment scopes it to that fragment, and any other value falls back to this
        // fragment.
        val vm: V = when (container) {
            is FragmentActivity -> ViewModelProvider(container, ViewModelFactory(lifecycleOwner)).get(t)
            is Fragment -> ViewModelProvider(container, ViewModelFactory(lifecycleOwner)).get(t)
            else -> ViewModelProvider(this, ViewModelFactory(lifecycleOwner)).get(t)
        }
        // get may return an instance already cached in the store, so attaching here also covers
        // view models the factory did not just create.
        if (vm is BaseViewModel) assemblyViewMode(vm, lifecycleOwner)
        return vm
    }

    fun <V : ViewModel> ofScopeActivity(t: Class<V>): V {
        // The activity serves as both the store and the lifecycle owner.
        return ofScope(requireActivity(), requireActivity(), t)
    }

    fun <V : ViewModel> ofScopeFragment(t: Class<V>): V {
        return ofScope(this, this, t)
    }

}
