package app.internal;

/** Switch for the update-download log output (set when the update download is configured). */
public final class m_2 {

    /**
     * Defaults to false until the configuration step sets it.
     */
    public static boolean j;

    private m_2() {
    }
}
