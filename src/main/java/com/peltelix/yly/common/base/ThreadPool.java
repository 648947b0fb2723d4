/*
 * Shares one fixed pool of six threads across the app. The pool is created on the first
 * getExecutor or execute call, and execute queues work while all six threads are busy.
 */
package com.peltelix.yly.common.base;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPool {

    public static Executor getExecutor() {
        if (executorService == null) {
            synchronized (ThreadPool.class) {
                if (executorService == null) {
                    executorService = Executors.newFixedThreadPool(6);
                }
            }
        }
        return executorService;
    }

    public static void execute(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    private static ExecutorService executorService;

}
