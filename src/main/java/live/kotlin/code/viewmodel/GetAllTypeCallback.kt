/*
 * Handles a game-type response. It caches the list in CommonApp, then opens LotteryBetActivity for
 * the entry whose chinese name matches finalName after both are trimmed. The activity receives
 * that entry's position and the whole list.
 */
package live.kotlin.code.viewmodel

import android.content.Intent
import com.live.fox.common.CommonApp
import com.live.fox.common.JsonCallback
import com.live.fox.data.entity.xusdt.GameTypeBean
import com.live.fox.ui.usdthome.cp.LotteryBetActivity
import java.io.Serializable

class GetAllTypeCallback(
    private val finalName: String,
    private val vm: CsFragmentVM
) :
    JsonCallback<List<GameTypeBean>>() {
    override fun onSuccess(code: Int, msg: String, data: List<GameTypeBean>?) {
        if (code == 0 && data != null) {
            // Lists of any other List type are not cached, so the earlier CommonApp list stays in
            // place.
            if (data is ArrayList) {
                CommonApp.gameTypeList = data
            }
            // index moves in step with i, so a match at the third entry sends position 2.
            var index = 0
            for (i in 0..<data.size) {
                val name = data[i].chinese
                if (name.trim() == finalName.trim()) {
                    val intent = Intent(
                        vm.fragment?.get()?.context,
                        LotteryBetActivity::class.java
                    )
                    intent.putExtra("Lottery Bet position", index)
                    intent.putExtra("lottery game list", data as Serializable)
                    // If the fragment reference is null or cleared, the safe-call chain yields no
                    // context and no activity starts.
                    vm.fragment?.get()?.context?.startActivity(intent)
                }
                index++
            }
        }
    }
}
