/*
 * Replaces the shared CommonApp.gameTypeList with the game types from a successful response.
 */
package live.kotlin.code.viewmodel

import com.live.fox.common.CommonApp
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.xusdt.GameTypeBean

/** 获取所有 lottery 游戏 */
class GetAllLotteryTypeCallback : JsonCallback<List<GameTypeBean>>() {
    override fun onSuccess(code: Int, msg: String, data: List<GameTypeBean>?) {
        // If the code is nonzero or the data is null, the cached list is left unchanged.
        if (code == 0 && data != null) {
            CommonApp.gameTypeList.clear()
            CommonApp.gameTypeList.addAll(data)
        }
    }
}
