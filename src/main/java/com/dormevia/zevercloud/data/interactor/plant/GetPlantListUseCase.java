/*
 * Fetches one page of a user's plants. setParams picks the user and the page, and buildUseCase
 * asks PlantService.getPlantPage for that page at PAGE_SIZE entries.
 */
package com.dormevia.zevercloud.data.interactor.plant;

import com.dormevia.zevercloud.api.PlantService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.entity.station.StationInfo;
import com.dormevia.zevercloud.response.EquipmentList;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 电站分页列表
 */
public class GetPlantListUseCase extends UseCase<EquipmentList<StationInfo>> {

    /**
     * Fixed page size. For example, setParams(userId, 3) leads to getPlantPage(userId, 3, 10).
     */
    private static final int PAGE_SIZE = 10;

    private final PlantService service;
    private String userId;
    /**
     * Defaults to 0 if setParams was never called.
     */
    private int page;

    public GetPlantListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlantService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    public void setParams(String userId, int page) {
        this.userId = userId;
        this.page = page;
    }

    @Override
    protected Observable<EquipmentList<StationInfo>> buildUseCase() {
        return service.getPlantPage(userId, page, PAGE_SIZE);
    }
}
