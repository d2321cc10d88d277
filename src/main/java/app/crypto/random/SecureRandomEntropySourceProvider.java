/*
 * Wraps one SecureRandom and creates entropy sources that all draw from it, passing the requested
 * size through as their bit count.
 */
package app.crypto.random;

import java.security.SecureRandom;

import org.bouncycastle.jcajce.provider.drbg.DRBG;

public class SecureRandomEntropySourceProvider
        implements EntropySourceProvider {
    public final SecureRandom random;

    public SecureRandomEntropySourceProvider(DRBG.c_2 random) {
        this.random = random;
    }

    @Override
    public EntropySource get(final int size) {
        return new SecureRandomEntropySource(this, size);
    }
}
