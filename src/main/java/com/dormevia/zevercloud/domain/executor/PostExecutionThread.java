/*
 * Supplies the RxJava Scheduler on which use-case results are delivered.
 */
package com.dormevia.zevercloud.domain.executor;

import rx.Scheduler;

/**
 * 结果回调所在线程（主线程）
 */
public interface PostExecutionThread {
    Scheduler getScheduler();
}
