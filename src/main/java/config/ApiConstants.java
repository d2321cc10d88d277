package config;

/** Values the API requests send. */
public final class ApiConstants {

    /**
     * Holds only constants, so it is never instantiated.
     */
    private ApiConstants() {
    }

    /** Client channel, sent as "os". */
    public static final String os = String.valueOf(AppFlags.channelId);
}
