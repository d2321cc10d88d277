/*
 * Supplies an entropy source for a requested size, which SecureRandomEntropySourceProvider treats
 * as bits.
 */
package app.crypto.random;

public interface EntropySourceProvider {
    EntropySource get(final int size);
}
