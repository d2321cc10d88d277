package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.ParameterizedType

/**
 * Bottom sheet whose content is the data binding named by the type argument [B]; the binding is
 * inflated through its generated static inflate method and lives as long as the view.
 */
abstract class BaseBindingDialogFragment<B : ViewDataBinding> : BottomSheetDialogFragment() {

    lateinit var binding: B

    /** The sheet container (design_bottom_sheet), for subclasses that style it in onCreateDialog. */
    lateinit var rootView: View

    /** The behaviour of [rootView], for subclasses that configure dragging. */
    lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Stops initView and initData from running twice when onViewCreated is reached both by hand
     * and by the fragment.
     */
    private var viewInitialized = false

    abstract fun initView()

    abstract fun initData()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A subclass that bound its own view from onCreateDialog has already set it as the
        // dialog's content: no second view is handed to the fragment.
        if (::binding.isInitialized) return null
        // The walk up the superclass chain also finds B when the concrete class extends another
        // subclass.
        var cls: Class<*>? = javaClass
        var bindingClass: Class<*>? = null
        // The binding class is the first ViewDataBinding type argument up the superclass chain.
        while (cls != null && bindingClass == null) {
            (cls.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach { arg ->
                if (bindingClass == null && arg is Class<*> && ViewDataBinding::class.java.isAssignableFrom(arg)) {
                    bindingClass = arg
                }
            }
            cls = cls.superclass
        }
        // The !! throws when no ViewDataBinding type argument is found, for example in a raw
        // subclass. getMethod needs the public static inflate(LayoutInflater, ViewGroup, boolean)
        // that generated bindings have.
        val inflate = bindingClass!!.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        // The method is static, so the receiver is null. attachToParent is false because the
        // fragment adds the returned root itself.
        binding = inflate.invoke(null, inflater, container, false) as B
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Also called by hand from a subclass's onCreateDialog with a view it inflated itself:
        // that view is bound here, and initView/initData run only once.
        if (!::binding.isInitialized) binding = DataBindingUtil.bind(view)!!
        if (viewInitialized) return
        viewInitialized = true
        // On the onCreateDialog path there is no fragment view and viewLifecycleOwner would throw,
        // so the fragment owns the binding instead.
        binding.lifecycleOwner = if (getView() != null) viewLifecycleOwner else this
        initView()
        initData()
    }
}
