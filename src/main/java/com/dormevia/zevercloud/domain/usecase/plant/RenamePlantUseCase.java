/*
 * Renames a plant through PlantService.renamePlant and emits completion only. setParams records
 * the user id, plant id and new name, and buildUseCase passes them to the service in that order,
 * so setParams has to come first.
 */
package com.dormevia.zevercloud.domain.usecase.plant;

import com.dormevia.zevercloud.api.PlantService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 电站改名
 */
public class RenamePlantUseCase extends UseCase<Void> {

    private final PlantService service;
    private String userId;
    private String plantId;
    private String plantName;

    public RenamePlantUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlantService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    /**
     * Overwrites all three values together, since there is no partial update.
     */
    public void setParams(String userId, String plantId, String plantName) {
        this.userId = userId;
        this.plantId = plantId;
        this.plantName = plantName;
    }

    @Override
    protected Observable<Void> buildUseCase() {
        return service.renamePlant(userId, plantId, plantName);
    }
}
