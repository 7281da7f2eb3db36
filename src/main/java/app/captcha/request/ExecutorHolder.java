/*
 * Shares one lazily created thread pool, obtained through getInstance, to which execute passes
 * tasks. The pool runs at most two threads and queues up to twelve waiting tasks; once both are
 * full, a further task runs on the calling thread instead of being rejected.
 */
package app.captcha.request;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理类
 */

public class ExecutorHolder {

    public static ExecutorHolder instance;
    public ThreadPoolExecutor executor;

    /**
     * 适当配置线程池
     */
    public static int CORE_POOL_SIZE = 2;                      // 核心线程数
    public static int MAX_POOL_SIZE = 2;                       // 最大线程数
    public static long KEEP_ALIVE_SECONDS = 1L;                // 回收空闲线程的时间

    /**
     * The static sizes are read here, so changing them only affects pools created afterwards.
     */
    public ExecutorHolder() {
        executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(12), new ThreadPoolExecutor.CallerRunsPolicy());
    }

    public static ExecutorHolder getInstance() {

        if (instance == null) {
            synchronized (ExecutorHolder.class) {
                if (instance == null) {
                    instance = new ExecutorHolder();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {

        // Null tasks are ignored, and exceptions from submitting are printed rather than rethrown.
        if (runnable == null) {
            return;
        }
        try {
            executor.execute(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
