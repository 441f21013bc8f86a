package com.pelnemex.common.Thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared thread pools. The short pool runs brief background jobs such as database work.
 */
public class ThreadManager {
    private static ExecutorService sShortPool;

    public static synchronized ExecutorService getShortPool() {
        if (sShortPool == null) {
            sShortPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1);
        }
        return sShortPool;
    }
}
