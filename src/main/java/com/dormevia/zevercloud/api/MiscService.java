package com.dormevia.zevercloud.api;

import com.dormevia.zevercloud.domain.bean.entity.file.FileInfo;
import com.dormevia.zevercloud.entity.home.DictItem;
import com.dormevia.zevercloud.entity.home.HomePageEntity;
import com.dormevia.zevercloud.entity.station.StationInfo;
import com.dormevia.zevercloud.response.AppVersionResponse;
import com.dormevia.zevercloud.response.EquipmentList;

import rx.b_2;

public interface MiscService {
    b_2<HomePageEntity> getHomeInfo();

    b_2<AppVersionResponse> getVersionInfo(String packageName);

    b_2<Void> updateUserProfile(String user_id, String profile_photo);

    b_2<FileInfo> getUserAccount(String sn_hdid, String login_account, String login_pwd);

    b_2<StationInfo> getDemoPlant();

    b_2<EquipmentList<DictItem>> getProvinceList(String country_id);

    b_2<EquipmentList<DictItem>> getCountryList();

    b_2<EquipmentList<DictItem>> getTimezoneList();

    b_2<EquipmentList<DictItem>> getCurrencyList();
}
