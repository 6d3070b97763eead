/*
 * Implements StatsService over ApiService, fetching chart data for a plant: daily, monthly, yearly
 * and total generation, plus the Vpv, Ipv and Pac series for one inverter. Each method forwards to
 * one remote chart call and passes the result through ResponseHelper.unwrap, so callers see the
 * StatisticsData payload or an error.
 */
package com.dormevia.zevercloud.data.repository;

import com.dormevia.zevercloud.data.net.api.ApiService;
import com.dormevia.zevercloud.api.StatsService;
import com.dormevia.zevercloud.entity.chart.ChartPointExtra;
import com.dormevia.zevercloud.entity.chart.ChartPointWide;
import com.dormevia.zevercloud.entity.chart.GenerationRecord;
import com.dormevia.zevercloud.entity.chart.PowerRecord;
import com.dormevia.zevercloud.entity.chart.StatisticsData;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class StationRepository implements StatsService {

  @Inject ApiService remoteSource;

  @Inject public StationRepository() {
    super();
  }

  @Override
  public Observable<StatisticsData<GenerationRecord>> getDailyStats(String userId, String pid, String date) {
    // date is passed as text and not parsed here; its format is whatever getDailyChart accepts.
    return ResponseHelper.unwrap(remoteSource.getDailyChart(userId, pid, date));
  }

  @Override
  public Observable<StatisticsData<GenerationRecord>> getMonthlyStats(String userId, String pid, String date) {
    return ResponseHelper.unwrap(remoteSource.getMonthChart(userId, pid, date));
  }

  @Override
  public Observable<StatisticsData<GenerationRecord>> getYearlyStats(String userId, String pid, String date) {
    return ResponseHelper.unwrap(remoteSource.getYearChart(userId, pid, date));
  }

  @Override
  public Observable<StatisticsData<GenerationRecord>> getTotalStats(String userId, String pid) {
    // The total series takes no date, only userId and pid.
    return ResponseHelper.unwrap(remoteSource.getTotalChart(userId, pid));
  }

  @Override
  public Observable<StatisticsData<ChartPointWide>> getVoltageStats(String userId, String pid, String inverterNo, String date) {
    // All arguments are Strings, so swapping inverterNo and date still compiles. Keep the order
    // the remote call expects.
    return ResponseHelper.unwrap(remoteSource.getVpvChart(userId, pid, inverterNo, date));
  }

  @Override
  public Observable<StatisticsData<ChartPointExtra>> getCurrentStats(String userId, String pid, String inverterNo, String date) {
    // Same argument order as getVoltageStats, but the items are ChartPointExtra rather than
    // ChartPointWide.
    return ResponseHelper.unwrap(remoteSource.getIpvChart(userId, pid, inverterNo, date));
  }

  @Override
  public Observable<StatisticsData<PowerRecord>> getPowerStats(String userId, String pid, String inverterNo, String date) {
    // Pac data comes back as PowerRecord items, a type different from the other two inverter
    // series.
    return ResponseHelper.unwrap(remoteSource.getPacChart(userId, pid, inverterNo, date));
  }
}
