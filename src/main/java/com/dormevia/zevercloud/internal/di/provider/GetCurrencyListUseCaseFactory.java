/*
 * Creates GetCurrencyListUseCase objects through MiscModule, feeding it a thread executor, a
 * post-execution thread and a MiscService obtained from providers at call time. Its four final
 * fields are its only state.
 */
package com.dormevia.zevercloud.internal.di.provider;

import com.dormevia.zevercloud.api.MiscService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.interactor.usecase.GetCurrencyListUseCase;
import com.dormevia.zevercloud.internal.di.module.MiscModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds GetCurrencyListUseCase through MiscModule.provideGetCurrencyListUseCase. Nothing is cached here; every get() asks the module again.
 */
public final class GetCurrencyListUseCaseFactory implements Factory<GetCurrencyListUseCase> {
    private final MiscModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<MiscService> serviceProvider;

    /**
     * Null checks here depend on assertions being enabled; if they are off, a null provider causes
     * a NullPointerException in get() instead.
     */
    public GetCurrencyListUseCaseFactory(MiscModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<MiscService> serviceProvider) {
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
    public GetCurrencyListUseCase get() {
        // The three dependencies are resolved left to right. checkNotNull turns a null module
        // result into a NullPointerException with the stated message, so a non-null value is
        // always returned.
        return Preconditions.checkNotNull(module.provideGetCurrencyListUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Gives the same result as the constructor, typed as Factory<GetCurrencyListUseCase>.
     */
    public static Factory<GetCurrencyListUseCase> create(MiscModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<MiscService> serviceProvider) {
        return new GetCurrencyListUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, serviceProvider);
    }
}
