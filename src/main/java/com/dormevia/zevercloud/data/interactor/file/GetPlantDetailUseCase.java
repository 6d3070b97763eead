/*
 * Loads one plant as a StationInfo. setParams records the user and plant ids, and buildUseCase
 * calls PlantService.getPlantInfo with them.
 */
package com.dormevia.zevercloud.data.interactor.file;

import com.dormevia.zevercloud.api.PlantService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.entity.station.StationInfo;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 电站详情
 */
public class GetPlantDetailUseCase extends UseCase<StationInfo> {

    private final PlantService service;
    private String userId;
    private String plantId;

    public GetPlantDetailUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlantService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    /**
     * Has to come before the Observable is built; otherwise both ids are null.
     */
    public void setParams(String userId, String plantId) {
        this.userId = userId;
        this.plantId = plantId;
    }

    /**
     * SettingsRecordService returns the same StationInfo type but calls getPlantDetail instead of
     * getPlantInfo.
     */
    @Override
    protected Observable<StationInfo> buildUseCase() {
        return service.getPlantInfo(userId, plantId);
    }
}
