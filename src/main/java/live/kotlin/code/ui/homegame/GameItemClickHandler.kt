/*
 * Forwards a game tap to the LotteryDetailAdapter's itemSelectListener with the group's full game
 * list, skipping taps that AppUtils.isFastClick flags.
 */
package live.kotlin.code.ui.homegame

import util.AppUtils
import live.kotlin.code.entity.GameModel

class GameItemClickHandler(private val adapter: LotteryDetailAdapter,private val item: GameModel.GameDetailList) : (GameModel.GameCenterDetail) -> Unit {

    override fun invoke(gameData: GameModel.GameCenterDetail) {
        if (!AppUtils.isFastClick()) {
            adapter.itemSelectListener?.invoke(gameData, item.list ?: emptyList())
        }
    }
}
