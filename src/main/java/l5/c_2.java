package l5;

/** Frees a value that is no longer used (e.g. recycles a bitmap). */
public interface c_2 {
    /**
     * Callers should not use value after passing it here.
     */
    void release(Object value);
}
