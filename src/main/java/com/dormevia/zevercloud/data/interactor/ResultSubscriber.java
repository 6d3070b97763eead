/*
 * RxJava Subscriber whose callbacks do nothing by default. onNext forwards each item to onSuccess,
 * which a subclass overrides to handle results.
 */
package com.dormevia.zevercloud.data.interactor;

import rx.Subscriber;

/**
 * 结果订阅者：onNext 转给 onSuccess，其余回调默认为空
 */
public class ResultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    /**
     * Empty by default; a subclass must override this to react to failures.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }
}
