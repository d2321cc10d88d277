package kotlinx.coroutines;

/** Job state without handlers (R8 name of the coroutine library's private Empty state): active or new. */
public final class n0_2 {
    public final boolean isActive;

    public n0_2(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public String toString() {
        // isActive true gives Empty{Active}, false gives Empty{New}.
        return "Empty{" + (isActive ? "Active" : "New") + "}";
    }
}
