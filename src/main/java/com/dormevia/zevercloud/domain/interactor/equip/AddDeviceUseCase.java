/*
 * Adds a device to a plant through EquipService.saveEquipment, run through the UseCase base with
 * the given executor and post-execution thread. Call setParams first: buildUseCase reads the four
 * fields when it runs, and any left unset go to the service as null.
 */
package com.dormevia.zevercloud.domain.interactor.equip;

import com.dormevia.zevercloud.api.EquipService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 添加设备
 */
public class AddDeviceUseCase extends UseCase<Void> {

    private final EquipService service;
    private String userId;
    private String plantId;
    private String serialNumber;
    private String registerKey;

    public AddDeviceUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, EquipService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    /**
     * Overwrites all four values, so a reused instance sends whatever the last call set.
     */
    public void setParams(String userId, String plantId, String serialNumber, String registerKey) {
        this.userId = userId;
        this.plantId = plantId;
        this.serialNumber = serialNumber;
        this.registerKey = registerKey;
    }

    @Override
    protected Observable<Void> buildUseCase() {
        return service.saveEquipment(userId, plantId, serialNumber, registerKey);
    }
}
