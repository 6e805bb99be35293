/*
 * Runs background work on a shared cached pool, which creates threads as needed and reuses idle
 * ones.
 */
package cn.cyteza.youquan.data;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池
 */
public class ExecutorServiceManager {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
