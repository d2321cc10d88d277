package report;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.LogUtils2;

/** Reply to an install report; only logged. */
public final class InstallCallback extends JsonCallback<String> {

    @Override
    public void onSuccess(int code, String msg, String data) {
        LogUtils2.log("install report: " + code + " " + msg);
    }
}
