package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.request.SingleParamRequest;
import com.dormevia.zevercloud.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a SingleParamRequest from ForgetModule.provideThirdUseCase. The same three inputs as
 * the other ForgetModule factories are fetched again on every get(), and no result is kept.
 */
public final class SingleParamRequestFactory implements Factory<SingleParamRequest> {
    private final ForgetModule module;

    private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;

    private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

    private final javax.inject.Provider<ProfileService> repositoryProvider;

    @Override
    public SingleParamRequest get() {
        return provideThirdUseCase();
    }

    public SingleParamRequestFactory(ForgetModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<ProfileService> repositoryProvider) {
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

    public SingleParamRequest provideThirdUseCase() {
        // Executor, post-execution thread and ProfileService are resolved in that order. A null
        // return from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideThirdUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SingleParamRequest> create(ForgetModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<ProfileService> repositoryProvider) {
        return new SingleParamRequestFactory(module, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }
}
