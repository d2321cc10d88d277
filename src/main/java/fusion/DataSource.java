package fusion;

import reactive.RxObservable;

/**
 * Supplies its values as an RxObservable for subscribers.
 */
public interface DataSource<T> {
    RxObservable<T> getDataSource();
}
