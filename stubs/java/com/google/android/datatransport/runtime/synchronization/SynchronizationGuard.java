// Stand-in for Google datatransport (Firebase event upload runtime): only the members this app calls.
package com.google.android.datatransport.runtime.synchronization;

/** Runs work under the event store's lock. */
public interface SynchronizationGuard {

    <T> T runCriticalSection(CriticalSection<T> section);

    /** Work done under the lock. */
    interface CriticalSection<T> {
        T execute();
    }
}
