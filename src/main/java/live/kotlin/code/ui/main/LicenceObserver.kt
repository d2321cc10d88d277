/*
 * Receives the licence load outcome from V2TXLivePremier and only logs its result code and reason
 * at info level.
 */
package live.kotlin.code.ui.main

import com.live.fox.utils.LogUtils2
import com.tencent.live2.V2TXLivePremier

class LicenceObserver : V2TXLivePremier.V2TXLivePremierObserver() {
    /**
     * ライセンスの読み込み結果
     */
    override fun onLicenceLoaded(result: Int, reason: String) {
        LogUtils2.info("onLicenceLoaded: result:$result, reason:$reason")
    }
}
