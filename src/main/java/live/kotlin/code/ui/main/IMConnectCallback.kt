/*
 * Reports the IM connection result for CommonMainNew. A failure shows a toast built from a
 * localized prefix, the code and the description, and logs them. A success registers the app's IM
 * message listener.
 */
package live.kotlin.code.ui.main

import com.live.bw.R
import com.live.fox.manager.AppIMManager
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.ToastUtils
import com.tencent.imsdk.v2.V2TIMCallback

class IMConnectCallback(private val commonMain: CommonMainNew) : V2TIMCallback {
    override fun onError(code: Int, desc: String) {
        ToastUtils.show(commonMain.getString(R.string.IMljsb) + code + "，" + desc)
        LogUtils2.debug("IM-> connect , Error: code->" + code + "    desc:" + desc)
    }

    override fun onSuccess() {
        AppIMManager.ins().addIMMessageListener()
        LogUtils2.debug("IM-> connect: Success")
    }


}
