package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.request.SixParamRequest;
import com.dormevia.zevercloud.api.ProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a SixParamRequest from ForgetModule.provideFourthUseCase. Each get() calls all three
 * providers and the module afresh; this class caches nothing.
 */
public final class SixParamRequestFactory implements Factory<SixParamRequest> {
    private final ForgetModule module;

    private final javax.inject.Provider<ThreadExecutor> threadExecutorProvider;

    private final javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;

    private final javax.inject.Provider<ProfileService> repositoryProvider;

    @Override
    public SixParamRequest get() {
        return provideFourthUseCase();
    }

    public SixParamRequestFactory(ForgetModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<ProfileService> repositoryProvider) {
        // These checks exist only when Java assertions are enabled. Otherwise a null argument goes
        // in unchecked and fails on the first get().
        assert module != null;
        this.module = module;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionThreadProvider != null;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public SixParamRequest provideFourthUseCase() {
        // Java evaluates the three provider calls left to right before the module runs. A null
        // result is turned into a NullPointerException here.
        return Preconditions.checkNotNull(module.provideFourthUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SixParamRequest> create(ForgetModule module, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider, javax.inject.Provider<ProfileService> repositoryProvider) {
        return new SixParamRequestFactory(module, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
    }
}
