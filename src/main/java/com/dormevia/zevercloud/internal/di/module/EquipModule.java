/*
 * Dagger module that builds each EquipService-backed use case from the same three inputs: a
 * ThreadExecutor, a PostExecutionThread and the EquipService. Every method constructs a new object
 * with those arguments in that order and keeps no state of its own. How many instances exist
 * depends on how Dagger calls these methods, which the @PerActivity annotation and the installing
 * component decide.
 */
package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.api.EquipService;
import com.dormevia.zevercloud.data.interactor.equipment.GetEquipmentListUseCase;
import com.dormevia.zevercloud.data.interactor.equipment.GetEquipEventsUseCase;
import com.dormevia.zevercloud.data.interactor.equipment.GetInverterListUseCase;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.interactor.equip.AddDeviceUseCase;
import com.dormevia.zevercloud.domain.interactor.equip.DeleteDeviceUseCase;
import com.dormevia.zevercloud.domain.interactor.equip.RenameInverterUseCase;
import com.dormevia.zevercloud.internal.di.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * EquipService 用例
 */
@Module
public class EquipModule {

    /**
     * Each method's return type is its binding key. A second method with the same return type
     * would give Dagger two bindings for one type, and Dagger rejects that at compile time.
     */
    @Provides
    @PerActivity
    public AddDeviceUseCase provideAddDeviceUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, EquipService service) {
        return new AddDeviceUseCase(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public DeleteDeviceUseCase provideDeleteDeviceUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, EquipService service) {
        return new DeleteDeviceUseCase(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public GetEquipEventsUseCase provideGetEquipEventsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, EquipService service) {
        return new GetEquipEventsUseCase(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public GetEquipmentListUseCase provideGetEquipmentListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, EquipService service) {
        return new GetEquipmentListUseCase(threadExecutor, postExecutionThread, service);
    }

    /**
     * Declaration order has no effect on construction. Dagger calls a method only when its return
     * type is requested.
     */
    @Provides
    @PerActivity
    public GetInverterListUseCase provideGetInverterListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, EquipService service) {
        return new GetInverterListUseCase(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public RenameInverterUseCase provideRenameInverterUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, EquipService service) {
        return new RenameInverterUseCase(threadExecutor, postExecutionThread, service);
    }
}
