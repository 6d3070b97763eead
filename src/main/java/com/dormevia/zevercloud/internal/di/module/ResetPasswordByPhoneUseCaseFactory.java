/*
 * Exposes ForgetModule.provideResetPasswordByPhoneUseCase as a Dagger Factory for
 * ResetPasswordByPhoneUseCase. The module and three providers are fixed in final fields at
 * construction, either directly or through create(). Each get() runs
 * provideResetPasswordByPhoneUseCase, which gathers a ThreadExecutor, a PostExecutionThread and a
 * ProfileService and lets the module build the result. No order of calls is required once the
 * factory exists.
 */
package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.request.ResetPasswordByPhoneUseCase;
import com.dormevia.zevercloud.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a ResetPasswordByPhoneUseCase by passing three dependencies to ForgetModule.provideResetPasswordByPhoneUseCase.
 * Nothing is cached here, so every get() asks the module again and resolves all three providers
 * anew.
 */
public final class ResetPasswordByPhoneUseCaseFactory implements Factory<ResetPasswordByPhoneUseCase> {
    private final ForgetModule module;

    private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;

    private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Gives the ProfileService handed to the module as its last argument.
     */
    private final javax.inject.Provider<ProfileService> repositoryProvider;

    /**
     * Delegates to the public provide method, which holds the resolution logic.
     */
    @Override
    public ResetPasswordByPhoneUseCase get() {
        return provideResetPasswordByPhoneUseCase();
    }

    public ResetPasswordByPhoneUseCaseFactory(ForgetModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<ProfileService> repositoryProvider) {
        // These asserts run only when Java assertions are enabled. Otherwise a null argument is
        // stored without complaint and fails later, on the first get().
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
     * The check covers only the module's return value. A provider that returns null passes that
     * null on to the module, and a provider that throws stops the later providers and the module
     * from running.
     */
    public ResetPasswordByPhoneUseCase provideResetPasswordByPhoneUseCase() {
        // Arguments resolve left to right: executor, post-execution thread, then ProfileService. A
        // null result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideResetPasswordByPhoneUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static counterpart of the constructor; it hides the concrete class behind the Factory type.
     */
    public static Factory<ResetPasswordByPhoneUseCase> create(ForgetModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<ProfileService> repositoryProvider) {
        return new ResetPasswordByPhoneUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }
}
