package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.request.TripleParamRequest;
import com.dormevia.zevercloud.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a TripleParamRequest from ForgetModule.provideSecondUseCase. It re-resolves the
 * executor, post-execution thread and ProfileService on each get(), and holds no instance of its
 * own.
 */
public final class TripleParamRequestFactory implements Factory<TripleParamRequest> {
    private final ForgetModule module;

    private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;

    private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

    private final javax.inject.Provider<ProfileService> repositoryProvider;

    @Override
    public TripleParamRequest get() {
        return provideSecondUseCase();
    }

    public TripleParamRequestFactory(ForgetModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<ProfileService> repositoryProvider) {
        // The asserts are checked only with assertions enabled. In a normal run a null provider is
        // accepted here and surfaces as a NullPointerException on get().
        assert module != null;
        this.module = module;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public TripleParamRequest provideSecondUseCase() {
        // Providers are called in argument order, left to right. If the module returns null,
        // checkNotNull throws NullPointerException instead of passing null on.
        return Preconditions.checkNotNull(module.provideSecondUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TripleParamRequest> create(ForgetModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<ProfileService> repositoryProvider) {
        return new TripleParamRequestFactory(module, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }
}
