/*
 * Base for use cases whose subclasses supply an Observable through buildUseCase. execute
 * subscribes the caller's Subscriber so that work runs on the ThreadExecutor and callbacks arrive
 * on the PostExecutionThread's scheduler. It keeps the Subscription so that unsubscribe can cancel
 * it.
 */
package com.dormevia.zevercloud.usecase;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * 用例基类：在 ThreadExecutor 上执行，在 PostExecutionThread 上回调
 */
public abstract class UseCase<T> {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    /**
     * Starts as an empty subscription, so unsubscribe does nothing harmful before execute. Each
     * execute replaces it, so unsubscribe reaches only the latest run.
     */
    private Subscription subscription = Subscriptions.empty();

    protected UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    protected abstract Observable<T> buildUseCase();

    public void execute(Subscriber<T> subscriber) {
        this.subscription = buildUseCase()
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(subscriber);
    }

    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
