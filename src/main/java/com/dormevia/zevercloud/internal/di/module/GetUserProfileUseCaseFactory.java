/*
 * Adapts ForgetModule's provideGetUserProfileUseCase to Dagger's Factory interface for
 * GetUserProfileUseCase. create() and the constructor capture the module and three providers.
 * get() then forwards to provideGetUserProfileUseCase, which draws a ThreadExecutor, a
 * PostExecutionThread and a ProfileService and lets the module combine them. The only state is the
 * four final references set at construction, so the factory can be reused for any number of calls.
 */
package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.request.GetUserProfileUseCase;
import com.dormevia.zevercloud.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a GetUserProfileUseCase from ForgetModule.provideGetUserProfileUseCase. It resolves the
 * executor, post-execution thread and ProfileService on each get() and stores no built instance.
 */
public final class GetUserProfileUseCaseFactory implements Factory<GetUserProfileUseCase> {
    private final ForgetModule module;

    private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;

    private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Source of the ProfileService argument, the last of the three values resolved on each call.
     */
    private final javax.inject.Provider<ProfileService> repositoryProvider;

    /**
     * Thin override that forwards to the public provide method, so both paths behave the same way.
     */
    @Override
    public GetUserProfileUseCase get() {
        return provideGetUserProfileUseCase();
    }

    public GetUserProfileUseCaseFactory(ForgetModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<ProfileService> repositoryProvider) {
        // Assertions run only when enabled. With them off, a null module or provider is stored and
        // throws only when get() is called.
        assert module != null;
        this.module = module;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Only the module's result is checked for null. A null from a provider is handed to the module
     * as it is, and an exception from a provider ends the call before the later providers or the
     * module run.
     */
    public GetUserProfileUseCase provideGetUserProfileUseCase() {
        // Providers resolve in argument order: executor, post-execution thread, ProfileService. If
        // the module returns null, checkNotNull throws NullPointerException with the message
        // shown.
        return Preconditions.checkNotNull(module.provideGetUserProfileUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator that mirrors the constructor; the result is typed as Factory rather than as
     * this class.
     */
    public static Factory<GetUserProfileUseCase> create(ForgetModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<ProfileService> repositoryProvider) {
        return new GetUserProfileUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }
}
