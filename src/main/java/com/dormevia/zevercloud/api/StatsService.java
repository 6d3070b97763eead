package com.dormevia.zevercloud.api;

import com.dormevia.zevercloud.entity.chart.ChartPointExtra;
import com.dormevia.zevercloud.entity.chart.ChartPointWide;
import com.dormevia.zevercloud.entity.chart.GenerationRecord;
import com.dormevia.zevercloud.entity.chart.PowerRecord;
import com.dormevia.zevercloud.entity.chart.StatisticsData;

import rx.Observable;

public interface StatsService {
    Observable<StatisticsData<GenerationRecord>> getHourlyStats(String userId, String plantId);

    Observable<StatisticsData<GenerationRecord>> getDailyStats(String user_id, String equipment_id, String sn_code);

    Observable<StatisticsData<ChartPointWide>> getEnergyStats(String user_id, String equipment_id, String sn_code, String sn_task);

    Observable<StatisticsData<GenerationRecord>> getMonthlyStats(String user_id, String equipment_id, String sn_code);

    Observable<StatisticsData<ChartPointExtra>> getPlantPowerStats(String user_id, String equipment_id, String sn_code, String sn_task);

    Observable<StatisticsData<GenerationRecord>> getYearlyStats(String user_id, String equipment_id, String sn_code);

    Observable<StatisticsData<PowerRecord>> getTotalStats(String user_id, String equipment_id, String sn_code, String sn_task);
}
