/*
 * Exposes FragmentModule.provideSaveReportSettingsUseCase through Dagger's Factory interface so
 * components can obtain a SaveReportSettingsUseCase. The constructor records the module and the
 * providers for ThreadExecutor, PostExecutionThread and PlantService. get() resolves those
 * providers each time and passes the results to the module, which builds the returned use case.
 */
package com.dormevia.zevercloud.internal.di.provider;

import com.dormevia.zevercloud.api.PlantService;
import com.dormevia.zevercloud.data.interactor.file.SaveReportSettingsUseCase;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.internal.di.module.FragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds SaveReportSettingsUseCase through FragmentModule.provideSaveReportSettingsUseCase. Nothing is cached here; every get() asks the module again.
 */
public final class SaveReportSettingsUseCaseFactory implements Factory<SaveReportSettingsUseCase> {
    private final FragmentModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<PlantService> serviceProvider;

    /**
     * Null arguments are rejected only when assertions are enabled. Otherwise the problem appears
     * later as a NullPointerException thrown from get().
     */
    public SaveReportSettingsUseCaseFactory(FragmentModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<PlantService> serviceProvider) {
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
    public SaveReportSettingsUseCase get() {
        // All three dependencies are fetched anew on every call, in executor, post-execution
        // thread, service order. A null from the module is rejected by checkNotNull with a
        // NullPointerException and this message.
        return Preconditions.checkNotNull(module.provideSaveReportSettingsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor; the Factory return type lets callers ignore the concrete
     * class.
     */
    public static Factory<SaveReportSettingsUseCase> create(FragmentModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<PlantService> serviceProvider) {
        return new SaveReportSettingsUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, serviceProvider);
    }
}
