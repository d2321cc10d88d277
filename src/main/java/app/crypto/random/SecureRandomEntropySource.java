/*
 * Produces entropy bytes on demand from the SecureRandom shared by its provider, rounding the
 * requested bit count up to whole bytes.
 */
package app.crypto.random;

import java.security.SecureRandom;

import org.bouncycastle.crypto.prng.SP800SecureRandom;
import org.bouncycastle.crypto.prng.X931SecureRandom;

public final class SecureRandomEntropySource implements EntropySource {
    public final SecureRandomEntropySourceProvider provider;
    public final int bits;

    public SecureRandomEntropySource(SecureRandomEntropySourceProvider provider, int bits) {
        this.provider = provider;
        this.bits = bits;
    }

    @Override
    public byte[] getEntropy() {
        SecureRandom random = this.provider.random;
        // SP800 and X9.31 generators are read through nextBytes; any other SecureRandom is asked
        // for seed material through generateSeed instead.
        final boolean uniqueOutput = random instanceof SP800SecureRandom || random instanceof X931SecureRandom;
        // Rounds bits up to bytes: 256 bits gives 32 bytes, 1 bit gives 1 byte, and 0 bits gives
        // an empty array.
        byte[] output = new byte[(bits + 7) / 8];

        if (uniqueOutput) {
            random.nextBytes(output);
        } else {
            output = random.generateSeed(output.length);
        }

        return output;
    }

    @Override
    public int entropySize() {
        return bits;
    }
}
