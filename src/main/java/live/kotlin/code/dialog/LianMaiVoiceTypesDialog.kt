/*
 * Bottom sheet bound to a LianMaiSettingViewModel; initView must run before initData, which
 * observes the lateinit model and starts its load.
 */
package live.kotlin.code.dialog

import com.live.fox.databinding.BottomLayoutLianmaiVoiceTypesBinding
import live.kotlin.code.base.BbBottomSheetDialogFragment
import live.kotlin.code.viewmodel.LianMaiSettingViewModel

/**
 * Bottom sheet to pick the voice changer used on the mic seat.
 */
class LianMaiVoiceTypesDialog : BbBottomSheetDialogFragment<BottomLayoutLianmaiVoiceTypesBinding>() {

    lateinit var mViewModel: LianMaiSettingViewModel

    override fun initView() {
        mViewModel = ofScopeFragment(LianMaiSettingViewModel::class.java)
        addLoadingObserve(mViewModel)
        binding.viewModel = mViewModel
    }

    override fun initData() {
        // Only true closes the sheet; dismissAllowingStateLoss avoids an exception if the signal
        // arrives after state is saved.
        mViewModel.bindDialogDismiss.observe(this) { dismiss ->
            if (dismiss == true) dismissAllowingStateLoss()
        }
        mViewModel.initData()
    }
}
