/*
 * Handles the game list response by building one LiveGameFragment page per game. Each page gets
 * the room id and its game data as arguments, and all pages are added to the owner's pager
 * adapter. A non-zero code only shows the message as a toast, and a null or empty list changes
 * nothing. Tabs are then bound to the pager with TabLayoutMediator and a MultiClickListener over
 * the same list.
 */
package app.chat

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.live.fox.common.JsonCallback
import com.live.fox.common.MultiClickListener
import com.live.fox.utils.ToastUtils
import live.kotlin.code.entity.LiveRoomGameData

class GameListCallback(owner: GameCenterFragment) : JsonCallback<List<LiveRoomGameData>>() {
    private val owner: GameCenterFragment
    override fun onSuccess(code: Int, msg: String?, data: List<LiveRoomGameData>?) {
        val roomRankingDataList: List<LiveRoomGameData>? = data
        if (code != 0) {
            ToastUtils.show(msg)
        } else if (roomRankingDataList != null) {
            val pages: MutableList<Fragment> = ArrayList()
            for (gameData in roomRankingDataList) {
                val buyCarDialog = LiveGameFragment()
                val bundle = Bundle()
                bundle.putLong("roomId", owner.roomId)
                bundle.putSerializable("gameData", gameData)
                buyCarDialog.arguments = bundle
                pages.add(buyCarDialog)
            }
            if (pages.size > 0) {
                owner.adapter.items.addAll(pages)
                TabLayoutMediator(
                    owner.tabLayout,
                    owner.gameContainer,
                    MultiClickListener(roomRankingDataList, 24)
                ).attach()
                owner.adapter.notifyItemChanged(0)
                // Setting the limit to the game count lets off-screen game pages stay created
                // instead of being rebuilt when the user swipes.
                owner.gameContainer.offscreenPageLimit = roomRankingDataList.size
            }
        }
    }

    init {
        this.owner = owner
    }
}
