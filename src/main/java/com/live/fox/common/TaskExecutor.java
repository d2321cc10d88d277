/*
 * Builds a shared thread pool sized from the CPU count and keeps the admission data store.
 */
package com.live.fox.common;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import db.AdmissionDao;

public class TaskExecutor {
    /**
     * Static, so each new TaskExecutor replaces the pool used by all callers.
     */
    public static ThreadPoolExecutor executor;
    public final AdmissionDao store;

    public TaskExecutor() {
        // The store is fetched from its singleton accessor.
        this.store = AdmissionDao.getInstance();
        int cpuCount = Runtime.getRuntime().availableProcessors();

        // With 4 CPUs this gives 5 core threads and at most 9; because the LinkedBlockingQueue has
        // no bound, extra tasks wait in it once the core threads are busy and the pool stays at
        // core size.
        executor = new ThreadPoolExecutor(cpuCount + 1,
                                          cpuCount * 2 + 1,
                                          30,
                                          TimeUnit.SECONDS,
                                          new LinkedBlockingQueue<Runnable>());
    }
}
