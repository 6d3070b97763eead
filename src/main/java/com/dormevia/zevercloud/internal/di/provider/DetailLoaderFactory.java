package com.dormevia.zevercloud.internal.di.provider;

import com.dormevia.zevercloud.api.MiscService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.interactor.usecase.DetailLoader;
import com.dormevia.zevercloud.internal.di.module.ActivityModule2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds DetailLoader through ActivityModule2.provideDetailLoader. Nothing is cached here; every get() asks the module again.
 */
public final class DetailLoaderFactory implements Factory<DetailLoader> {
    private final ActivityModule2 module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<MiscService> serviceProvider;

    public DetailLoaderFactory(ActivityModule2 module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<MiscService> serviceProvider) {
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
    public DetailLoader get() {
        return Preconditions.checkNotNull(module.provideDetailLoader(threadExecutorProvider.get(), postExecutionThreadProvider.get(), serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DetailLoader> create(ActivityModule2 module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<MiscService> serviceProvider) {
        return new DetailLoaderFactory(module, threadExecutorProvider, postExecutionThreadProvider, serviceProvider);
    }
}
