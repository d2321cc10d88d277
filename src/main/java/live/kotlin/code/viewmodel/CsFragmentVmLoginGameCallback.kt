/*
 * Handles the result of a game-login call. When the call finishes, it dismisses the view model's
 * loading dialog. On code 0 with data, it opens GameFullWebViewActivity with a WebGame built from
 * the type, the forward URL and the platform; otherwise it shows the server message.
 */
package live.kotlin.code.viewmodel

import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.NewGameStartBean
import com.live.fox.ui.game.GameFullWebViewActivity
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.WebGame

internal class CsFragmentVmLoginGameCallback(
    private val type: Int?,
    private val vm: CsFragmentVM,
) :
    JsonCallback<NewGameStartBean>() {

    override fun onFinish() {
        super.onFinish()
        vm.loadingChange.dismissDialog.postValue(false)
    }

    override fun onSuccess(code: Int, msg: String, data: NewGameStartBean?) {
        if (code != 0 || data == null) {
            ToastUtils.show(msg)
            return
        }
        // A null type throws here.
        val game = WebGame(type!!, data.forwardUrl, data.gamePlatform)
        // If the fragment reference is empty or the fragment has no activity, no screen is opened.
        if (vm.fragment?.get()?.activity != null) {
            GameFullWebViewActivity.start(vm.fragment?.get()?.activity, game)
        }
    }
}
