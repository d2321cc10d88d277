/*
 * Runs a message center with three tabs: system notices, platform messages and chat letters, each
 * backed by a list in a shared MessageViewModel. initView creates the view model, binds it to the
 * layout and gives it the three RecyclerViews. initData reads that view model, so it depends on
 * initView having run first. Each tab's data is fetched the first time the tab is found empty, and
 * remove or enter events from the event channel are passed to the view model so it can update its
 * lists.
 */
package live.kotlin.code.activity

import com.drake.channel.receiveEvent
import com.live.fox.databinding.ActivityMsgBinding
import com.live.fox.ui.live.ClickDispatcher
import event.EnterLetterEvent
import event.SysNoticeRemoveEvent
import event.UserLetterRemoveEvent
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.viewmodel.MessageViewModel
import report.DialogClickListener

class MessageCenterActivity : BaseNavbarActivity<ActivityMsgBinding>(com.live.fox.R.layout.activity_msg) {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Assigned in initView; reading it before then throws because it is lateinit.
     */
    lateinit var mViewModel: MessageViewModel

    override fun initData() {
        mViewModel.bindRightTitle.observe(this) { setRightTitle(mViewModel.bindRightTitle.value) }
        mViewModel.getUnreadNum()
        // Notices are loaded up front, so tab 0 usually already has data when it is first shown.
        mViewModel.getNotice()
        // A null or empty list counts as not yet loaded, so a tab whose first page came back empty
        // fetches again each time it is selected.
        mViewModel.bindTabPos.observe(this)
        {
            when(it)
            {
                0 ->
                {
                    //切换到『系统通知tab』，若无数据则表示未加载过，此时去加载第一页数据
                    if ((mViewModel.bindNoticeData.value?.size ?: 0) == 0)
                        mViewModel.getNotice()
                }
                1 ->
                {
                    //切换到『平台消息tab』，若无数据则表示未加载过，此时去加载第一页数据
                    if ((mViewModel.bindSystemData.value?.size ?: 0) == 0)
                        mViewModel.getSystemLetter()
                }
                2 ->
                {
                    //切换到『聊天消息tab』，若无数据则表示未加载过，此时去加载第一页数据
                    if ((mViewModel.bindUserLetterData.value?.size ?: 0) == 0)
                        mViewModel.getUserLetter()
                }
            }
        }

        //订阅删除系统通知事件
        receiveEvent<SysNoticeRemoveEvent> {
            mViewModel.removeSysNotice(it.id)
        }

        //订阅删除系统私信事件
        receiveEvent<UserLetterRemoveEvent> {
            mViewModel.removeUserLetter(it.id)
        }

        //订阅进入聊天窗
        receiveEvent<EnterLetterEvent> {
            mViewModel.updateEnterLetter(it.id, it.extra)
        }

    }

    override fun initView() {
        setTitle(com.live.bw.R.string.msg_center)
        mViewModel = ofScopeActivity(MessageViewModel::class.java)
        binding.apply {
            viewModel = mViewModel
            addLoadingObserve(mViewModel)
            // Falls back to an empty title while bindRightTitle is null; the observer in initData
            // sets the real title later.
            setRightTitle(mViewModel.bindRightTitle.value ?: "", DialogClickListener(this@MessageCenterActivity, 3))
            mViewModel.mNoticeRv = llNoticeContainer.rvNotice
            mViewModel.mSystemRv = llSystemContainer.rvSystem
            mViewModel.mUserLetterRv = llUserLetterContainer.rvUserLetter
            btnSystem.setOnClickListener(ClickDispatcher(this@MessageCenterActivity, 12))
        }
    }
}
