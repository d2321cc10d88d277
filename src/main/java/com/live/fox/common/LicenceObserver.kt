/*
 * Logs the result code and reason that V2TXLivePremier reports for a licence load and takes no
 * other action.
 */
package com.live.fox.common

import com.live.fox.data.entity.cp.UrlBuilder
import com.live.fox.utils.LogUtils2
import com.tencent.live2.V2TXLivePremier

class LicenceObserver : V2TXLivePremier.V2TXLivePremierObserver() {
    override fun onLicenceLoaded(result: Int, reason: String) {
        LogUtils2.logInfo(UrlBuilder.build("onLicenceLoaded: result:", result, ", reason:", reason))
    }
}
