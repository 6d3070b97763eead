/*
 * Fetches a plant's ReportSettings by passing the stored user and plant ids to
 * PlantService.getPlantReport.
 */
package com.dormevia.zevercloud.data.interactor.file;

import com.dormevia.zevercloud.api.PlantService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.entity.station.ReportSettings;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 报表设置
 */
public class GetReportSettingsUseCase extends UseCase<ReportSettings> {

    private final PlantService service;
    private String userId;
    private String plantId;

    public GetReportSettingsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlantService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    /**
     * Store the ids before building; each call overwrites both.
     */
    public void setParams(String userId, String plantId) {
        this.userId = userId;
        this.plantId = plantId;
    }

    /**
     * Reads the fields at build time, so the latest setParams values apply, and unset ones are
     * null.
     */
    @Override
    protected Observable<ReportSettings> buildUseCase() {
        return service.getPlantReport(userId, plantId);
    }
}
