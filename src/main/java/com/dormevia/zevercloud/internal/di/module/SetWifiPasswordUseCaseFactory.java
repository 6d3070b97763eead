/*
 * Connects ActivityModule.provideSetWifiPasswordUseCase to Dagger's Factory interface for
 * SetWifiPasswordUseCase. The constructor, called directly or from create(), saves the module and
 * three providers. Each get() goes through provideSetWifiPasswordUseCase, which draws a
 * ThreadExecutor, a PostExecutionThread and an AuthService and passes them to the module in that
 * order. The final fields are the only state, so the factory holds no per-call data.
 */
package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.usecase.account.SetWifiPasswordUseCase;
import com.dormevia.zevercloud.api.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds SetWifiPasswordUseCase through ActivityModule.provideSetWifiPasswordUseCase. Every get()
 * re-resolves the executor, post-execution thread and AuthService, and nothing is cached.
 */
public final class SetWifiPasswordUseCaseFactory implements Factory<SetWifiPasswordUseCase> {
    private final ActivityModule module;

    private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;

    private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Source of the AuthService passed last to the module.
     */
    private final javax.inject.Provider<AuthService> activityRepositoryProvider;

    /**
     * Just calls the public provide method, so both entry points behave the same.
     */
    @Override
    public SetWifiPasswordUseCase get() {
        return provideSetWifiPasswordUseCase();
    }

    public SetWifiPasswordUseCaseFactory(ActivityModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<AuthService> activityRepositoryProvider) {
        // These checks exist only when Java assertions are enabled. Otherwise a null module or
        // provider is stored silently and fails on the first get().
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
     * Nulls coming from a provider are not checked here, only the module's result is. If the
     * executor provider throws, neither the other two providers nor the module are reached.
     */
    public SetWifiPasswordUseCase provideSetWifiPasswordUseCase() {
        // Provider calls happen left to right before the module builds the use case. If the module
        // returns null, checkNotNull throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideSetWifiPasswordUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), activityRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static factory method with the constructor's signature, returning the Factory interface
     * type.
     */
    public static Factory<SetWifiPasswordUseCase> create(ActivityModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<AuthService> activityRepositoryProvider) {
        return new SetWifiPasswordUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, activityRepositoryProvider);
    }
}
