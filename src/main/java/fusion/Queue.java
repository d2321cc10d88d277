package fusion;

/**
 * Queue operations shared by SimpleQueue and FusionRequest.
 * @param <T> the value type
 */
public interface Queue<T> {
    boolean offer(T value);

    /**
     * Declared to throw Exception, so callers must handle a failing poll.
     */
    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}
