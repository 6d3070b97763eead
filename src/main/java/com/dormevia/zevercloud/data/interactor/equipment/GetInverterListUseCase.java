/*
 * Lists inventory items for a user's plant by calling EquipService.getInventory with the ids last
 * given to setParams. The result is an EquipmentList of EquipInventoryItem.
 */
package com.dormevia.zevercloud.data.interactor.equipment;

import com.dormevia.zevercloud.api.EquipService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.entity.device.EquipInventoryItem;
import com.dormevia.zevercloud.response.EquipmentList;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 逆变器列表
 */
public class GetInverterListUseCase extends UseCase<EquipmentList<EquipInventoryItem>> {

    private final EquipService service;
    private String userId;
    private String plantId;

    public GetInverterListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, EquipService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    /**
     * Must come before building; each call overwrites both ids.
     */
    public void setParams(String userId, String plantId) {
        this.userId = userId;
        this.plantId = plantId;
    }

    /**
     * The ids are read now, not when setParams ran, so the latest values always win.
     */
    @Override
    protected Observable<EquipmentList<EquipInventoryItem>> buildUseCase() {
        return service.getInventory(userId, plantId);
    }
}
