package model;

import com.live.fox.common.BetCallback;
import com.live.fox.common.JsonCallback;

import java.util.HashMap;

import app.net2.BaseRequest;
import app.support.ApiConfig;
import mvp.BaseModel;

/** Model that places lottery bets (lottery-client/lottery/lotteryBet). */
public abstract class BetModel extends BaseModel {

    /**
     * Subclasses send their request from here, as GameCartModel does through placeBet.
     */
    public abstract void request(BetCallback result, HashMap params);

    /** Sends the bet in params; the reply goes to callback. */
    public void placeBet(JsonCallback<String> callback, HashMap<String, Object> params) {
        // Posted with an empty tag; every bet field comes from params alone.
        String url = ApiConfig.getWayBaseUrl() + "/lottery-client/lottery/lotteryBet";
        BaseRequest.post("", url, params, callback);
    }
}
