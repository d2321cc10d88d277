/*
 * Declares one no-argument get() that returns a plain Object; neither T nor R appears in its
 * signature.
 */
package app.cache;

public interface Provider<T, R> {
    Object get();
}
