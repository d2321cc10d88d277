package http;

import com.live.fox.common.JsonCallback;

/** Callback for requests whose reply needs no handling: the data arrives as JSON text and is dropped. */
public abstract class RequestCallback extends JsonCallback<String> {

    /**
     * Every code is ignored here, errors included, unless a subclass overrides it.
     */
    @Override
    public void onSuccess(int code, String msg, String data) {
    }
}
