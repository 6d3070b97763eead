/*
 * Supplies GetDailyStatsUseCase objects through Dagger's Factory interface, taking a
 * ThreadExecutor, a PostExecutionThread and a StatsService from three injected providers and
 * passing them to PresenterModule. Control runs from create() to the constructor, which stores the
 * module and the providers once. Later, each get() runs provideGetDailyStatsUseCase, which pulls
 * one value from every provider and lets the module build the use case. The four fields are final
 * and set at construction, so one factory can serve any number of get() calls.
 */
package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.interactor.stats.GetDailyStatsUseCase;
import com.dormevia.zevercloud.api.StatsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds GetDailyStatsUseCase through PresenterModule.provideGetDailyStatsUseCase. Each get()
 * resolves all three providers again and keeps no result.
 */
public final class GetDailyStatsUseCaseFactory implements Factory<GetDailyStatsUseCase> {
    /**
     * Module whose provideGetDailyStatsUseCase does the actual construction; this factory only
     * gathers the arguments for it.
     */
    private final PresenterModule module;

    private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;

    private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Supplies the StatsService argument. It is resolved last, so it is never called when an
     * earlier provider throws.
     */
    private final javax.inject.Provider<StatsService> presenterRepositoryProvider;

    /**
     * Delegates to the public provide method, so calling either one runs the same resolution and
     * null check.
     */
    @Override
    public GetDailyStatsUseCase get() {
        return provideGetDailyStatsUseCase();
    }

    public GetDailyStatsUseCaseFactory(PresenterModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<StatsService> presenterRepositoryProvider) {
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

    /**
     * Only the module's return value is null-checked. A null from any provider reaches the module
     * unchanged.
     */
    public GetDailyStatsUseCase provideGetDailyStatsUseCase() {
        // Executor, post-execution thread and StatsService resolve left to right. A null result
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideGetDailyStatsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), presenterRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that takes the same arguments as the constructor and returns the Factory
     * interface type, so callers do not depend on this class.
     */
    public static Factory<GetDailyStatsUseCase> create(PresenterModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<StatsService> presenterRepositoryProvider) {
        return new GetDailyStatsUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, presenterRepositoryProvider);
    }
}
