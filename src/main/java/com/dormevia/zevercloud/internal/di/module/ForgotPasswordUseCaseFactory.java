/*
 * Dagger Factory that yields ForgotPasswordUseCase objects by resolving a ThreadExecutor, a
 * PostExecutionThread and a ProfileService and passing them to the stored ForgetModule. get,
 * provideForgotPasswordUseCase and the module method form one chain, with the null check in the
 * middle. The module method always calls new, so three get calls make three module calls and three
 * separate use cases.
 */
package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.request.ForgotPasswordUseCase;
import com.dormevia.zevercloud.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ForgotPasswordUseCase from ForgetModule.provideForgotPasswordUseCase. The same three inputs as
 * the other ForgetModule factories are fetched again on every get(), and no result is kept.
 */
public final class ForgotPasswordUseCaseFactory implements Factory<ForgotPasswordUseCase> {
    /**
     * The module whose provideForgotPasswordUseCase is invoked. It is fixed at construction.
     */
    private final ForgetModule module;

    /**
     * Queried once per get, and any reuse of the executor is left to this provider.
     */
    private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;

    private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * Feeds the ProfileService argument of the module method.
     */
    private final javax.inject.Provider<ProfileService> repositoryProvider;

    /**
     * Gives the same result as calling provideForgotPasswordUseCase directly.
     */
    @Override
    public ForgotPasswordUseCase get() {
        return provideForgotPasswordUseCase();
    }

    public ForgotPasswordUseCaseFactory(ForgetModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<ProfileService> repositoryProvider) {
        // Assertions are off unless enabled at runtime. Without them, a null module or provider is
        // stored here and only fails when get() first runs.
        assert module != null;
        this.module = module;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public ForgotPasswordUseCase provideForgotPasswordUseCase() {
        // Executor, post-execution thread and ProfileService are resolved in that order. A null
        // return from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideForgotPasswordUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory typed as Factory<ForgotPasswordUseCase>. Factories made by separate
     * create calls share nothing but the arguments given to them.
     */
    public static Factory<ForgotPasswordUseCase> create(ForgetModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<ProfileService> repositoryProvider) {
        return new ForgotPasswordUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }
}
