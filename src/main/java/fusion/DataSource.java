/*
 * Supplies an RxJava ObservableSource that callers subscribe to for values of T.
 */
package fusion;

import io.reactivex.ObservableSource;

public interface DataSource<T> {
    ObservableSource<T> getDataSource();
}
