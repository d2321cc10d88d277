package callback;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.live.fox.data.entity.UploadUserIconBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp callback of a file upload. The server's envelope {code, msg, data} is delivered on the
 * main thread to {@link #onResult}, with data parsed as {@link UploadUserIconBean}; a failed call
 * goes to {@link #onFailure(String)} and then to onResult with code -1.
 */
public abstract class UploadCallback implements Callback {

    /**
     * One handler shared by all instances; results are posted to the main thread, never delivered
     * on the OkHttp thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract void onResult(int code, String msg, Object data);

    public void onFailure(String msg) {
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Some IOExceptions carry no message; toString then gives at least the class name.
        String msg = e.getMessage() != null ? e.getMessage() : e.toString();
        MAIN.post(() -> {
            onFailure(msg);
            onResult(-1, msg, null);
        });
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Stays -1 if parsing fails before code is read, or if code is missing or JSON null.
        int code = -1;
        String msg;
        UploadUserIconBean data = null;
        try (Response r = response) {
            ResponseBody body = r.body();
            // An empty or non-object body throws here and lands in the catch, giving code -1 and
            // the exception message.
            JsonObject json = JsonParser.parseString(body == null ? "" : body.string()).getAsJsonObject();
            JsonElement c = json.get("code");
            JsonElement m = json.get("msg");
            JsonElement d = json.get("data");
            code = c == null || c.isJsonNull() ? -1 : c.getAsInt();
            msg = m == null || m.isJsonNull() ? null : m.getAsString();
            // data is parsed only when it is a JSON object; any other shape leaves it null.
            if (d != null && d.isJsonObject()) data = new Gson().fromJson(d, UploadUserIconBean.class);
        } catch (Exception e) {
            msg = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        // Copied into effectively final locals because the lambda cannot capture the reassigned
        // variables.
        int resultCode = code;
        String resultMsg = msg;
        UploadUserIconBean resultData = data;
        MAIN.post(() -> onResult(resultCode, resultMsg, resultData));
    }
}
