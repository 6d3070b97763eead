/*
 * Renames an inverter of a plant through EquipService.renameEquipment, driven by the UseCase base
 * with the given executor and post-execution thread. setParams must run first: buildUseCase reads
 * userId, plantId, inverterNo and name when it is called, so fields left unset go out as null.
 */
package com.dormevia.zevercloud.domain.interactor.equip;

import com.dormevia.zevercloud.api.EquipService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 逆变器改名
 */
public class RenameInverterUseCase extends UseCase<Void> {

    private final EquipService service;
    private String userId;
    private String plantId;
    private String inverterNo;
    private String name;

    public RenameInverterUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, EquipService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    /**
     * Each call replaces all four values of the previous request.
     */
    public void setParams(String userId, String plantId, String inverterNo, String name) {
        this.userId = userId;
        this.plantId = plantId;
        this.inverterNo = inverterNo;
        this.name = name;
    }

    @Override
    protected Observable<Void> buildUseCase() {
        return service.renameEquipment(userId, plantId, inverterNo, name);
    }
}
