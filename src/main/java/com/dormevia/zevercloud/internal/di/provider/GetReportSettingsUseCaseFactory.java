/*
 * Bridges FragmentModule.provideGetReportSettingsUseCase into Dagger's Factory interface so a
 * component can request a GetReportSettingsUseCase on demand. The module and three providers are
 * fixed at construction. Each get() draws a ThreadExecutor, a PostExecutionThread and a
 * PlantService from them and passes all three to the module.
 */
package com.dormevia.zevercloud.internal.di.provider;

import com.dormevia.zevercloud.api.PlantService;
import com.dormevia.zevercloud.data.interactor.file.GetReportSettingsUseCase;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.internal.di.module.FragmentModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds GetReportSettingsUseCase through FragmentModule.provideGetReportSettingsUseCase. Nothing is cached here; every get() asks the module again.
 */
public final class GetReportSettingsUseCaseFactory implements Factory<GetReportSettingsUseCase> {
    private final FragmentModule module;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;
    private final Provider<PlantService> serviceProvider;

    /**
     * The asserts check for null only when the JVM runs with assertions enabled. Without them a
     * null argument is kept and fails later as a NullPointerException inside get().
     */
    public GetReportSettingsUseCaseFactory(FragmentModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<PlantService> serviceProvider) {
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
    public GetReportSettingsUseCase get() {
        // Java evaluates the three provider calls left to right before the module runs. A null
        // result makes checkNotNull throw a NullPointerException with this message, so callers
        // never receive null.
        return Preconditions.checkNotNull(module.provideGetReportSettingsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor, but typed as Factory so callers depend only on the
     * interface.
     */
    public static Factory<GetReportSettingsUseCase> create(FragmentModule module, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<PlantService> serviceProvider) {
        return new GetReportSettingsUseCaseFactory(module, threadExecutorProvider, postExecutionThreadProvider, serviceProvider);
    }
}
