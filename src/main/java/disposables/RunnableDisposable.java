/*
 * Wraps a Runnable as a disposable. The first dispose clears the reference and runs it once, and
 * later disposes do nothing.
 */
package disposables;

public final class RunnableDisposable extends ReferenceDisposable<Runnable> {

    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    public String toString() {
        // Shows null for the runnable after disposal.
        return "RunnableDisposable(disposed=" + this.isDisposed() + ", " + String.valueOf(get()) + ")";
    }

    @Override
    public void onDisposed(Runnable value) {
        value.run();
    }
}
