/*
 * Fetches the device tree for one plant of one user. setParams stores the two ids, and
 * buildUseCase hands them to EquipService.getEquipmentList, which yields an EquipmentList of
 * DeviceTreeNode.
 */
package com.dormevia.zevercloud.data.interactor.equipment;

import com.dormevia.zevercloud.api.EquipService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.entity.device.DeviceTreeNode;
import com.dormevia.zevercloud.response.EquipmentList;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 设备树
 */
public class GetEquipmentListUseCase extends UseCase<EquipmentList<DeviceTreeNode>> {

    private final EquipService service;
    private String userId;
    private String plantId;

    public GetEquipmentListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, EquipService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    /**
     * Call this before building; the values stay in place until the next setParams.
     */
    public void setParams(String userId, String plantId) {
        this.userId = userId;
        this.plantId = plantId;
    }

    /**
     * Reads the ids at build time, so an unset field reaches the service as null.
     */
    @Override
    protected Observable<EquipmentList<DeviceTreeNode>> buildUseCase() {
        return service.getEquipmentList(userId, plantId);
    }
}
