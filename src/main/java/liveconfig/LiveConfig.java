package liveconfig;

/** Playback state of the live room. */
public final class LiveConfig {

    /**
     * Private, so the class is used only through its static field.
     */
    private LiveConfig() {
    }

    /** The room plays a recording instead of the live stream. */
    public static boolean isPlaybackMode;
}
