package support;

public final class ValueChecks {

    private ValueChecks() {
    }

    /** Throws NullPointerException when the value is null. */
    public static void check(Object value) {
        // This is the same check as Preconditions.validate, with another message.
        if (value == null) throw new NullPointerException("value must not be null");
    }
}
