/*
 * Shows one NoticeBean passed in the intent as a title, time and content page. A bean with a
 * letterId is treated as a letter: it gets the system icon and an erase action in the navbar. A
 * bean without one is a notice: it gets the notice icon and no erase action. Erasing is a confirm
 * dialog whose right button calls systemMsgReadOrDelete on the view model.
 */
package live.kotlin.code.activity

import com.live.fox.R
import com.live.fox.databinding.ActivityMsgDetailBinding
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.entity.NoticeBean
import live.kotlin.code.viewmodel.MessageViewModel

class MessageDetailActivity : BaseNavbarActivity<ActivityMsgDetailBinding>(R.layout.activity_msg_detail) {
    lateinit var mViewModel:MessageViewModel
    override fun initView() {
        setTitle(com.live.bw.R.string.msg_detail)
        mViewModel = ofScopeActivity(MessageViewModel::class.java)
        binding.viewModel=mViewModel
        addLoadingObserve(mViewModel)
        // The caller must put a NoticeBean under "info"; if the extra is missing, the cast to a
        // non-null type throws and the screen fails to open.
        val bean=intent.getSerializableExtra("info") as NoticeBean
        val letterId=bean.letterId
        val isNotice= letterId==null
        if(!isNotice){
            // Only letters can be erased; the right button sends this single bean in a list, with
            // the same arguments that NoticeDeleteListener uses.
            setRightTitle(com.live.bw.R.string.erase,{
                        OneBtnDialog.Builder(this)
                            .setContent(getString(com.live.bw.R.string.eraseMessageLetter))
                            .setLeftText(getString(com.live.bw.R.string.cancel)).setLeftClick { }
                            .setRightText(getString(com.live.bw.R.string.erase))
                            .setRightColor(resources.getColor(R.color.theme_green,null))
                            .setRightClick {
                                mViewModel.systemMsgReadOrDelete(arrayListOf(bean),2,false,true,true)
                            }.build().show()
            })
        }
        binding.ivLogo.setImageResource(if(isNotice)R.drawable.msg_notice else R.drawable.msg_system)
        binding.tvTime.text=bean.timeUi
        binding.tvTitle.text=bean.title
        binding.tvContent.text=bean.content
    }

    override fun initData() {

    }
}
