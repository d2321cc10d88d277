/*
 * Shows the login-device list through a LoginDeviceViewModel that is bound to the layout.
 */
package live.kotlin.code.ui.main

import com.live.fox.databinding.ActivityLoginDeviceMangerBinding
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.viewmodel.LoginDeviceViewModel

class LoginDeviceMangerActivity : BaseNavbarActivity<ActivityLoginDeviceMangerBinding>(com.live.fox.R.layout.activity_login_device_manger) {

    /**
     * initData reads this field, so initView must already have set it, otherwise lateinit access
     * throws.
     */
    lateinit var mViewModel:LoginDeviceViewModel

    override fun initData() {
        mViewModel.getDeviceList()
        setTitle(getString(com.live.bw.R.string.device_manger_title))
    }

    override fun initView() {
        mViewModel = ofScopeActivity(LoginDeviceViewModel::class.java)
        binding.viewModel= mViewModel
    }

}
