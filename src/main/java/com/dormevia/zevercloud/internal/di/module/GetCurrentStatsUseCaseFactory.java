/*
 * Dagger Factory that hands out GetCurrentStatsUseCase objects built by
 * PresenterModule.provideGetCurrentStatsUseCase from a ThreadExecutor, a PostExecutionThread and a
 * StatsService. get delegates to provideGetCurrentStatsUseCase, which resolves the three
 * providers, calls the module and null-checks the result. The path matches the ForgetModule
 * factories, with PresenterModule and StatsService in place of ForgetModule and ProfileService.
 */
package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.interactor.stats.GetCurrentStatsUseCase;
import com.dormevia.zevercloud.api.StatsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds GetCurrentStatsUseCase through PresenterModule.provideGetCurrentStatsUseCase. Every get()
 * resolves the three providers afresh, and nothing is cached.
 */
public final class GetCurrentStatsUseCaseFactory implements Factory<GetCurrentStatsUseCase> {
    /**
     * The PresenterModule used for every call. It is set once and never replaced.
     */
    private final PresenterModule module;

    private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;

    private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Source of the StatsService passed as the module method's third argument.
     */
    private final javax.inject.Provider<StatsService> presenterRepositoryProvider;

    /**
     * Equal to calling provideGetCurrentStatsUseCase, so the null check covers both entry points.
     */
    @Override
    public GetCurrentStatsUseCase get() {
        return provideGetCurrentStatsUseCase();
    }

    public GetCurrentStatsUseCaseFactory(PresenterModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<StatsService> presenterRepositoryProvider) {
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

    public GetCurrentStatsUseCase provideGetCurrentStatsUseCase() {
        // Providers are called in argument order. A null GetCurrentStatsUseCase throws
        // NullPointerException rather than being injected.
        return Preconditions.checkNotNull(module.provideGetCurrentStatsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), presenterRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static helper that builds a factory from the same four arguments as the constructor and
     * returns it typed as the Factory interface.
     */
    public static Factory<GetCurrentStatsUseCase> create(PresenterModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<StatsService> presenterRepositoryProvider) {
        return new GetCurrentStatsUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, presenterRepositoryProvider);
    }
}
