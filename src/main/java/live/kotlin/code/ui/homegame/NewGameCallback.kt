/*
 * Handles the result of a game-start request. When code is 0 and forwardUrl is not empty, it opens
 * GameFullWebViewActivity with a WebGame built from gameType, the URL and the platform. Otherwise
 * it shows a toast. onFinish hides the loading popup and clears GameCentreFragment.isGameLaunching
 * so another launch can begin.
 */
package live.kotlin.code.ui.homegame

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.ui.AppContextHolder
import com.live.bw.R
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.NewGameStartBean
import com.live.fox.ui.game.GameFullWebViewActivity
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.WebGame
import loading.LoadingPopup

class NewGameCallback(activity: FragmentActivity, val gameType: Int) :
    JsonCallback<NewGameStartBean>() {

    val activity: Activity = activity

    override fun onFinish() {
        super.onFinish()
        try {
            // Exceptions from dismissing are swallowed so the flag reset below still runs.
            LoadingPopup.popupView?.dismiss()
        } catch (e: Exception) {
        }
        GameCentreFragment.isGameLaunching = false
    }

    override fun onSuccess(code: Int, msg: String?, data: NewGameStartBean?) {
        val gi = data

        if (code == 0 && gi != null) {
            if (gi.forwardUrl.isNullOrEmpty()) {
                // Shows an empty toast if no app context is available.
                ToastUtils.show(AppContextHolder.getContext()?.getString(R.string.dataWrong) ?: "")
            } else {
                GameFullWebViewActivity.start(
                    activity,
                    WebGame(
                        gameType,
                        gi.forwardUrl,
                        gi.gamePlatform,
                    ),
                )
            }
        } else {
            // A non-zero code or missing data shows the server's message.
            ToastUtils.show(msg)
        }
    }
}
