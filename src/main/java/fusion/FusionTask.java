/*
 * Combines a fusion-capable queue with RxDisposable so that it can be disposed.
 */
package fusion;

import disposables.RxDisposable;

public interface FusionTask<T> extends FusionRequest<T>, RxDisposable {}
