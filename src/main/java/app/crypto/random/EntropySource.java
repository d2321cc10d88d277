package app.crypto.random;

/**
 * Supplies seed material for a DRBG, with its strength stated in bits.
 */
public interface EntropySource {

    /**
     * 返回实现提供熵的字节数组。
     *
     * @return 一个提供熵的字节数组。
     */
    byte[] getEntropy();

    /**
     * 返回实现提供的熵的大小（以位为单位）。
     *
     * @return 此实现提供的熵大小（以位为单位）。
     */
    int entropySize();
}
