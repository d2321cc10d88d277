/*
 * Posts the caller's params unchanged to the pay agent list endpoint under
 * ApiConfig.getWayBaseUrl(), and delivers the result to the PresenterListCallback.
 */
package lottery;

import app.net2.BaseRequest;
import app.support.ApiConfig;
import com.live.fox.common.PresenterListCallback;
import mvp.BaseModel;

import java.util.HashMap;

public final class DefaultModel extends BaseModel {

    @Override
    public final void request(PresenterListCallback result, HashMap params) {
        String url = ApiConfig.getWayBaseUrl() + "/order/pay/agent/list";

        BaseRequest.post("", url, params, result);
    }

}
