/*
 * Adapts PresenterModule.provideGetYearlyStatsUseCase to Dagger's Factory contract for
 * GetYearlyStatsUseCase. The module and three providers (ThreadExecutor, PostExecutionThread,
 * StatsService) are stored in final fields. Each get() resolves the providers in that order and
 * hands the results to the module, which decides how the use case is built.
 */
package com.dormevia.zevercloud.internal.di.provider;

import com.dormevia.zevercloud.api.StatsService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.interactor.stats.GetYearlyStatsUseCase;
import com.dormevia.zevercloud.internal.di.module.PresenterModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds GetYearlyStatsUseCase through PresenterModule.provideGetYearlyStatsUseCase. Nothing is cached here; every get() asks the module again.
 */
public final class GetYearlyStatsUseCaseFactory implements Factory<GetYearlyStatsUseCase> {
    private final PresenterModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<StatsService> serviceProvider;

    /**
     * The assert lines validate arguments only under enabled assertions. A null that slips through
     * fails at the first get() instead.
     */
    public GetYearlyStatsUseCaseFactory(PresenterModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<StatsService> serviceProvider) {
        assert module != null;
        this.module = module;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public GetYearlyStatsUseCase get() {
        // All three dependencies are fetched on every call, never reused from an earlier call.
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideGetYearlyStatsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same effect as the constructor; the declared return type hides the concrete class.
     */
    public static Factory<GetYearlyStatsUseCase> create(PresenterModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<StatsService> serviceProvider) {
        return new GetYearlyStatsUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, serviceProvider);
    }
}
