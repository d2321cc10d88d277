/*
 * Receives the system avatar list and stores it in the view model. It picks the entry at position
 * as the current avatar, and hides the loading dialog on both success and error.
 */
package com.live.fox.ui.login

import com.live.fox.common.JsonCallback
import live.kotlin.code.entity.AvatraInfo
import http.Response2 as Response
import util.GsonHolder
import util.ListUtils

class SystemAvatarCallback(private val viewModel: LoginViewModel, private val position: Int)
    : JsonCallback<List<AvatraInfo>>() {

    override fun onError(response: Response<List<AvatraInfo>>) {
        super.onError(response)
        viewModel.loadingDialog!!.hide()
    }

    override fun onSuccess(code: Int, msg: String?, data: List<AvatraInfo>?) {
        val avatraList = data as List<AvatraInfo>?
        viewModel.avatarList = avatraList
        if (viewModel.loadingDialog != null) {
            viewModel.loadingDialog!!.hide()
        }
        // A position outside the list, for example 3 with three entries, leaves the path and URL
        // unchanged; postValue allows the update from any thread.
        if (avatraList != null && avatraList.size > position) {
            val avatraInfo = ListUtils.getItem(position, avatraList) as AvatraInfo?
            viewModel.avatarPath = avatraInfo?.filePath ?: ""
            viewModel.avatarUrl.value.postValue(viewModel.avatarPath)
        }
        GsonHolder.gson.toJson(avatraList)
    }
}
