/*
 * Yields GetEquipmentListUseCase objects by combining a thread executor, a post-execution thread
 * and an EquipService, resolved per call from providers, in EquipModule. A null module result is
 * rejected with an exception.
 */
package com.dormevia.zevercloud.internal.di.provider;

import com.dormevia.zevercloud.api.EquipService;
import com.dormevia.zevercloud.data.interactor.equipment.GetEquipmentListUseCase;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.internal.di.module.EquipModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds GetEquipmentListUseCase through EquipModule.provideGetEquipmentListUseCase. Nothing is cached here; every get() asks the module again.
 */
public final class GetEquipmentListUseCaseFactory implements Factory<GetEquipmentListUseCase> {
    private final EquipModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<EquipService> serviceProvider;

    /**
     * Each assert runs only when assertions are enabled; otherwise null arguments are kept and
     * surface as a NullPointerException inside get().
     */
    public GetEquipmentListUseCaseFactory(EquipModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<EquipService> serviceProvider) {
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
    public GetEquipmentListUseCase get() {
        // The order is executor, then post-execution thread, then service, then the module call.
        // If provideGetEquipmentListUseCase returns null, a NullPointerException with the message
        // below is thrown instead of returning null.
        return Preconditions.checkNotNull(module.provideGetEquipmentListUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Wraps the constructor and exposes the instance only as Factory<GetEquipmentListUseCase>.
     */
    public static Factory<GetEquipmentListUseCase> create(EquipModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<EquipService> serviceProvider) {
        return new GetEquipmentListUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, serviceProvider);
    }
}
