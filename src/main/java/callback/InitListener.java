package callback;

/** Told when an initialisation has finished; also serves as a picker's wheel-moved callback (PickerOptions field b). */
public interface InitListener extends i2.f_2 {
    void onInit();

    /**
     * Forwards the parent interface's g() to onInit, so implementors only write onInit.
     */
    @Override
    default void g() {
        onInit();
    }
}
