/*
 * Turns ActivityModule.provideGetWifiInfoUseCase into a Dagger Factory for GetWifiInfoUseCase. The
 * constructor, reached directly or through create(), keeps the module and three providers in final
 * fields. Each get() passes through provideGetWifiInfoUseCase, which resolves a ThreadExecutor, a
 * PostExecutionThread and an AuthService and hands them to the module. No other state exists, so
 * calls to get() do not depend on one another.
 */
package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.usecase.account.GetWifiInfoUseCase;
import com.dormevia.zevercloud.api.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds GetWifiInfoUseCase through ActivityModule.provideGetWifiInfoUseCase. Every get() resolves
 * the executor, post-execution thread and AuthService again, and no result is kept here.
 */
public final class GetWifiInfoUseCaseFactory implements Factory<GetWifiInfoUseCase> {
    private final ActivityModule module;

    private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;

    private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Provides the AuthService that the module receives as its third argument.
     */
    private final javax.inject.Provider<AuthService> activityRepositoryProvider;

    /**
     * Forwards to the public provide method; callers may use either one with the same effect.
     */
    @Override
    public GetWifiInfoUseCase get() {
        return provideGetWifiInfoUseCase();
    }

    public GetWifiInfoUseCaseFactory(ActivityModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<AuthService> activityRepositoryProvider) {
        // Java assertions are disabled unless turned on. In that case a null module or provider is
        // stored here and first fails inside get().
        assert module != null;
        this.module = module;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert activityRepositoryProvider != null;
        this.activityRepositoryProvider = activityRepositoryProvider;
    }

    /**
     * If a provider throws, evaluation stops there. For example, a failing post-execution thread
     * provider means the AuthService provider and the module are never called. A null from a
     * provider is not checked here.
     */
    public GetWifiInfoUseCase provideGetWifiInfoUseCase() {
        // Arguments are evaluated left to right, so the executor is resolved first and AuthService
        // last. A null use case throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideGetWifiInfoUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), activityRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static factory method equivalent to the constructor, exposing only the Factory interface.
     */
    public static Factory<GetWifiInfoUseCase> create(ActivityModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<AuthService> activityRepositoryProvider) {
        return new GetWifiInfoUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, activityRepositoryProvider);
    }
}
