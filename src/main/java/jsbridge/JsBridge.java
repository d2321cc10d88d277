package jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

/**
 * JavaScript interface of the game pages (window.android): the page reports a result code and a
 * message, which reach the callback on the main thread.
 */
public final class JsBridge {

    public interface JsCallback {
        void onResult(int code, String message);
    }

    private final JsCallback callback;
    /**
     * JavaScript interface calls arrive on a WebView background thread, so results are posted to
     * the main looper.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public JsBridge(JsCallback callback) {
        this.callback = callback;
    }

    /** Called by the page, e.g. android.postMessage(666, "quit"). */
    @JavascriptInterface
    public void postMessage(int code, String message) {
        handler.post(() -> callback.onResult(code, message));
    }

    /** Called by the page with a JSON object {"code":..,"msg":..}. */
    @JavascriptInterface
    public void postMessage(String json) {
        try {
            // Bad JSON is dropped; a missing code gives 0 and a missing msg an empty string.
            JSONObject object = new JSONObject(json);
            postMessage(object.optInt("code"), object.optString("msg"));
        } catch (Exception ignored) {
        }
    }
}
