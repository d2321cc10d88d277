package kotlinx.coroutines;

/** A job state kept in a box (R8 name of the coroutine library's private state box); {@link #a} is the state. */
public final class x0_2 {
    /**
     * Set once; a new state needs a new box.
     */
    public final Object a;

    public x0_2(Object a) {
        this.a = a;
    }
}
