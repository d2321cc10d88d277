package model;

import com.live.fox.common.ListResultCallback;

import java.util.HashMap;

import app.net2.BaseRequest;
import app.support.ApiConfig;
import contract.LotteryResultModel;
import mvp.BaseModel;

/** Model of the in-room lottery dialogs: loads the latest draws of the lottery named in params. */
public class OneMinuteGameModel extends BaseModel implements LotteryResultModel {

    @Override
    public void loadResults(ListResultCallback callback, HashMap<String, Object> params) {
        // The lottery is chosen only by params; nothing is added to them here.
        String url = ApiConfig.getWayBaseUrl() + "/lottery-client/lottery/getHistorLottery";
        BaseRequest.post("", url, params, callback);
    }
}
