/*
 * Wraps ActivityModule.provideSetSoftApConfigUseCase as a Dagger Factory for
 * SetSoftApConfigUseCase. create() or the constructor records the module and three providers in
 * final fields. get() hands off to provideSetSoftApConfigUseCase, which obtains a ThreadExecutor,
 * a PostExecutionThread and an AuthService and passes them to the module. Because nothing changes
 * after construction, repeated get() calls do not affect one another.
 */
package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.usecase.account.SetSoftApConfigUseCase;
import com.dormevia.zevercloud.api.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds SetSoftApConfigUseCase through ActivityModule.provideSetSoftApConfigUseCase. Each get() asks all
 * three providers and the module again; this class stores no instance.
 */
public final class SetSoftApConfigUseCaseFactory implements Factory<SetSoftApConfigUseCase> {
    private final ActivityModule module;

    private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;

    private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Yields the AuthService that the module gets as its third argument.
     */
    private final javax.inject.Provider<AuthService> activityRepositoryProvider;

    /**
     * Forwarding override; the public provide method holds all the logic.
     */
    @Override
    public SetSoftApConfigUseCase get() {
        return provideSetSoftApConfigUseCase();
    }

    public SetSoftApConfigUseCaseFactory(ActivityModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<AuthService> activityRepositoryProvider) {
        // Assertions run only when enabled. Without them, null arguments are not rejected here and
        // surface as NullPointerException on get().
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
     * An exception from any provider propagates immediately, so the providers after it and the
     * module are skipped. A null value from a provider is forwarded unchecked.
     */
    public SetSoftApConfigUseCase provideSetSoftApConfigUseCase() {
        // Executor, post-execution thread and AuthService resolve in that order before the module
        // call. A null result is turned into NullPointerException rather than returned.
        return Preconditions.checkNotNull(module.provideSetSoftApConfigUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), activityRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator matching the constructor's parameters and returning the Factory interface.
     */
    public static Factory<SetSoftApConfigUseCase> create(ActivityModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<AuthService> activityRepositoryProvider) {
        return new SetSoftApConfigUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, activityRepositoryProvider);
    }
}
