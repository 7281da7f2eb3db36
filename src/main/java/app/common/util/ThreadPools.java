/*
 * Provides two shared executors with at most three threads each, which differ only in core size.
 * Each BoundedExecutor builds its ThreadPoolExecutor on the first execute and builds a new one if
 * the old one was shut down. With a queue of three and the discard policy, any task that arrives
 * while all threads are busy and three tasks are already queued is dropped without an error.
 */
package app.common.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池，控制最大线程数量
 */
public class ThreadPools {

    public static BoundedExecutor singlePool = new BoundedExecutor(1, 3, 5000);
    /**
     * Core size equals max size here, so the keep-alive only matters for the single pool, whose
     * threads above its one core thread end after 5000 ms idle.
     */
    public static BoundedExecutor multiPool = new BoundedExecutor(3, 3, 5000);

    /**
     * 核心线程数为3的线程池
     */
    public static BoundedExecutor getMultiPool() {
        return multiPool;
    }

    /**
     * 核心线程数为1的线程池
     */
    public static BoundedExecutor getSinglePool() {
        return singlePool;
    }

    public static class BoundedExecutor {
        public final int corePoolSize;
        public final int maxPoolSize;
        public final long keepAliveMillis;
        public ThreadPoolExecutor executor;

        public BoundedExecutor(int corePoolSize, int maxPoolSize, long keepAliveMillis) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        public void execute(final Runnable r) {
            ensureExecutor();
            executor.execute(r);
        }

        public final void ensureExecutor() {
            if (executor == null || executor.isShutdown()) {
                ThreadFactory factory = Executors.defaultThreadFactory();
                executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveMillis,
                        TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(3), factory, new ThreadPoolExecutor.DiscardPolicy());
            }
        }
    }
}
