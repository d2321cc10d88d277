/*
 * A Callable returning T, adding no members of its own.
 */
package fusion;

import java.util.concurrent.Callable;

public interface CallableTask<T> extends Callable<T> {}
