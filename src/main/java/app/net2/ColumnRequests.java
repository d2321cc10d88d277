/*
 * Builds POST requests for the live-list, proxy-user and stream-stop endpoints. Each method
 * resolves its path through UrlBuilder, starts from the shared buildParams() map, adds its own
 * fields and sends through BaseRequest.post. All response handling therefore lives in the caller's
 * callback.
 */
package app.net2;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.cp.UrlBuilder;
import com.live.fox.manager.UserManager;

import java.util.HashMap;

public final class ColumnRequests extends BaseRequest {

    public static void getNewLiveList(int memo, JsonCallback result) {
        result.setUrlTag("1529/list");
        String url = UrlBuilder.buildUrl(new StringBuilder(), "/live-client/live/new/4231/1529/list");
        HashMap<String, Object> params = buildParams();
        params.put("type", memo);
        // Without a current user the uid field is sent as 0.
        params.put("uid", UserManager.getInstance().getUser() == null ? 0L : UserManager.getInstance().getUser().getUid());
        post("", url, params, result);
    }

    public static void getProxyUserList(String belowId, boolean isSearch, int page, String uid, String startTime, String endTime, JsonCallback result) {
        String url = UrlBuilder.buildUrl(new StringBuilder(), "/proxy-client/proxyUser/queryUserList");
        HashMap<String, Object> params = buildParams();
        // The arguments cross over: belowId goes out as uid and uid goes out as belowUid.
        params.put("uid", belowId);
        params.put("page", page);
        // Page size is fixed at 10, while page is passed through from the caller unchanged.
        params.put("pageSize", 10);
        params.put("belowUid", uid);
        // Time bounds are sent only for searches; otherwise both keys are absent rather than
        // empty.
        if (isSearch){
            params.put("startTime",startTime);
            params.put("endTime",endTime);
        }
        post("", url, params, result);
    }

    public static void getProxyBelowList(String twoBelowUid, int pageNumber, boolean hasTime, String oneBelowUid, String oneBelowUid2, String startTime, String endTime, JsonCallback result) {
        String url = UrlBuilder.buildUrl(new StringBuilder(), "/proxy-client/proxyBelow/queryProxyBelowList");
        HashMap<String, Object> params = buildParams();
        // Argument names and keys differ: twoBelowUid is sent as uid, oneBelowUid as twoBelowUid,
        // and oneBelowUid2 as oneBelowUid.
        params.put("uid", twoBelowUid);
        params.put("page", pageNumber);
        // The level is always 2 for this query.
        params.put("belowLevel", 2);
        params.put("twoBelowUid", oneBelowUid);
        params.put("oneBelowUid", oneBelowUid2);
        if (hasTime){
            params.put("startTime",startTime);
            params.put("endTime",endTime);
        }
        params.put("pageSize", 10);
        post("", url, params, result);
    }

    public static void stopObsLive(long uid, long liveId, JsonCallback jsonCallback) {
        // Sends the same fields as stopLive; only the OBS endpoint path differs.
        String url = UrlBuilder.buildUrl(new StringBuilder(), "/live-client/obs/live/stop");
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("anchorId", uid);
        params.put("liveId", liveId);
        // isKick is always false in both stop calls.
        params.put("isKick", false);
        BaseRequest.post("", url, params, jsonCallback);
    }

    public static void stopLive(long uid, long liveId, JsonCallback jsonCallback) {
        String stopLiveUrl = UrlBuilder.buildUrl(new StringBuilder(), "/live-client/live/stop");
        HashMap<String, Object> params = BaseRequest.buildParams();
        params.put("anchorId", uid);
        params.put("liveId", liveId);
        params.put("isKick", false);
        BaseRequest.post("", stopLiveUrl, params, jsonCallback);
    }
}
