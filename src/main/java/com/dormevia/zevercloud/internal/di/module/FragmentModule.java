/*
 * Dagger module for objects backed by PlantService, including SettingsRecordService, which is
 * built the same way as the use cases. Every method takes a ThreadExecutor, a PostExecutionThread
 * and a PlantService and passes them unchanged, in that order, to a new instance. The module has
 * no fields, so the objects it builds share only the executor, thread and service that Dagger
 * injects. How many instances exist is set by the @PerActivity annotation and the component that
 * installs this module, not by this code.
 */
package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.api.PlantService;
import com.dormevia.zevercloud.data.interactor.file.GetPlantDetailUseCase;
import com.dormevia.zevercloud.data.interactor.file.SavePlantProfileUseCase;
import com.dormevia.zevercloud.data.interactor.file.SaveReportSettingsUseCase;
import com.dormevia.zevercloud.data.interactor.file.GetReportSettingsUseCase;
import com.dormevia.zevercloud.data.interactor.plant.DeletePlantUseCase;
import com.dormevia.zevercloud.data.interactor.plant.GetPlantListUseCase;
import com.dormevia.zevercloud.data.interactor.plant.CreatePlantUseCase;
import com.dormevia.zevercloud.data.interactor.plant.SettingsRecordService;
import com.dormevia.zevercloud.data.interactor.plant.CancelPlantShareUseCase;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.usecase.plant.RenamePlantUseCase;
import com.dormevia.zevercloud.domain.usecase.plant.SharePlantUseCase;
import com.dormevia.zevercloud.internal.di.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * PlantService 用例
 */
@Module
public class FragmentModule {

    /**
     * Return types are the binding keys, so each type may be provided only once across the modules
     * a component installs.
     */
    @Provides
    @PerActivity
    public GetPlantListUseCase provideGetPlantListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlantService service) {
        return new GetPlantListUseCase(threadExecutor, postExecutionThread, service);
    }

    /**
     * The methods are independent of each other. Dagger invokes one only when its return type is
     * requested, so their order means nothing.
     */
    @Provides
    @PerActivity
    public DeletePlantUseCase provideDeletePlantUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlantService service) {
        return new DeletePlantUseCase(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public CancelPlantShareUseCase provideCancelPlantShareUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlantService service) {
        return new CancelPlantShareUseCase(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public GetPlantDetailUseCase provideGetPlantDetailUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlantService service) {
        return new GetPlantDetailUseCase(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public SavePlantProfileUseCase provideSavePlantProfileUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlantService service) {
        return new SavePlantProfileUseCase(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public CreatePlantUseCase provideCreatePlantUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlantService service) {
        return new CreatePlantUseCase(threadExecutor, postExecutionThread, service);
    }

    /**
     * SharePlantUseCase and RenamePlantUseCase come from the domain package and the rest from the
     * data package, but all take the same constructor arguments.
     */
    @Provides
    @PerActivity
    public SharePlantUseCase provideSharePlantUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlantService service) {
        return new SharePlantUseCase(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public GetReportSettingsUseCase provideGetReportSettingsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlantService service) {
        return new GetReportSettingsUseCase(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public SaveReportSettingsUseCase provideSaveReportSettingsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlantService service) {
        return new SaveReportSettingsUseCase(threadExecutor, postExecutionThread, service);
    }

    /**
     * SettingsRecordService takes the same three arguments as the use cases, so it is injected the
     * same way.
     */
    @Provides
    @PerActivity
    public SettingsRecordService provideSettingsRecordService(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlantService service) {
        return new SettingsRecordService(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public RenamePlantUseCase provideRenamePlantUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlantService service) {
        return new RenamePlantUseCase(threadExecutor, postExecutionThread, service);
    }
}
