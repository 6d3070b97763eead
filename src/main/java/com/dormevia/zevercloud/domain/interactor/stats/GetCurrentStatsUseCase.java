/*
 * Fetches chart points of type ChartPointExtra for one inverter and date from
 * StatsService.getCurrentStats, run through the UseCase base on the given executor and
 * post-execution thread. loadCharts only stores the four values and starts nothing. It must be
 * called before the observable is built, since buildUseCase reads the fields then.
 */
package com.dormevia.zevercloud.domain.interactor.stats;

import com.dormevia.zevercloud.api.StatsService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.entity.chart.ChartPointExtra;
import com.dormevia.zevercloud.entity.chart.StatisticsData;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 逆变器 Ipv 曲线
 */
public class GetCurrentStatsUseCase extends UseCase<StatisticsData<ChartPointExtra>> {

    private final StatsService service;
    private String plantId;
    private String userId;
    private String inverterNo;
    private String date;

    public GetCurrentStatsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, StatsService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    public void loadCharts(String plantId, String userId, String inverterNo, String date) {
        this.plantId = plantId;
        this.userId = userId;
        this.inverterNo = inverterNo;
        this.date = date;
    }

    @Override
    protected Observable<StatisticsData<ChartPointExtra>> buildUseCase() {
        // loadCharts takes plantId first, but the service receives userId first; keep this order
        // when changing either signature.
        return service.getCurrentStats(userId, plantId, inverterNo, date);
    }
}
