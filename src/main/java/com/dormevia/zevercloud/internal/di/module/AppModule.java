/*
 * Dagger module that holds the application and supplies app-wide singletons: its Context, plus
 * bindings that expose JobExecutor as ThreadExecutor and SchedulerProvider as PostExecutionThread.
 */
package com.dormevia.zevercloud.internal.di.module;

import android.content.Context;

import com.dormevia.zevercloud.AppApplication;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.data.executor.JobExecutor;
import com.dormevia.zevercloud.scheduler.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides application-wide dependencies.
 */
@Module
public class AppModule {
    private final AppApplication application;

    public AppModule(AppApplication application) {

        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        // Hands out the application-level context rather than the AppApplication instance itself.
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        // Dagger builds the JobExecutor from its own binding; this method only narrows it to the
        // interface, and @Singleton keeps the first result.
        return jobExecutor;
    }

    @Provides
    @Singleton
    PostExecutionThread providePostExecutionThread(SchedulerProvider schedulerProvider) {
        return schedulerProvider;
    }
}
