/*
 * Helpers that fetch view models from a store owner, cache view bindings on list item views, and
 * read a generic type argument by reflection.
 */
package live.kotlin.code.viewmodel.ext

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.fox.R
import live.kotlin.code.base.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * The config block runs on every call, even when the owner's store hands back an existing model.
 */
inline fun <reified B : BaseViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: B.() -> Unit = {}): B {
    return ViewModelProvider(owner).get(B::class.java).apply(configLiveData)
}


fun <VB : ViewBinding> BaseViewHolder.getBinding(bind: (View) -> VB): VB {
    val viewBinding = itemView.getTag(R.id.tag_view_binding)
    // Binding is created once per item view and cached in its tag
    val finalViewBinding = viewBinding as? VB ?: bind(itemView).also {
        itemView.setTag(R.id.tag_view_binding, it)
    }
    return finalViewBinding
}

fun <VM> getVmClazz(obj: Any): VM {
    // The class must directly extend a parameterized type, or the cast fails; index 0 is its first
    // type argument.
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}
