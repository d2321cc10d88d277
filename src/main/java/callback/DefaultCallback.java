/*
 * Gives ResponseCallback empty defaults so that subclasses override only what they need;
 * convertResponse and onSuccess stay abstract.
 */
package callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import http.Response2;
import util.ClickUtils;

public abstract class DefaultCallback<T> implements ResponseCallback<T> {

    public DefaultCallback() {}

    @Override
    public void onStart(Request<T, ? extends Request> request) {}

    @Override
    public void onFinish() {}

    @Override
    public void onError(Response2<T> response) {
        // By default, errors are shown to the user using the response message.
        ClickUtils.showError(response.message);
    }

    @Override
    public void uploadProgress(Progress progress) {}

    /**
     * This method is not declared by ResponseCallback, so callers reach it only through this type.
     */
    public void downloadProgress(Progress progress) {}

    @Override
    public void onCacheSuccess(Response2<T> response) {}
}
