/*
 * Posts the caller's params unchanged to the draw-history endpoint under
 * ApiConfig.getWayBaseUrl(). Unlike the bet request, it sets no URL tag on the callback.
 */
package lottery;

import app.net2.BaseRequest;
import app.support.ApiConfig;
import com.live.fox.common.ListResultCallback;
import model.HistoryModel;

import java.util.HashMap;

//查询开奖历史 -- 历史记录
public final class LotteryHistoryRequest extends HistoryModel {

    @Override
    public final void request(ListResultCallback result, HashMap params) {
        String url = "/lottery-client/lottery/getHistorLottery";
        url = ApiConfig.getWayBaseUrl() + url;
        BaseRequest.post("", url, params, result);
    }

}
