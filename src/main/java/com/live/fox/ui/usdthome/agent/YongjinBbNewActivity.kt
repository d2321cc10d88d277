/*
 * Screen backed by a YongjinBbViewModel: initView sets the title, binds the view model to the
 * layout and hooks its loading state to this screen, then initData asks the view model to load its
 * data.
 */
package com.live.fox.ui.usdthome.agent

import com.live.fox.R
import com.live.fox.databinding.ActivityYongjinNewBbBinding
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.viewmodel.YongjinBbViewModel

class YongjinBbNewActivity : BaseNavbarActivity<ActivityYongjinNewBbBinding>(R.layout.activity_yongjin_new_bb) {

    private val viewModel: YongjinBbViewModel by lazy { ofScopeActivity(YongjinBbViewModel::class.java) }

    override fun initView() {
        setTitle(R.string.yjbb)
        binding.viewModel = viewModel
        addLoadingObserve(viewModel)
    }

    override fun initData() {
        viewModel.initData()
    }


}
