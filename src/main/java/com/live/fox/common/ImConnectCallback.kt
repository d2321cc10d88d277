/*
 * Receives the result of CommonMain's IM connection attempt. On success it registers the app's IM
 * message listener and logs it; on failure it shows a toast with the error code and description
 * and logs both.
 */
package com.live.fox.common

import com.live.fox.R
import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.manager.AppIMManager
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.ToastUtils
import com.tencent.imsdk.v2.V2TIMCallback

/**
 * CommonMain im 连接回调
 */
class ImConnectCallback(private val main: CommonMain) : V2TIMCallback {

    override fun onSuccess() {
        AppIMManager.ins().addIMMessageListener()
        LogUtils2.log("IM-> connect: Success")
    }

    override fun onError(code: Int, desc: String) {
        ToastUtils.showShort(main.getString(R.string.IMljsb) + code + "，" + desc)
        LogUtils2.log(UrlBuilder.concat("IM-> connect , Error: code->", code, "    desc:", desc))
    }

}
