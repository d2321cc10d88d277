// Stand-in for Firebase (R8-named members as this app calls them): no network, no Google services.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;

/** Task helpers. */
public final class Utils {

    private Utils() {
    }

    /** A finished task releases whoever waits on {@code latch}. */
    public static Object c(CountDownLatch latch, Task<?> task) {
        latch.countDown();
        return null;
    }

    /** Passes the outcome of {@code task} on to {@code result} (first one wins). */
    @SuppressWarnings("unchecked")
    public static Object d(TaskCompletionSource<Object> result, Task<?> task) {
        if (task.isSuccessful()) {
            result.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            result.trySetException(task.getException());
        }
        return null;
    }
}
