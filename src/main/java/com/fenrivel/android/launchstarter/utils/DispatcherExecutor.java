package com.fenrivel.android.launchstarter.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The thread pools of the start-up tasks: a bounded one for CPU work, an unbounded one for IO.
 */
public class DispatcherExecutor {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 5));
    private static final ThreadPoolExecutor sCPUThreadPoolExecutor;
    private static final ExecutorService sIOThreadPoolExecutor;

    static {
        sCPUThreadPoolExecutor = (ThreadPoolExecutor) Executors.newFixedThreadPool(CORE_POOL_SIZE, factory("cpu"));
        sIOThreadPoolExecutor = Executors.newCachedThreadPool(factory("io"));
    }

    private static ThreadFactory factory(String kind) {
        AtomicInteger count = new AtomicInteger(1);
        return r -> {
            Thread t = new Thread(r, "TaskDispatcher-" + kind + "-" + count.getAndIncrement());
            t.setDaemon(true);
            return t;
        };
    }

    public static ThreadPoolExecutor getCPUExecutor() {
        return sCPUThreadPoolExecutor;
    }

    public static ExecutorService getIOExecutor() {
        return sIOThreadPoolExecutor;
    }
}
