/*
 * Binds a TestViewModel to a screen titled with the app name and shows its loading state.
 */
package live.kotlin.code.ui.wallet

import com.live.fox.R
import com.live.fox.databinding.ActivityTestBinding
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.viewmodel.TestViewModel

class TestWalletActivity : BaseNavbarActivity<ActivityTestBinding>(R.layout.activity_test) {

    lateinit var mViewModel: TestViewModel

    override fun initView() {
        setTitle(R.string.app_name)

        mViewModel = ofScopeActivity(TestViewModel::class.java)
        binding.viewModel = mViewModel

        addLoadingObserve(mViewModel)
    }

    override fun initData() {
        // initData runs before postTest.
        mViewModel.initData()
        mViewModel.postTest()
    }
}
