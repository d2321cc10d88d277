package model;

import com.live.fox.common.BetCallback;

import java.util.HashMap;

/** Model of the bet cart: places the bets in the cart. */
public class GameCartModel extends BetModel {

    @Override
    public void request(BetCallback result, HashMap params) {
        // Set before placeBet so the tag is already in place when the reply arrives.
        result.setUrlTag("lotteryBet");
        placeBet(result, params);
    }
}
