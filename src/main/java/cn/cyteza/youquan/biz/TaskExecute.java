/*
 * Runs background jobs on a shared pool of two threads, so at most two run at once and later jobs
 * wait in the queue.
 */
package cn.cyteza.youquan.biz;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务 (下载图片等)
 */
public class TaskExecute {

    private static final ExecutorService IMAGE = Executors.newFixedThreadPool(2);

    public static void executeImage(Runnable runnable) {
        IMAGE.execute(runnable);
    }
}
