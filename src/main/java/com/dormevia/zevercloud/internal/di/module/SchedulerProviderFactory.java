/*
 * Dagger Factory for PostExecutionThread. Each get() takes a SchedulerProvider from the supplied
 * provider and passes it through AppModule.providePostExecutionThread, which returns it unchanged
 * as the interface. No instance is cached here, so sharing depends on how the supplied provider is
 * scoped.
 */
package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerProviderFactory implements Factory<PostExecutionThread> {
    private final AppModule module;

    private final javax.inject.Provider<SchedulerProvider> uiThreadProvider;

    @Override
    public PostExecutionThread get() {
        return providePostExecutionThread();
    }

    public SchedulerProviderFactory(AppModule module, javax.inject.Provider<SchedulerProvider> uiThreadProvider) {
        assert module != null;
        this.module = module;
        assert uiThreadProvider != null;
        this.uiThreadProvider = uiThreadProvider;
    }

    public PostExecutionThread providePostExecutionThread() {
        // A null from the module raises NullPointerException with this message instead of being
        // injected.
        return Preconditions.checkNotNull(module.providePostExecutionThread(uiThreadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PostExecutionThread> create(AppModule module, javax.inject.Provider<SchedulerProvider> uiThreadProvider) {
        return new SchedulerProviderFactory(module, uiThreadProvider);
    }
}
