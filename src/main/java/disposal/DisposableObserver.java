package disposal;

import disposables.RxDisposable;

/** A container of disposables that items can be added to and taken out of. */
public interface DisposableObserver {

    /** Adds the item; false (and the item disposed) when the container is already disposed. */
    boolean add(RxDisposable disposable);

    /** Takes the item out without disposing it; false when it was not held. */
    boolean remove(RxDisposable disposable);

    /** Takes the item out and disposes it; false when it was not held. */
    boolean removeAndDispose(RxDisposable disposable);
}
