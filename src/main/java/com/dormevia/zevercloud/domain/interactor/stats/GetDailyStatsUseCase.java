/*
 * Requests one day's GenerationRecord statistics for a plant from StatsService.getDailyStats, run
 * through the UseCase base on the given executor and post-execution thread. setParams only stores
 * its values and must precede building the observable, because buildUseCase reads them at that
 * moment.
 */
package com.dormevia.zevercloud.domain.interactor.stats;

import com.dormevia.zevercloud.api.StatsService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.entity.chart.GenerationRecord;
import com.dormevia.zevercloud.entity.chart.StatisticsData;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 日发电曲线
 */
public class GetDailyStatsUseCase extends UseCase<StatisticsData<GenerationRecord>> {

    private final StatsService service;
    private String plantId;
    private String userId;
    private String date;

    public GetDailyStatsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, StatsService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    public void setParams(String plantId, String userId, String date) {
        this.plantId = plantId;
        this.userId = userId;
        this.date = date;
    }

    @Override
    protected Observable<StatisticsData<GenerationRecord>> buildUseCase() {
        // setParams takes plantId first, while the service gets userId first; the swap happens
        // here.
        return service.getDailyStats(userId, plantId, date);
    }
}
