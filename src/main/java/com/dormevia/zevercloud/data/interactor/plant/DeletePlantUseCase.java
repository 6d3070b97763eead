/*
 * Deletes a plant by passing the stored user and plant ids to PlantService.deletePlant. The
 * Observable emits Void.
 */
package com.dormevia.zevercloud.data.interactor.plant;

import com.dormevia.zevercloud.api.PlantService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 删除电站
 */
public class DeletePlantUseCase extends UseCase<Void> {

    private final PlantService service;
    private String userId;
    private String plantId;

    public DeletePlantUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlantService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    /**
     * Must be called before building; otherwise both ids reach the service as null.
     */
    public void setParams(String userId, String plantId) {
        this.userId = userId;
        this.plantId = plantId;
    }

    @Override
    protected Observable<Void> buildUseCase() {
        return service.deletePlant(userId, plantId);
    }
}
