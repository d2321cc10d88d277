package sdkutil;

/** Argument checks. */
public final class Preconditions {

    private Preconditions() {
    }

    /** Throws when {@code value} is null. */
    public static void validate(Object value) {
        // It throws NullPointerException, not IllegalArgumentException.
        if (value == null) throw new NullPointerException("Argument can't be null");
    }
}
