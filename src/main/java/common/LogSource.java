package common;

/**
 * Names the source of the app's own warning logs (its simple name is part of the log tag).
 */
public final class LogSource {

    /**
     * Never instantiated; only the class itself is used.
     */
    private LogSource() {
    }
}
