/*
 * Declares account, app-version, demo-plant and lookup-list operations as RxJava Observables. The
 * four lookup lists all return DictItem entries inside EquipmentList, and only getProvinceList
 * takes an argument, a country_id.
 */
package com.dormevia.zevercloud.api;

import com.dormevia.zevercloud.domain.bean.entity.file.UserInfo;
import com.dormevia.zevercloud.entity.home.DictItem;
import com.dormevia.zevercloud.entity.home.HomePageEntity;
import com.dormevia.zevercloud.entity.station.StationInfo;
import com.dormevia.zevercloud.response.AppVersionResponse;
import com.dormevia.zevercloud.response.EquipmentList;

import rx.Observable;

public interface MiscService {
    Observable<HomePageEntity> getHomeInfo();

    Observable<AppVersionResponse> getVersionInfo(String packageName);

    Observable<Void> signUp(String account, String password);

    /**
     * login sends a device_id along with the credentials and yields the UserInfo payload directly,
     * unwrapped.
     */
    Observable<UserInfo> login(String account, String password, String device_id);

    Observable<StationInfo> getDemoPlant();

    Observable<EquipmentList<DictItem>> getProvinceList(String country_id);

    Observable<EquipmentList<DictItem>> getCountryList();

    Observable<EquipmentList<DictItem>> getTimezoneList();

    Observable<EquipmentList<DictItem>> getCurrencyList();
}
