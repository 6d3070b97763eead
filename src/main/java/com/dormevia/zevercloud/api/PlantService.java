package com.dormevia.zevercloud.api;

import com.dormevia.zevercloud.entity.station.ReportSettings;
import com.dormevia.zevercloud.entity.station.StationInfo;
import com.dormevia.zevercloud.response.EquipmentList;

import rx.b_2;

public interface PlantService {
    b_2<EquipmentList<StationInfo>> getPlantPage(String user_id, int page, int size);

    b_2<StationInfo> getPlantInfo(String user_id, String keyword);

    b_2<Void> updatePlantSettings(String user_id, String equipment_id, String new_name);

    b_2<Void> saveProfile(String user_id, String plant_id, String keyword, String address, String create_date, String ref_no);

    b_2<Void> saveReport(String user_id, String plant_id, String sn_code, String sn_task, String nickname, String description, String installed_power, String lld_used, String pvd_used);

    b_2<Void> saveAllPlantSettings(String user_id, String plant_id, String keyword, String address, String create_date, String ref_no, String km, String co, String tree, String hdid, String sn_code, String sn_task, String nickname, String description, String installed_power, String lld_used);

    b_2<StationInfo> getPlantDetail(String user_id, String plant_id);

    b_2<Void> deletePlant(String user_id, String plant_id, String sn_code);

    b_2<Void> sharePlant(String user_id, String plant_id);

    b_2<Void> renamePlant(String user_id, String plant_id);

    b_2<ReportSettings> getPlantReport(String user_id, String plant_id);
}
