/*
 * Dagger Factory for ThreadExecutor. Each get() first asks the JobExecutor provider for an
 * instance, passes it to AppModule.provideThreadExecutor and null-checks the result. It holds no
 * instance itself, so whether calls share one executor depends on how the supplied provider is
 * scoped.
 */
package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.data.executor.JobExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorProviderFactory implements Factory<ThreadExecutor> {
    private final AppModule module;

    private final javax.inject.Provider<JobExecutor> jobExecutorProvider;

    @Override
    public ThreadExecutor get() {
        return provideThreadExecutor();
    }

    public ExecutorProviderFactory(AppModule module, javax.inject.Provider<JobExecutor> jobExecutorProvider) {
        assert module != null;
        this.module = module;
        assert jobExecutorProvider != null;
        this.jobExecutorProvider = jobExecutorProvider;
    }

    public ThreadExecutor provideThreadExecutor() {
        // The JobExecutor is fetched before the module call, so a failing provider stops here
        // before AppModule runs.
        return Preconditions.checkNotNull(module.provideThreadExecutor(jobExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ThreadExecutor> create(AppModule module, javax.inject.Provider<JobExecutor> jobExecutorProvider) {
        return new ExecutorProviderFactory(module, jobExecutorProvider);
    }
}
