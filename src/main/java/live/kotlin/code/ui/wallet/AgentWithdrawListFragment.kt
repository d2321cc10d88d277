/*
 * Shows agent withdrawal records: it gets a fragment-scoped AgentRecordViewModel, copies its two
 * constructor type values into it, binds it to the layout and then asks it to load records with a
 * loading dialog shown.
 */
package live.kotlin.code.ui.wallet

import com.live.fox.R
import com.live.fox.databinding.FragAgentWithdrawListBinding
import live.kotlin.code.base.BaseFragment
import live.kotlin.code.viewmodel.AgentRecordViewModel
import app.ui.AppContextHolder

class AgentWithdrawListFragment( val requestType: Int,
                                 val withdrawType: Int):BaseFragment<FragAgentWithdrawListBinding>(R.layout.frag_agent_withdraw_list) {

    private lateinit var mViewModel: AgentRecordViewModel

    /**
     * Relies on initView having run first, since mViewModel is only assigned there.
     */
    override fun initData() {
        mViewModel.requestAgentWithdrawRecord(isShowDialog = true)
    }

    override fun initView() {
        mViewModel = ofScopeFragment(AgentRecordViewModel::class.java)
        binding.viewModel = mViewModel
        addLoadingObserve(mViewModel)
        mViewModel.withdrawType = withdrawType
        mViewModel.requestType = requestType
        // A withdrawType of 2 picks the tixianJiner title and any other value picks duihuanmoney;
        // with no app context the title is empty.
        binding.itemRerocdTitle.text =  if (withdrawType == 2) AppContextHolder.appContext()?.getString(com.live.bw.R.string.tixianJiner)?:""
        else AppContextHolder.appContext()?.getString(com.live.bw.R.string.duihuanmoney)?:""
    }

}
