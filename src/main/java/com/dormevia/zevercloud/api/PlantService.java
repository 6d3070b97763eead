package com.dormevia.zevercloud.api;

import com.dormevia.zevercloud.entity.station.ReportSettings;
import com.dormevia.zevercloud.entity.station.StationInfo;
import com.dormevia.zevercloud.response.EquipmentList;

import rx.Observable;

public interface PlantService {
    Observable<EquipmentList<StationInfo>> getPlantPage(String user_id, int page, int size);

    Observable<StationInfo> getPlantInfo(String user_id, String keyword);

    Observable<Void> updatePlantSettings(String user_id, String equipment_id, String new_name);

    Observable<Void> saveProfile(String user_id, String plant_id, String keyword, String address, String create_date, String ref_no);

    Observable<Void> saveReport(String user_id, String plant_id, String sn_code, String sn_task, String nickname, String description, String installed_power, String lld_used, String pvd_used);

    Observable<Void> saveAllPlantSettings(String user_id, String plant_id, String keyword, String address, String create_date, String ref_no, String km, String co, String tree, String hdid, String sn_code, String sn_task, String nickname, String description, String installed_power, String lld_used);

    Observable<StationInfo> getPlantDetail(String user_id, String plant_id);

    Observable<Void> deletePlant(String user_id, String plant_id);

    Observable<Void> sharePlant(String user_id, String plant_id);

    Observable<Void> renamePlant(String user_id, String plant_id, String name);

    Observable<ReportSettings> getPlantReport(String user_id, String plant_id);
}
