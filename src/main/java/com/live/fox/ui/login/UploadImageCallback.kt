/*
 * Handles the avatar upload response by closing the loading dialog and reporting failure codes
 * with a toast. On success it stores the returned path in the view model as a full URL. If the
 * code is already verified it goes on to registerAccount; otherwise it only clears loading. The
 * new URL is then posted to observers. Network failures show the same toast and log the request
 * URL and error message.
 */
package com.live.fox.ui.login

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.live.fox.R
import com.live.fox.data.entity.NetworkBaseEntity
import com.live.fox.data.entity.UpFileData
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.ToastUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class UploadImageCallback(
    private val viewModel: LoginViewModel,
    private val activity: FragmentActivity,
    private val deleteLocalFile: Boolean
) : Callback<NetworkBaseEntity<UpFileData>> {

    override fun onResponse(call: Call<NetworkBaseEntity<UpFileData>>, response: Response<NetworkBaseEntity<UpFileData>>) {
        viewModel.loadingDialog!!.hide()
        if (!activity.isFinishing && viewModel.loadingDialog != null && viewModel.loadingDialog!!.isShowing) {
            viewModel.loadingDialog!!.dismiss()
        }
        val result = response.body()
        // A null body ends here with no toast and the loading flag unchanged.
        if (result != null) {
            if (result.code != 0) {
                ToastUtils.showToast(activity.getString(R.string.upload_image_error))
                return
            }
            if (result.data != null) {
                viewModel.avatarPath = result.data!!.filePath
                if (TextUtils.isEmpty(viewModel.avatarPath)) {
                    viewModel.isLoading.setValue(false)
                } else {
                    if (!viewModel.avatarPath.startsWith("http")) {
                        viewModel.avatarPath = "https://" + viewModel.avatarPath
                    }
                    // The local file is deleted only when requested and a file is set; a failed
                    // delete is ignored and does not stop registration.
                    if (deleteLocalFile && viewModel.avatarFile != null) {
                        try {
                            File(viewModel.avatarFile!!.getPath()).delete()
                        } catch (e: Exception) {
                            // ignore
                        }
                    }
                    if (viewModel.codeVerified) {
                        viewModel.registerAccount(activity)
                    } else {
                        viewModel.isLoading.setValue(false)
                    }
                    // Posted after the verified check, so observers get the URL whether or not
                    // registration started.
                    viewModel.avatarUrl.value.postValue(viewModel.avatarPath)
                }
            }
        }
    }

    override fun onFailure(call: Call<NetworkBaseEntity<UpFileData>>, t: Throwable) {
        viewModel.loadingDialog!!.hide()
        ToastUtils.showToast(activity.getString(R.string.upload_image_error))
        LogUtils2.logError("upFileFailure: url ->" + call.request().url + "  message:" + t.message)
    }
}
