/*
 * Contract for a resource that dispose releases and isDisposed reports on.
 */
package disposables;

/**
 * 可释放
 */
public interface RxDisposable {

    void dispose();

    boolean isDisposed();
}
