package m6;

/** Net debug log output for errors. */
public final class n_2 {

    private n_2() {
    }

    /** Prints the error with its stack trace. */
    public static void B0(Throwable error) {
        // Goes to standard error only; nothing is rethrown or reported elsewhere.
        error.printStackTrace();
    }
}
