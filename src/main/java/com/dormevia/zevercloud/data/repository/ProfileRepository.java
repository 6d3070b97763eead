/*
 * Implements PlantService over ApiService for plant listing, details, sharing, renaming, reports
 * and creation. Each method forwards its arguments to one remote call and passes the result
 * through ResponseHelper.unwrap, so callers get the payload on a success status and an error
 * otherwise. Only createPlant does more, packing its sixteen arguments into a field map first.
 * remoteSource is filled by injection after construction and must be set before any call.
 */
package com.dormevia.zevercloud.data.repository;

import com.dormevia.zevercloud.data.net.api.ApiService;
import com.dormevia.zevercloud.api.PlantService;
import com.dormevia.zevercloud.entity.station.ReportSettings;
import com.dormevia.zevercloud.entity.station.StationInfo;
import com.dormevia.zevercloud.response.EquipmentList;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ProfileRepository implements PlantService {

  @Inject ApiService remoteSource;

  @Inject public ProfileRepository() {
    super();
  }

  @Override
  public Observable<EquipmentList<StationInfo>> getPlantPage(String userId, int page, int pageSize) {
    // page and pageSize go through untouched; no range check happens here, so zero or negative
    // values reach the server as given.
    return ResponseHelper.unwrap(remoteSource.getPlantList(userId, page, pageSize));
  }

  @Override
  public Observable<StationInfo> getPlantInfo(String userId, String pid) {
    // getPlantInfo reads from remoteSource.getPlantDetail, while getPlantDetail below reads from
    // remoteSource.getPlantProfile; both yield a StationInfo.
    return ResponseHelper.unwrap(remoteSource.getPlantDetail(userId, pid));
  }

  @Override
  public Observable<StationInfo> getPlantDetail(String userId, String pid) {
    return ResponseHelper.unwrap(remoteSource.getPlantProfile(userId, pid));
  }

  @Override
  public Observable<Void> deletePlant(String userId, String pid) {
    return ResponseHelper.unwrap(remoteSource.deletePlant(userId, pid));
  }

  @Override
  public Observable<Void> createPlantShare(String account, String userId, String pid) {
    return ResponseHelper.unwrap(remoteSource.createPlantShare(account, userId, pid));
  }

  @Override
  public Observable<Void> cancelPlantShare(String userId, String pid) {
    return ResponseHelper.unwrap(remoteSource.cancelPlantShare(userId, pid));
  }

  @Override
  public Observable<Void> renamePlant(String userId, String pid, String name) {
    return ResponseHelper.unwrap(remoteSource.changePlantName(userId, pid, name));
  }

  @Override
  public Observable<ReportSettings> getPlantReport(String userId, String pid) {
    return ResponseHelper.unwrap(remoteSource.getPlantReport(userId, pid));
  }

  @Override
  public Observable<Void> saveProfile(String userId, String pid, String co2xs, String gainxs, String timeZone, String wkey) {
    // co2xs, gainxs, timeZone and wkey follow pid in this order and are sent as Strings with no
    // parsing here.
    return ResponseHelper.unwrap(remoteSource.savePlantProfile(userId, pid, co2xs, gainxs, timeZone, wkey));
  }

  @Override
  public Observable<Void> saveReport(String userId, String pid, String dailyReport, String dailyReportTime, String monthlyReport, String errorReport, String errorReportInterval, String opt, String sendTo) {
    // Seven report settings, all Strings, follow pid positionally, from dailyReport through
    // sendTo.
    return ResponseHelper.unwrap(remoteSource.savePlantReport(userId, pid, dailyReport, dailyReportTime, monthlyReport, errorReport, errorReportInterval, opt, sendTo));
  }

  @Override
  public Observable<Void> createPlant(String userId, String psno, String registno, String name, String totalPower, String startTime, String timeZone, String wkey, String co2xs, String gainxs, String money, String country, String province, String city, String jd, String wd) {
    // All plant fields go to the API as a single key/value map
    Map<String, String> map = new HashMap<>();
    // Keys are sent exactly as written and must match what the server reads. A null argument is
    // put as a null value here and removed below, before the map is sent.
    map.put("userId", userId);
    map.put("psno", psno);
    map.put("registno", registno);
    map.put("name", name);
    map.put("totalPower", totalPower);
    map.put("startTime", startTime);
    map.put("timeZone", timeZone);
    map.put("wkey", wkey);
    // The parameter co2xs is sent under the upper-case key CO2XS, unlike the lower-case gainxs
    // beside it.
    map.put("CO2XS", co2xs);
    map.put("gainxs", gainxs);
    map.put("money", money);
    map.put("country", country);
    map.put("province", province);
    map.put("city", city);
    map.put("jd", jd);
    map.put("wd", wd);
    // HashMap keeps no insertion order, so nothing may rely on the order of the entries.
    // Retrofit rejects a null value in a FieldMap, so empty fields are left out.
    map.values().removeAll(java.util.Collections.singleton(null));
    // Sixteen keys are put; if, say, province and city are null, the removal leaves fourteen
    // entries in the map sent to createPlant.
    return ResponseHelper.unwrap(remoteSource.createPlant(map));
  }
}
