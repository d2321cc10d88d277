package app.startup;

import com.live.fox.common.JsonCallback;
import com.live.fox.utils.LogUtils2;

/** Result of the first-install report; only logged. */
public final class InstallStatCallback extends JsonCallback<String> {

    @Override
    public void onSuccess(int code, String msg, String data) {
        // Only code and message are logged; the data part is ignored.
        LogUtils2.log("install stat", code + " " + msg);
    }
}
