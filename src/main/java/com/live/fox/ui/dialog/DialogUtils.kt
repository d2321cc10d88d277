/*
 * Builds and shows TipDialog prompts from an Activity: a one-button alert and two-button confirm
 * dialogs. Each helper creates a TipDialog, sets its title, button labels and listeners, and calls
 * show() before setCancelable(false). showConfirm delegates to showConfirmWithOptions, and
 * showDualButtonDialog repeats the same steps without returning the dialog.
 */
package com.live.fox.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import com.live.fox.R
import com.live.fox.utils.StringUtils

import ext.dp

object DialogUtils {

@JvmStatic
fun showAlert(
    mContext: Activity,
    title: String?,
    confirmListener: TipDialog.TipDialogListener?
) {
    val dd = TipDialog(mContext)
    // Full width and content height, with 10 dp left and right margins and no top or bottom
    // margin, so the dialog body is inset from the screen edges only sideways.
    val mParentParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    )
    val xPadding = 10.dp
    val yPadding = 0
    mParentParams.setMargins(xPadding, yPadding, xPadding, yPadding)
    // Set before show(), so the first layout pass already uses these margins.
    dd.rootLayout.layoutParams = mParentParams
    dd.setCanceledOnTouchOutside(false)
    dd.setTitleText(title)
    dd.showConfirm(
        if (StringUtils.isEmpty("Ok")) mContext.getString(R.string.confirm) else "Ok",
        confirmListener
    )
    dd.show()
    // Runs after show(), as the last step, once the button and its listener are in place.
    dd.setCancelable(false)
}

@JvmStatic
fun showConfirm(
    mContext: Activity,
    title: String?,
    confirmListener: TipDialog.TipDialogListener?,
    cancelListener: TipDialog.TipDialogListener?
): TipDialog {
    // Empty strings for both labels make showConfirmWithOptions fall back to R.string.cancel and
    // R.string.confirm, and showSecond is false.
    return showConfirmWithOptions(
        mContext,
        title,
        "",
        "",
        confirmListener,
        cancelListener,
        canceledOnTouchOutside = false,
        showSecond = false
    )
}

/**
 * 高级版本：支持第二按钮显示和自定义参数
 */
@JvmStatic
fun showConfirmWithOptions(
    mContext: Activity,
    title: String?,
    cancelText: String?,
    confirmText: String?,
    confirmListener: TipDialog.TipDialogListener?,
    cancelListener: TipDialog.TipDialogListener?,
    canceledOnTouchOutside: Boolean,
    showSecond: Boolean
): TipDialog {
    // showSecond goes only to the TipDialog constructor, and layout2 is made visible below in
    // either case.
    val dd = TipDialog(mContext, showSecond)
    dd.setCanceledOnTouchOutside(canceledOnTouchOutside)
    dd.setTitleText(title)

    // 设置第一个按钮（取消按钮）
    val cancelBtnText =
        if (StringUtils.isEmpty(cancelText)) mContext.getString(R.string.cancel) else cancelText
    dd.showConfirm(cancelBtnText, confirmListener)

    // 设置第二个按钮（确认按钮）- 显示在原来cancelButton的位置
    val confirmBtnText = if (StringUtils.isEmpty(confirmText)) mContext.getString(R.string.confirm) else confirmText
    dd.cancelButton.text = confirmBtnText
    dd.layout2.visibility = View.VISIBLE
    dd.cancelListener = cancelListener // 第二个按钮的点击事件

    // 设置成点击外部能取消
    dd.setCanceledOnTouchOutside(true)
    // Called after the texts and layout2 visibility are set, so it sees their final state.
    dd.updateButtonVisibility()

    dd.show()
    dd.setCancelable(false)
    // Returned so the caller keeps a handle on the shown dialog, for example to dismiss it.
    return dd
}

/**
 * 显示双按钮对话框（两个按钮都会显示）
 */
@JvmStatic
fun showDualButtonDialog(
    mContext: Activity,
    title: String?,
    cancelText: String?,
    confirmText: String?,
    confirmListener: TipDialog.TipDialogListener?,
    cancelListener: TipDialog.TipDialogListener?
) {
    // Uses the same steps as showConfirmWithOptions but with the one-argument TipDialog
    // constructor and no return value.
    val dd = TipDialog(mContext)
    dd.setCanceledOnTouchOutside(false)
    dd.setTitleText(title)
    // 设置第一个按钮（取消按钮）
    val cancelBtnText =
        if (StringUtils.isEmpty(cancelText)) mContext.getString(R.string.cancel) else cancelText
    dd.showConfirm(cancelBtnText, confirmListener)

    // 设置第二个按钮（确认按钮）- 显示在原来cancelButton的位置
    val confirmBtnText =
        if (StringUtils.isEmpty(confirmText)) mContext.getString(R.string.confirm) else confirmText
    dd.cancelButton.text = confirmBtnText
    dd.layout2.visibility = View.VISIBLE
    dd.cancelListener = cancelListener // 第二个按钮的点击事件

    // 点击外部能取消
    dd.setCanceledOnTouchOutside(true)
    dd.updateButtonVisibility()
    dd.show()
    dd.setCancelable(false)
}

}
