/*
 * Creates GetPowerStatsUseCase objects through PresenterModule, supplying a thread executor, a
 * post-execution thread and a StatsService obtained from providers at call time. The module's
 * result is checked for null before it is handed back.
 */
package com.dormevia.zevercloud.internal.di.provider;

import com.dormevia.zevercloud.api.StatsService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.interactor.stats.GetPowerStatsUseCase;
import com.dormevia.zevercloud.internal.di.module.PresenterModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds GetPowerStatsUseCase through PresenterModule.provideGetPowerStatsUseCase. Nothing is cached here; every get() asks the module again.
 */
public final class GetPowerStatsUseCaseFactory implements Factory<GetPowerStatsUseCase> {
    private final PresenterModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<StatsService> serviceProvider;

    /**
     * The asserts validate the wiring only when assertions are enabled; otherwise a null is kept
     * and causes a NullPointerException in get().
     */
    public GetPowerStatsUseCaseFactory(PresenterModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<StatsService> serviceProvider) {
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
    public GetPowerStatsUseCase get() {
        // The executor, then the post-execution thread, then the StatsService are resolved before
        // the module call. A null from provideGetPowerStatsUseCase raises a NullPointerException
        // with this message rather than being returned.
        return Preconditions.checkNotNull(module.provideGetPowerStatsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static constructor shortcut that exposes the result only as Factory<GetPowerStatsUseCase>.
     */
    public static Factory<GetPowerStatsUseCase> create(PresenterModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<StatsService> serviceProvider) {
        return new GetPowerStatsUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, serviceProvider);
    }
}
