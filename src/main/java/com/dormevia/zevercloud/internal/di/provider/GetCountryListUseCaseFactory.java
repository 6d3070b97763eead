/*
 * Builds GetCountryListUseCase values for injection. Each get() resolves a thread executor, a
 * post-execution thread and a MiscService, and passes them to MiscModule. The module's result is
 * checked for null before it is returned.
 */
package com.dormevia.zevercloud.internal.di.provider;

import com.dormevia.zevercloud.api.MiscService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.interactor.usecase.GetCountryListUseCase;
import com.dormevia.zevercloud.internal.di.module.MiscModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds GetCountryListUseCase through MiscModule.provideGetCountryListUseCase. Nothing is cached here; every get() asks the module again.
 */
public final class GetCountryListUseCaseFactory implements Factory<GetCountryListUseCase> {
    private final MiscModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<MiscService> serviceProvider;

    /**
     * The asserts guard against null wiring only under -ea; with assertions off, nulls are
     * accepted and show up at the first get().
     */
    public GetCountryListUseCaseFactory(MiscModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<MiscService> serviceProvider) {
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
    public GetCountryListUseCase get() {
        // Provider calls happen in argument order: executor, post-execution thread, service. A
        // null from the module raises a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideGetCountryListUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut for the constructor that exposes only the Factory type.
     */
    public static Factory<GetCountryListUseCase> create(MiscModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<MiscService> serviceProvider) {
        return new GetCountryListUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, serviceProvider);
    }
}
