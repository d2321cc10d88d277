/*
 * Base fragment that binds the already inflated view, makes itself the binding's lifecycle owner,
 * registers its onBackPressed with an EngineActivity host, then runs initView before initData.
 */
package app.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.drake.engine.base.EngineActivity

abstract class BindingFragment<B : ViewDataBinding>(layoutId: Int = 0) : Fragment(layoutId), View.OnClickListener {

    lateinit var binding: B

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DataBindingUtil.bind<B>(view)!!

        binding.lifecycleOwner = this
        (requireActivity() as? EngineActivity<*>)?.onBackPressed(this::onBackPressed)
        // Exceptions from either step are logged and swallowed, so initData is skipped when
        // initView throws and the fragment remains partly initialized.
        try {
            initView()
            initData()
        } catch (e: Exception) {
            Log.e("Engine", "Initializing failure", e)
        }
    }

    open fun onBackPressed(): Boolean = false

    abstract fun initView()

    abstract fun initData()

    override fun onClick(v: View) {}

    abstract fun showLoading(msg: String = "加载中...")

    abstract fun dismissLoading()
}
