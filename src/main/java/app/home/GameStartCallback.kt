/*
 * Handles the reply to a game start request. Code 0 with a body opens the full-screen web game,
 * built from the bean's type and the reply's forwardUrl and platform; any other reply toasts msg.
 */
package app.home

import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.NewGamePlatformGameBean
import com.live.fox.data.entity.NewGameStartBean
import com.live.fox.ui.game.GameFullWebViewActivity
import com.live.fox.utils.ToastUtils
import http.Response2
import live.kotlin.code.entity.WebGame

class GameStartCallback(
    private val bean: NewGamePlatformGameBean, 
    private val fragment: HomeAggregateFragment
) : JsonCallback<NewGameStartBean>() {
    
    override fun onSuccess(code: Int, msg: String?, o: NewGameStartBean?) {
        val data = o
        if (code == 0 && data != null) {
            val webGame = WebGame(bean.type, data.forwardUrl, data.gamePlatform)
            GameFullWebViewActivity.start(fragment.requireActivity(), webGame)
        } else {
            ToastUtils.show(msg)
        }
        // Runs on both outcomes, matching the showLoading in the click listener.
        fragment.dismissLoading()
    }

    override fun onError(response: Response2<NewGameStartBean>) {
        super.onError(response)
        // A failed request dismisses the loading too.
        fragment.dismissLoading()
    }
}
