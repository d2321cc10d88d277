/*
 * A lazily loaded fragment that hosts the CS list. initLazyView creates the view model, gives it
 * the banner binder and the activity's CsListener, hooks up pull-to-refresh, and ends the refresh
 * animation whenever refreshEnd emits. initLazyData then loads the data through that view model.
 */
package live.kotlin.code.ui.homegame

import android.content.Context
import com.live.fox.R
import com.live.fox.common.CsListener
import com.live.fox.databinding.FragmentCsNewBinding
import com.live.fox.ui.login.LoginActionDispatcher
import live.kotlin.code.base.BaseLazyFragment
import live.kotlin.code.viewmodel.CsFragmentVM

class CsFragment : BaseLazyFragment<FragmentCsNewBinding>(R.layout.fragment_cs_new) {

    lateinit var viewModel: CsFragmentVM
    var csListener: CsListener? = null

    override fun initLazyData() {
        viewModel.initData()
    }

    override fun initLazyView() {
        viewModel = ofScopeFragment(CsFragmentVM::class.java)
        addLoadingObserve(viewModel)
        // The binder receives this fragment, which it uses for inflating banner pages and handling
        // banner clicks.
        viewModel.bindConvertListener = CsBannerBinder(this)
        binding.run {
            viewModel = this@CsFragment.viewModel
            this@CsFragment.viewModel.ac = csListener
            mixRefreshLayout.onRefreshListener = LoginActionDispatcher(this@CsFragment, 20)
            this@CsFragment.viewModel.refreshEnd.observe(this@CsFragment) {
                this@CsFragment.binding.mixRefreshLayout.finishRefresh()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement CsListener; otherwise this cast throws.
        csListener = requireActivity() as CsListener
    }

    fun reload() {
        // Until isLoadOver is true nothing reloads, so an early call never touches the lateinit
        // viewModel.
        if (isLoadOver) {
            viewModel.initData()
        }
    }

    companion object {
        /**
         * CsBannerBinder only binds items whose itemType equals this value.
         */
        const val defaultType = 0
    }
}
