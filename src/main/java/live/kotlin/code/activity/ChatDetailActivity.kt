/*
 * Shows a private chat with the user passed as the "info" extra, binding a MessageViewModel to the
 * layout and observing its LiveData to scroll to the end, toggle load-more and stop the refresh
 * animation. initView must run before initData, because it creates the view model that initData
 * reads. Push notifications are turned off while the screen is alive and turned back on in
 * onDestroy. Incoming MessageEvents of type 90 from the chat partner are marked read, appended as
 * partner items and announced with a LetterEvent; letters from anyone else turn notifications back
 * on.
 */
package live.kotlin.code.activity

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.drake.channel.sendEvent
import com.google.gson.Gson
import com.live.bw.R
import com.live.fox.data.entity.Letter
import com.live.fox.data.entity.MessageEvent
import com.live.fox.databinding.ActivityChatDetailBinding
import com.live.fox.ui.login.LoginActionDispatcher
import com.live.fox.utils.LogUtils2
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import app.ui.events.EditorActionListener
import event.LetterEvent
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.dialog.ClickableBindingDialog
import live.kotlin.code.entity.UserLetterInfo
import live.kotlin.code.viewmodel.MessageViewModel
import live.kotlin.code.viewmodel.UserLetterItemModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 私信 - 聊天详情，
 * */
class ChatDetailActivity : BaseNavbarActivity<ActivityChatDetailBinding>(com.live.fox.R.layout.activity_chat_detail) {

    /**
     * Assigned in initView; reading it earlier, from initData, onEvent or DeleteLetterListener,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: MessageViewModel

    override fun autoConvertDensityOfGlobal(): Boolean {
        return false
    }

    override fun initData() {
        mViewModel.getUserLetterInfo()

        // Each observer is tied to this activity's lifecycle, so it stops receiving values once
        // the activity is destroyed.
        mViewModel.bindRecyclerToLast.observe(this){
            if (it) scrollToBottom()
        }
        mViewModel.bindLetterDetailRefreshEnable.observe(this){
            binding.chatRefreshLayout.mEnableLoadMore = it // 设置是否允许“上拉加载”
        }
        mViewModel.bindLetterDetailRefreshState.observe(this){
            if (it) binding.chatRefreshLayout.finishRefresh()  // 结束刷新动画
        }
    }

    override fun initView() {
        // The cast is non-null, so opening this screen without a UserLetterInfo under "info"
        // throws.
        val info = intent.getSerializableExtra("info") as UserLetterInfo
        title = info.nickname

        mViewModel = ofScopeActivity(MessageViewModel::class.java)
        binding.viewModel = mViewModel
        addLoadingObserve(mViewModel)

        // onEvent compares incoming sender ids against this value to decide whether a letter
        // belongs to this chat.
        mViewModel.otherUserInfo = info

        // 如果是从 消息通知栏打开“ChatDetailActivity”，则要 已读 该私信
        if (info.fromNotification) {
            mViewModel.userLetterReadOrDelete(arrayListOf(info))
        }
        // 腾讯云推送通道
        XGPushManager.createNotificationChannel(applicationContext, ""+info.uid, "message", true, true, true, null)
        // Paired with the isRegistered-guarded unregister in onDestroy.
        EventBus.getDefault().register(this)
        // 关闭推送通知
        XGPushConfig.setNotificationShowEnable(this, false)

        binding.etMsgContent.setOnEditorActionListener(EditorActionListener(this, 2))
        setRightTitle(R.string.erase, DeleteLetterListener(this, info))


        binding.rvChat.addOnLayoutChangeListener(ScrollOnLayoutChangeListener(this))
        // 默认不允许"上拉加载"
        binding.chatRefreshLayout.setEnableLoadMore(false)
        // 上拉加载监听
        binding.chatRefreshLayout.mRefreshListener = LoginActionDispatcher(this, 17)
    }

    /**
     * 滚动到底部
     * */
    fun scrollToBottom() {
        val rvChat = binding.rvChat
        // Posting defers the scroll until queued layout work has run, so itemCount includes newly
        // added items; with 5 items it scrolls to index 4, and an empty or missing adapter skips
        // scrolling.
        rvChat.post {
            val count = rvChat.adapter?.itemCount ?: 0
            if (count > 0) rvChat.smoothScrollToPosition(count - 1)
        }
    }

    /**
     * 当用户点击空白处时 自动隐藏输入框
     * */
    override fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Only the vertical bounds decide: a tap whose y lies strictly between the field's top and
        // bottom counts as inside, whatever its x.
        if (v != null && v is EditText) {
            val array = intArrayOf(0, 0)
            v.getLocationInWindow(array)
            val top = array[1]
            val bottom = top + v.height
            val left = 0
            val right = left + v.width
            if (event.y > top && event.y < bottom) {
                // 点击EditText的事件，忽略它。
                return false
            } else {
                //如果想点击输入框外部收起软键盘
                //1.取消输入框焦点
                v.setFocusable(false)
                // Focusability is dropped and then restored for touch mode, so the field loses its
                // focus now but can take focus again when tapped.
                v.setFocusableInTouchMode(true)
                return true
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // 恢复推送通知
        XGPushConfig.setNotificationShowEnable(this, true);
        // The guard avoids unregistering a subscriber that was never registered, for example when
        // initView failed before reaching register.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onEvent(msg: MessageEvent) {
        LogUtils2.log("在当前界面收到一条私信消息")
        when (msg.type) {
            // CMD=90的包是聊天消息包
            90 -> {
                val letter: Letter = Gson().fromJson(msg.message, Letter::class.java)
                // 判断当前消息是否属于这个用户发出的
                val isEqual = mViewModel.otherUserInfo?.uid == letter.sendUid
                if (isEqual) {
                    // 发送一条已读私信的请求
                    mViewModel.letterRead(letter.letterId)
                    // 由于用户已经在聊天界面 则关闭推送通知
                    XGPushConfig.setNotificationShowEnable(this, false)

                    // 在聊天界面新增一条未读的对方消息
                    val userLetterInfo = UserLetterInfo(
                        letter.avatar,letter.content,letter.nickname,
                        letter.timestamp,letter.otherUid,0)

                    // The current list is reused and mutated in place; a new ArrayList is created
                    // only when the LiveData holds nothing yet.
                    var list = mViewModel.bindLetterDetailData.value
                    if (list == null) list = ArrayList()
                    list.add(UserLetterItemModel(userLetterInfo, mViewModel).apply {
                        // 对方发的信
                        mItemType = 1
                    })

                    // Setting the value again, even with the same list instance, is what makes
                    // observers of bindLetterDetailData refresh.
                    mViewModel.bindLetterDetailData.value = list
                    // 最后一条消息刷新回调
                    sendEvent(LetterEvent(letter.content, letter.timestamp))
                    scrollToBottom()
                }
                else { // 当前消息属于其他用户
                    // 开启推送通知
                    XGPushConfig.setNotificationShowEnable(this, true)
                }
            }
        }
    }

    class DeleteLetterListener(private val activity: ChatDetailActivity, private val info: UserLetterInfo): ClickableBindingDialog.ViewClickListener {
        override fun onViewClick(dialog: ClickableBindingDialog<*>?, view: View) {
            // Unlike the read call in initView, which passes only the list, this passes explicit
            // flag arguments along with the current partner's info.
            activity.mViewModel.userLetterReadOrDelete(arrayListOf(info), 2, false, true, true)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
