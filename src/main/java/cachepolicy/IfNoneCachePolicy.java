package cachepolicy;

import com.lzy.okgo.request.base.Request;

/** Cache policy of a request in CacheMode.IF_NONE_CACHE_REQUEST (the OkGo stand-in always answers from the network). */
public final class IfNoneCachePolicy<T> implements CacheStrategy<T> {

    /**
     * Assigned only in the constructor, so every getRequest call returns this instance.
     */
    private final Request<T, ? extends Request> request;

    public IfNoneCachePolicy(Request<T, ? extends Request> request) {
        this.request = request;
    }

    @Override
    public Request<T, ? extends Request> getRequest() {
        return request;
    }
}
