/*
 * Declares chart-statistics queries as RxJava Observables, each returning StatisticsData of a
 * record type. The daily, monthly and yearly queries take a date string, while the voltage,
 * current and power queries also take inverter_no.
 */
package com.dormevia.zevercloud.api;

import com.dormevia.zevercloud.entity.chart.ChartPointExtra;
import com.dormevia.zevercloud.entity.chart.ChartPointWide;
import com.dormevia.zevercloud.entity.chart.GenerationRecord;
import com.dormevia.zevercloud.entity.chart.PowerRecord;
import com.dormevia.zevercloud.entity.chart.StatisticsData;

import rx.Observable;

public interface StatsService {
    /**
     * Total stats need no date, and their record type is the same GenerationRecord used by the
     * daily, monthly and yearly queries.
     */
    Observable<StatisticsData<GenerationRecord>> getTotalStats(String userId, String plantId);

    Observable<StatisticsData<GenerationRecord>> getDailyStats(String user_id, String plant_id, String date);

    Observable<StatisticsData<ChartPointWide>> getVoltageStats(String user_id, String plant_id, String inverter_no, String date);

    Observable<StatisticsData<GenerationRecord>> getMonthlyStats(String user_id, String plant_id, String date);

    Observable<StatisticsData<ChartPointExtra>> getCurrentStats(String user_id, String plant_id, String inverter_no, String date);

    Observable<StatisticsData<GenerationRecord>> getYearlyStats(String user_id, String plant_id, String date);

    Observable<StatisticsData<PowerRecord>> getPowerStats(String user_id, String plant_id, String inverter_no, String date);
}
