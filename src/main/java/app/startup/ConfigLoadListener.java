package app.startup;

/** Told when the splash's remote config has loaded. */
public interface ConfigLoadListener {
    /**
     * Takes no arguments, so no result or data is passed here.
     */
    void onFinish();
}
