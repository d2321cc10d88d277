/*
 * Settles a favourite toggle made from a GameItemDetailAdapter row once the server replies. On
 * code 0 it flips the model's isCollection and builds a favourite or unfavourite message;
 * otherwise it resets the checkbox to the model's existing value. Either way the checkbox is
 * re-enabled and the message shown.
 */
package live.kotlin.code.ui.homegame

import android.widget.CheckBox
import com.live.bw.R
import com.live.fox.common.JsonCallback
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.GameModel

class GameCollectCallback(
    private val detail: GameModel.GameCenterDetail,
    private val adapter: GameItemDetailAdapter,
    private val checkBox: CheckBox
) : JsonCallback<Boolean>() {

    override fun onSuccess(code: Int, msg: String?, data: Boolean?) {
        val newCheck: Boolean
        val message: String

        if (code == 0) { // 成功
            // The text is chosen from the state before the flip, so a game that was favourited
            // gets the cancel text.
            message = if (detail.isCollection) {
                adapter.context.getString(R.string.favorite_cancel)
            } else {
                adapter.context.getString(R.string.favorite)
            }
            // 成功时收藏状态取反
            newCheck = !detail.isCollection
        } else { // 失败或服务器返回错误码
            // 失败时，UI 应回滚到点击前的状态
            newCheck = detail.isCollection // 保持点击前的状态（即恢复 CheckBox 状态）
            message = ""
        }

        // 1. 刷新 UI (根据最终状态，可能是恢复或保持)
        checkBox.isChecked = newCheck

        checkBox.isEnabled = true// 恢复可点击性

        // 更新数据源
        detail.isCollection = newCheck
        ToastUtils.show(message)
    }
}
