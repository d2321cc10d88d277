package app.startup;

/** Receives the result of the tab config request. */
public interface TabInfoListener {
    /**
     * Has no parameters, so no result is passed in the call.
     */
    void onTabInfoReady();
}
