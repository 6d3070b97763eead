/*
 * Loads the demo plant's StationInfo from MiscService.getDemoPlant, run through the UseCase base
 * on the given executor and post-execution thread. No parameters are needed, so it can be executed
 * without any setup call.
 */
package com.dormevia.zevercloud.domain.interactor.usecase;

import com.dormevia.zevercloud.api.MiscService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.entity.station.StationInfo;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 示例电站
 */
public class GetDemoPlantUseCase extends UseCase<StationInfo> {

    private final MiscService service;

    public GetDemoPlantUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    @Override
    protected Observable<StationInfo> buildUseCase() {
        return service.getDemoPlant();
    }
}
