package cachepolicy;

import com.lzy.okgo.request.base.Request;

/** Cache policy of a request, chosen from its CacheMode. */
public interface CacheStrategy<T> {

    /**
     * Each policy returns the request it was built with, the same object on every call.
     */
    Request<T, ? extends Request> getRequest();
}
