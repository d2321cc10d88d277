/*
 * Handles the two buttons of ReportDialogFragment, chosen by action code. Code 0 passes three
 * permission names and an ImagePickResultCallback through l_2. Any other code acts as the submit
 * button in two stages. While the reason grid shows, it confirms the picked reason and switches to
 * the details panel. Once the details show, it checks the text and then either starts the chained
 * image upload in the fragment or posts the report directly.
 */
package report

import android.text.TextUtils
import android.view.View
import com.live.bw.R
import com.live.fox.common.BaseActivity
import com.live.fox.utils.ToastUtils
import app.internal.l_2
import app.net2.HttpClient

class ReportClickListener(val fragment: ReportDialogFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                l_2.X(fragment).e(
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ).e(ImagePickResultCallback(fragment))
            }

            else -> {
                if (fragment.reasonList.visibility == View.VISIBLE) {
                    // -1 means no reason has been tapped yet, so the user is prompted and the grid
                    // stays open.
                    if (fragment.selectedReasonIndex == -1) {
                        ToastUtils.showToast(R.string.pls_sel_report_reason)
                    } else {
                        // The confirmed reason's name is copied into the details panel before the
                        // toggle hides the grid.
                        fragment.selectedReasonView.text =
                            fragment.reasonAdapter.data[fragment.selectedReasonIndex].nickName
                        fragment.toggleReasonPanel()
                    }
                } else {
                    val content = fragment.contentEdit.text.toString()
                    if (TextUtils.isEmpty(content)) {
                        // The input's hint doubles as the error text for an empty report.
                        ToastUtils.showToast(fragment.contentEdit.hint.toString())
                    } else {
                        (fragment.requireActivity() as BaseActivity).showLoadingDialog()
                        val list = fragment.imageAdapter.data
                        // The image list decides the path: with any files, the report is sent only
                        // after the last upload returns.
                        if (list.size > 0) {
                            // Images are uploaded one by one before the report is submitted
                            fragment.uploadIndex = 0
                            fragment.uploadedUrls = java.lang.StringBuilder()
                            // Only the first file is sent here; uploadImage advances uploadIndex
                            // itself and sends the rest.
                            fragment.uploadImage(fragment.imageAdapter.data[fragment.uploadIndex])
                        } else {
                            // Without images, the URL list is sent as an empty string.
                            HttpClient.addExpose(
                                content,
                                "",
                                fragment.reasonAdapter.data[fragment.selectedReasonIndex].id.toLong(),
                                fragment.userId,
                                ReportSubmitListener(fragment)
                            )
                        }
                    }
                }
            }
        }
    }
}
