/*
 * Builds a Drbg from a supplied entropy source and reports its algorithm name.
 */
package app.crypto.random;

import drbg.Drbg;

public interface DrbgFactory {
    Drbg createDrbg(final EntropySource entropy);

    String getAlgorithm();
}
