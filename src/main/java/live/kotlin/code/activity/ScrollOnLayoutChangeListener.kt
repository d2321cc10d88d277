/*
 * Keeps ChatDetailActivity scrolled to its last message when the watched view's bottom edge moves
 * up.
 */
package live.kotlin.code.activity

import android.view.View

/**
 * 软键盘调起时对聊天窗口的处理监听器
 */
class ScrollOnLayoutChangeListener(private val activity: ChatDetailActivity): View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ){
        // Negative only when the bottom rose; for example, 1100 after 1800 gives -700 and scrolls,
        // while growth or no change does nothing.
        val deltaY=bottom-oldBottom
        activity.apply {
            when{
                deltaY<0->{
                    scrollToBottom()
                }
            }
        }
    }
}
