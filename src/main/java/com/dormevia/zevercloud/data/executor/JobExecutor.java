/*
 * Thread pool that runs background jobs behind the domain layer's ThreadExecutor interface; one
 * pool is built in the constructor, every execute call hands its task to it, and a counting
 * factory names the threads.
 */
package com.dormevia.zevercloud.data.executor;

import com.dormevia.zevercloud.domain.executor.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 线程池
 */

@Singleton
public class JobExecutor implements ThreadExecutor {

    private final ThreadPoolExecutor threadPool;

    // 线程存活时间的单位
    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    @Inject
    public JobExecutor() {
        final LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        final ThreadFactory threadFactory = new JobThreadFactory();
        // Core size 3, maximum 5, keep-alive 10 seconds; because the LinkedBlockingQueue has no
        // capacity bound, tasks wait in the queue once three threads are busy instead of extra
        // threads being started.
        this.threadPool = new ThreadPoolExecutor(3, 5, 10, keepAliveUnit, workQueue, threadFactory);
    }

    @Override
    public void execute(final Runnable runnable) {
        // Null is rejected up front with IllegalArgumentException before the pool sees it.
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        threadPool.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {
        private int threadCount = 0;

        /**
         * synchronized so concurrent calls never reuse a counter value; threads are named
         * android_0, android_1 and so on.
         */
        @Override
        public synchronized Thread newThread(final Runnable runnable) {
            return new Thread(runnable, "android_" + threadCount++);
        }
    }
}
