/*
 * Saves report settings for a plant. setParams captures nine strings, and buildUseCase passes them
 * in the same order to PlantService.saveReport, whose Observable emits Void.
 */
package com.dormevia.zevercloud.data.interactor.file;

import com.dormevia.zevercloud.api.PlantService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 保存报表设置
 */
public class SaveReportSettingsUseCase extends UseCase<Void> {

    private final PlantService service;
    private String userId;
    private String plantId;
    private String dailyReport;
    private String dailyReportTime;
    private String monthlyReport;
    private String errorReport;
    private String errorReportInterval;
    private String option;
    private String sendTo;

    public SaveReportSettingsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlantService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    /**
     * Every value, the report flags included, is a String, and none is checked or converted here.
     * Since all parameters share one type, swapping two of them at a call site still compiles but
     * sends the wrong values. Keep callers aligned with the order dailyReport, dailyReportTime,
     * monthlyReport, errorReport, errorReportInterval, option, sendTo.
     */
    public void setParams(String userId, String plantId, String dailyReport, String dailyReportTime, String monthlyReport, String errorReport, String errorReportInterval, String option, String sendTo) {
        this.userId = userId;
        this.plantId = plantId;
        this.dailyReport = dailyReport;
        this.dailyReportTime = dailyReportTime;
        this.monthlyReport = monthlyReport;
        this.errorReport = errorReport;
        this.errorReportInterval = errorReportInterval;
        this.option = option;
        this.sendTo = sendTo;
    }

    /**
     * Fields are read when this runs; any not set through setParams reaches the service as null.
     */
    @Override
    protected Observable<Void> buildUseCase() {
        return service.saveReport(userId, plantId, dailyReport, dailyReportTime, monthlyReport, errorReport, errorReportInterval, option, sendTo);
    }
}
