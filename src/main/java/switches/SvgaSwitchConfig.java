package switches;

/**
 * On/off switches of the SVGA steps run on the main screen: 0 runs the step, any other value
 * skips it. All are on (0) unless changed.
 */
public final class SvgaSwitchConfig {

    private static final SvgaSwitchConfig INSTANCE = new SvgaSwitchConfig();

    /**
     * This class never assigns the three switches, so all stay 0 and every step runs.
     */
    private int loaderSwitch;
    private int downloaderSwitch;
    private int cacheSwitch;

    public static SvgaSwitchConfig getInstance() {
        return INSTANCE;
    }

    public int getLoaderSwitch() {
        return loaderSwitch;
    }

    public int getDownloaderSwitch() {
        return downloaderSwitch;
    }

    public int getCacheSwitch() {
        return cacheSwitch;
    }
}
