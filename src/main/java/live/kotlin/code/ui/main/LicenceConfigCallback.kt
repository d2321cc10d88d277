/*
 * Applies the live-streaming licence from a config list response. When code is 0 and the first
 * entry has a non-blank licenceUrl and licenceKey, it passes them with the app context to
 * V2TXLivePremier and registers a LicenceObserver.
 */
package live.kotlin.code.ui.main

import com.live.fox.common.CommonApp
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.ConfigPathsBean
import com.tencent.live2.V2TXLivePremier

class LicenceConfigCallback : JsonCallback<List<ConfigPathsBean>>() {
    override fun onSuccess(code: Int, msg: String?, data: List<ConfigPathsBean>?) {
        // Only the first entry is used.
        val configPathsBeans = data

        if (code == 0) {
            // An empty list, or a null or blank URL or key, skips setup without any message.
            if (configPathsBeans != null && configPathsBeans.isNotEmpty() && configPathsBeans[0].licenceUrl != null && configPathsBeans[0].licenceKey != null && !configPathsBeans[0].licenceUrl.isNullOrBlank() && !configPathsBeans[0].licenceKey.isNullOrBlank()) {
                V2TXLivePremier.setLicence(CommonApp.appContext, configPathsBeans[0].licenceUrl, configPathsBeans[0].licenceKey)
                V2TXLivePremier.setObserver(LicenceObserver())
            }
        }
    }
}
