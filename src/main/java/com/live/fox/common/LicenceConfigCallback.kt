/*
 * On code 0, reads the first ConfigPathsBean. When both its licenceUrl and licenceKey are
 * non-blank, it registers them with V2TXLivePremier and attaches a LicenceObserver to log the load
 * result.
 */
package com.live.fox.common

import app.ui.AppContextHolder2
import com.live.fox.data.entity.ConfigPathsBean
import com.tencent.live2.V2TXLivePremier

class LicenceConfigCallback : JsonCallback<List<ConfigPathsBean>>() {

    override fun onSuccess(code: Int, msg: String, data: List<ConfigPathsBean>?) {
        if (code == 0) {
            data?.let { list ->
                if (list.isNotEmpty()) {
                    // Later list entries are ignored, and any blank value skips setup without
                    // reporting anything.
                    val licenceUrl = list[0].licenceUrl
                    if (!licenceUrl.isNullOrBlank()) {
                        val licenceKey = list[0].licenceKey
                        if (!licenceKey.isNullOrBlank()) {
                            V2TXLivePremier.setLicence(
                                AppContextHolder2.get(),
                                licenceUrl,
                                licenceKey
                            )
                            V2TXLivePremier.setObserver(LicenceObserver())
                        }
                    }
                }
            }
        }
    }
}
