/*
 * Places a lottery bet by posting the caller's params unchanged to the bet endpoint under
 * ApiConfig.getWayBaseUrl(). The callback is tagged with lotteryBet before sending.
 */
package lottery;

import app.net2.BaseRequest;
import app.support.ApiConfig;
import com.live.fox.common.BetCallback;
import model.BetModel;

import java.util.HashMap;

public final class LotteryBetRequest extends BetModel {

    @Override
    public final void request(BetCallback result, HashMap params) {
        result.setUrlTag("lotteryBet");
        String urlPath = "/lottery-client/lottery/lotteryBet";
        String url = ApiConfig.getWayBaseUrl() + urlPath;

        BaseRequest.post("", url, params, result);
    }
}
