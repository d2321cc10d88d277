package appconfig;

/** Build-time switches of this app flavour. */
public final class BuildConfig {

    private BuildConfig() {
    }

    /** Game build: requests send P-G "G" instead of "N". */
    public static final boolean IS_GAME = false;

    /** Official (non-test) server build, sent as TEST-FLAG. */
    public static final boolean IS_OFFICIAL = true;

    /** AES key and IV (16 characters each) for request bodies and config files. */
    public static final String AES_KEY = "AppStandInKey016";
    public static final String AES_IV = "AppStandInIv0016";
}
