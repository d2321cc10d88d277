/*
 * Marker interface with no members; RequestCachePolicy implements it for a request's type T.
 */
package app.cache;

public interface CachePolicy<T> {
}
