package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.interactor.stats.PlantOverviewDataSource;
import com.dormevia.zevercloud.api.StatsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds PlantOverviewDataSource through PresenterModule.providePlantOverviewDataSource. Each get()
 * resolves all three providers again and keeps no result.
 */
public final class PlantOverviewDataSourceFactory implements Factory<PlantOverviewDataSource> {
    private final PresenterModule module;

    private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;

    private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

    private final javax.inject.Provider<StatsService> presenterRepositoryProvider;

    @Override
    public PlantOverviewDataSource get() {
        return providePlantOverviewDataSource();
    }

    public PlantOverviewDataSourceFactory(PresenterModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<StatsService> presenterRepositoryProvider) {
        // Assertions run only when enabled. With them off, a null module or provider is stored and
        // fails on get().
        assert module != null;
        this.module = module;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert presenterRepositoryProvider != null;
        this.presenterRepositoryProvider = presenterRepositoryProvider;
    }

    public PlantOverviewDataSource providePlantOverviewDataSource() {
        // Executor, post-execution thread and StatsService resolve left to right. A null result
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePlantOverviewDataSource(threadExecutorProvider.get(), postExecutionThreadProvider.get(), presenterRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PlantOverviewDataSource> create(PresenterModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<StatsService> presenterRepositoryProvider) {
        return new PlantOverviewDataSourceFactory(module, threadExecutorProvider, postExecutionThreadProvider, presenterRepositoryProvider);
    }
}
