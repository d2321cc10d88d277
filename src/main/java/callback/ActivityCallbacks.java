package callback;

/** Callback without arguments (picker custom-layout hook: PickerOptions field d). */
public interface ActivityCallbacks extends i2.a_2 {
    void onCallback();

    /**
     * Routes the parent interface's m() to onCallback, so implementors only write onCallback.
     */
    @Override
    default void m() {
        onCallback();
    }
}
