package emulator;

/**
 * One emulator check: state 0 = property missing, 1 = matches a known emulator value,
 * 2 = present but no match; value is the property read.
 */
public final class DetectResult {

    private final int state;
    private final String value;

    /**
     * state is not checked; only 0, 1 and 2 have a meaning.
     */
    public DetectResult(int state, String value) {
        this.state = state;
        this.value = value;
    }

    public int getState() {
        return state;
    }

    public String getValue() {
        return value;
    }
}
