/*
 * Runs the erase call from MessageDetailActivity, with the same arguments, for its bean.
 * mViewModel is lateinit, so the activity's initView must have run first.
 */
package live.kotlin.code.activity

import android.view.View
import live.kotlin.code.dialog.ClickableBindingDialog
import live.kotlin.code.entity.NoticeBean

class NoticeDeleteListener(private val activity: MessageDetailActivity, private val bean: NoticeBean) : ClickableBindingDialog.ViewClickListener{
    override fun onViewClick(dialog: ClickableBindingDialog<*>?, view: View) {
        activity.mViewModel.systemMsgReadOrDelete(arrayListOf(bean),2,false,true,true)
    }
}
