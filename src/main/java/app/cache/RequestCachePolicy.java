/*
 * Chooses the cache strategy for one network request from that request's cache mode and keeps it
 * together with the request. The constructor maps each known mode to its policy class. It then
 * lets a policy set directly on the request replace that choice, and throws when neither step
 * yields one. Cloning rebuilds from the same request instead of copying fields.
 */
package app.cache;

import com.lzy.okgo.request.base.Request;

import cachepolicy.CacheStrategy;
import cachepolicy.DefaultCachePolicy;
import cachepolicy.FirstCacheThenRequestPolicy;
import cachepolicy.IfNoneCachePolicy;
import cachepolicy.NoCachePolicy;
import cachepolicy.RequestFailedReadCachePolicy;

public final class RequestCachePolicy<T> implements CachePolicy<T> {
    /**
     * Set only by the constructor, and never null once construction returns, since a null result
     * throws.
     */
    public CacheStrategy<T> cachePolicy = null;
    public final Request<T, ? extends Request> request;

    public RequestCachePolicy(Request<T, ? extends Request> request) {
        this.request = request;
        switch (request.getCacheMode()) {
            case DEFAULT:
                cachePolicy = new DefaultCachePolicy<>(request);
                break;
            case NO_CACHE:
                cachePolicy = new NoCachePolicy<>(request);
                break;
            case IF_NONE_CACHE_REQUEST:
                cachePolicy = new IfNoneCachePolicy<>(request);
                break;
            case FIRST_CACHE_THEN_REQUEST:
                cachePolicy = new FirstCacheThenRequestPolicy<>(request);
                break;
            case REQUEST_FAILED_READ_CACHE:
                cachePolicy = new RequestFailedReadCachePolicy<>(request);
                break;
            // An unlisted mode leaves the policy null, which passes only if the request carries
            // its own policy.
            default:
                break;
        }
        // A policy supplied on the request wins over the one picked from the mode, even when the
        // mode matched.
        if (request.getCachePolicy() != null) {
            cachePolicy = request.getCachePolicy();
        }
        if (cachePolicy == null) {
            throw new NullPointerException("policy == null");
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Runs the constructor again, so the strategy is chosen afresh from the request's current
        // mode and policy.
        return new RequestCachePolicy<T>(request);
    }
}
