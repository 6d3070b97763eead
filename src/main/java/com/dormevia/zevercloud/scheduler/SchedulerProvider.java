/*
 * Implements PostExecutionThread as one injected, shared instance, with a no-argument injectable
 * constructor; getScheduler() hands back RxAndroid's main-thread scheduler so subscribers observe
 * results on the UI thread.
 */
package com.dormevia.zevercloud.scheduler;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

@Singleton
public class SchedulerProvider implements PostExecutionThread {

    @Inject
    public SchedulerProvider() {}

    // Results are delivered on the Android main thread.
    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
