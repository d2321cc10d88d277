/*
 * Combines response conversion from Converter with hooks for start, finish, success, error, upload
 * progress and cached results, all typed to the converted value T.
 */
package callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import converter.Converter;
import http.Response2;

public interface ResponseCallback<T> extends Converter<T> {

    void onStart(Request<T, ? extends Request> request);

    void onFinish();

    void onSuccess(Response2<T> response);

    void onError(Response2<T> response);

    void uploadProgress(Progress progress);

    void onCacheSuccess(Response2<T> response);

}
