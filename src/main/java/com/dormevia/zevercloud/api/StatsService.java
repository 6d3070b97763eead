package com.dormevia.zevercloud.api;

import com.dormevia.zevercloud.entity.chart.ChartPointExtra;
import com.dormevia.zevercloud.entity.chart.ChartPointWide;
import com.dormevia.zevercloud.entity.chart.GenerationRecord;
import com.dormevia.zevercloud.entity.chart.PowerRecord;
import com.dormevia.zevercloud.entity.chart.StatisticsData;

import rx.b_2;

public interface StatsService {
    b_2<StatisticsData<GenerationRecord>> getHourlyStats(String userId, String plantId);

    b_2<StatisticsData<GenerationRecord>> getDailyStats(String user_id, String equipment_id, String sn_code);

    b_2<StatisticsData<ChartPointWide>> getEnergyStats(String user_id, String equipment_id, String sn_code, String sn_task);

    b_2<StatisticsData<GenerationRecord>> getMonthlyStats(String user_id, String equipment_id, String sn_code);

    b_2<StatisticsData<ChartPointExtra>> getPlantPowerStats(String user_id, String equipment_id, String sn_code, String sn_task);

    b_2<StatisticsData<GenerationRecord>> getYearlyStats(String user_id, String equipment_id, String sn_code);

    b_2<StatisticsData<PowerRecord>> getTotalStats(String user_id, String equipment_id, String sn_code, String sn_task);
}
