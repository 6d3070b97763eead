package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.interactor.stats.PlantChartsDataStore;
import com.dormevia.zevercloud.api.StatsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds PlantChartsDataStore through PresenterModule.providePlantChartsDataStore. Every get()
 * resolves the three providers afresh, and nothing is cached.
 */
public final class PlantChartsDataStoreFactory implements Factory<PlantChartsDataStore> {
    private final PresenterModule module;

    private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;

    private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

    private final javax.inject.Provider<StatsService> presenterRepositoryProvider;

    @Override
    public PlantChartsDataStore get() {
        return providePlantChartsDataStore();
    }

    public PlantChartsDataStoreFactory(PresenterModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<StatsService> presenterRepositoryProvider) {
        // These asserts are active only with assertions enabled. Otherwise null arguments pass
        // through and fail on get().
        assert module != null;
        this.module = module;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert presenterRepositoryProvider != null;
        this.presenterRepositoryProvider = presenterRepositoryProvider;
    }

    public PlantChartsDataStore providePlantChartsDataStore() {
        // Providers are called in argument order. A null PlantChartsDataStore throws
        // NullPointerException rather than being injected.
        return Preconditions.checkNotNull(module.providePlantChartsDataStore(threadExecutorProvider.get(), postExecutionThreadProvider.get(), presenterRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PlantChartsDataStore> create(PresenterModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<StatsService> presenterRepositoryProvider) {
        return new PlantChartsDataStoreFactory(module, threadExecutorProvider, postExecutionThreadProvider, presenterRepositoryProvider);
    }
}
