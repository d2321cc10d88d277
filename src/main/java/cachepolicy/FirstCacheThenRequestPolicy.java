package cachepolicy;

import com.lzy.okgo.request.base.Request;

/** Cache policy of a request in CacheMode.FIRST_CACHE_THEN_REQUEST (the OkGo stand-in always answers from the network). */
public final class FirstCacheThenRequestPolicy<T> implements CacheStrategy<T> {

    private final Request<T, ? extends Request> request;

    /**
     * The request is stored as given: it is not copied and a null is not rejected.
     */
    public FirstCacheThenRequestPolicy(Request<T, ? extends Request> request) {
        this.request = request;
    }

    @Override
    public Request<T, ? extends Request> getRequest() {
        return request;
    }
}
