package cachepolicy;

import com.lzy.okgo.request.base.Request;

/** Cache policy of a request in CacheMode.REQUEST_FAILED_READ_CACHE (the OkGo stand-in always answers from the network). */
public final class RequestFailedReadCachePolicy<T> implements CacheStrategy<T> {

    private final Request<T, ? extends Request> request;

    /**
     * Set once in the constructor and never replaced, so getRequest always returns this same
     * request.
     */
    public RequestFailedReadCachePolicy(Request<T, ? extends Request> request) {
        this.request = request;
    }

    @Override
    public Request<T, ? extends Request> getRequest() {
        return request;
    }
}
