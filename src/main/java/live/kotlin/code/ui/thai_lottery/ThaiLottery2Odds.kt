package live.kotlin.code.ui.thai_lottery

import live.kotlin.code.entity.ThaiLotteryOdds

/** Answer of thai getLotteryPower: the odds of every play method of the lottery. */
class ThaiLottery2Odds {
    /**
     * Stays null unless it is set; readers must handle null.
     */
    var lotteryPowerDomains: List<ThaiLotteryOdds>? = null
}
