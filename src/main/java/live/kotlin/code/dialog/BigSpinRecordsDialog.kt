package live.kotlin.code.dialog

import com.live.fox.databinding.DialogBigSpinRecordsBinding
import live.kotlin.code.base.BbBottomSheetDialogFragment
import live.kotlin.code.viewmodel.BigSpinRecordsViewModel

/**
 * Bottom sheet with the user's big-spin records, one tab for free spins and one for coin spins.
 */
class BigSpinRecordsDialog : BbBottomSheetDialogFragment<DialogBigSpinRecordsBinding>() {

    lateinit var mViewModel: BigSpinRecordsViewModel

    override fun initView() {
        // initData reads this lateinit field, so it has to be assigned here before anything
        // observes it.
        mViewModel = ofScopeFragment(BigSpinRecordsViewModel::class.java)
        addLoadingObserve(mViewModel)
        binding.viewModel = mViewModel
    }

    override fun initData() {
        // Only a true value closes the sheet. dismissAllowingStateLoss also works after the
        // fragment state has been saved.
        mViewModel.bindDialogDismiss.observe(this) { dismiss ->
            if (dismiss == true) dismissAllowingStateLoss()
        }
        mViewModel.initdata()
    }
}
