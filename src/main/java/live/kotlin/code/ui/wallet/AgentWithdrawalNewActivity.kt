/*
 * Shows the agent withdrawal form. It takes the commission amount from the launching intent and
 * hands it to a data-bound AgentWithdrawViewModel. It attaches a money formatter to the amount
 * field and reloads bank info each time the screen resumes.
 */
package live.kotlin.code.ui.wallet

import com.live.fox.R
import com.live.fox.databinding.ActivityAgentWithdrawalNewBinding
import com.live.fox.ui.view.EditTextMoney
import com.live.fox.utils.MoneyTextWatcher
import app.ui.listeners.ClickAction
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.viewmodel.AgentWithdrawViewModel

class AgentWithdrawalNewActivity : BaseNavbarActivity<ActivityAgentWithdrawalNewBinding>(R.layout.activity_agent_withdrawal_new) {

    lateinit var mViewModel: AgentWithdrawViewModel

    override fun initView() {

        setTitle(com.live.bw.R.string.withdrawals_record)

        // The right-side action uses the same string as the title and carries ClickAction(1).
        setRightTitle(com.live.bw.R.string.withdrawals_record, ClickAction(1))

        var amount = intent.getStringExtra("agent Commission")

        // A missing extra becomes an empty string, so the view model never receives null.
        if (amount == null)
            amount = ""

        mViewModel = ofScopeActivity(AgentWithdrawViewModel::class.java)
        binding.viewModel = mViewModel

        // Hooks up loading display before any request is made in onResume.
        addLoadingObserve(mViewModel)

        mViewModel.agentCommission = amount

        val withdrawMoneyInput: EditTextMoney = binding.withdrawMoneyInput
        val moneyWatcher = MoneyTextWatcher(
            binding.withdrawMoneyInput
        )
        moneyWatcher.autoPad = false
        withdrawMoneyInput.addTextChangedListener(moneyWatcher)
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so bank details are fetched again after returning from another
        // screen; this relies on initView having already set mViewModel.
        mViewModel.requestBankInfo()
    }
}
