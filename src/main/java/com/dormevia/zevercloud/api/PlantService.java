/*
 * Declares plant operations as RxJava Observables: paged listing, detail and report reads,
 * creation, sharing, renaming and deletion. Every call takes user_id, and the write operations
 * return Void, which signals only completion or error.
 */
package com.dormevia.zevercloud.api;

import com.dormevia.zevercloud.entity.station.ReportSettings;
import com.dormevia.zevercloud.entity.station.StationInfo;
import com.dormevia.zevercloud.response.EquipmentList;

import rx.Observable;

public interface PlantService {
    /**
     * page and size select one slice of the plant list, which arrives as an EquipmentList of
     * StationInfo.
     */
    Observable<EquipmentList<StationInfo>> getPlantPage(String user_id, int page, int size);

    Observable<StationInfo> getPlantInfo(String user_id, String plant_id);

    Observable<Void> createPlantShare(String account, String user_id, String plant_id);

    Observable<Void> saveProfile(String user_id, String plant_id, String co2xs, String gainxs, String time_zone, String wkey);

    Observable<Void> saveReport(String user_id, String plant_id, String daily_report, String daily_report_time, String monthly_report, String error_report, String error_report_interval, String opt, String send_to);

    /**
     * Every value is a String, numeric ones such as total_power included, so the caller formats
     * numbers and times into text before calling.
     */
    Observable<Void> createPlant(String user_id, String psno, String registno, String name, String total_power, String start_time, String time_zone, String wkey, String co2xs, String gainxs, String money, String country, String province, String city, String jd, String wd);

    Observable<StationInfo> getPlantDetail(String user_id, String plant_id);

    Observable<Void> deletePlant(String user_id, String plant_id);

    Observable<Void> cancelPlantShare(String user_id, String plant_id);

    Observable<Void> renamePlant(String user_id, String plant_id, String name);

    Observable<ReportSettings> getPlantReport(String user_id, String plant_id);
}
