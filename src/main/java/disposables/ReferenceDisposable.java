package disposables;

import java.util.concurrent.atomic.AtomicReference;

/**
 * @param <T> the reference type
 */
public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements RxDisposable {

    private static final long serialVersionUID = 6537757548749041217L;

    public ReferenceDisposable(T value) {
        super(value);
        if (value == null) {
            throw new NullPointerException("value is null");
        }
    }

    @Override
    public final void dispose() {
        // The cheap read skips the atomic swap once disposed. getAndSet makes sure only one caller
        // gets the old value.
        if (get() != null) {
            T old = getAndSet(null);
            if (old != null) {
                onDisposed(old);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        // True after dispose has cleared the reference.
        return get() == null;
    }

    /**
     * Called once when this Disposable is disposed.
     *
     * @param value the previous non-null value.
     */
    public abstract void onDisposed(T value);
}
