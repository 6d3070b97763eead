/*
 * Implements MiscService over ApiService: home page, demo plant, login, sign-up, the country,
 * province, timezone and currency lists, and the app version check. Most methods pass through
 * ResponseHelper.unwrap, which yields the payload on success and an error otherwise.
 * getVersionInfo does the same check inline and, on success, emits the whole AppVersionResponse
 * rather than a payload.
 */
package com.dormevia.zevercloud.data.repository;

import com.dormevia.zevercloud.data.exception.PageNotFoundException;
import com.dormevia.zevercloud.data.exception.ResponseException;
import com.dormevia.zevercloud.data.net.api.ApiService;
import com.dormevia.zevercloud.api.MiscService;
import com.dormevia.zevercloud.entity.home.DictItem;
import com.dormevia.zevercloud.entity.home.HomePageEntity;
import com.dormevia.zevercloud.entity.station.StationInfo;
import com.dormevia.zevercloud.domain.bean.entity.file.UserInfo;
import com.dormevia.zevercloud.response.ApiResponse;
import com.dormevia.zevercloud.response.AppVersionResponse;
import com.dormevia.zevercloud.response.EquipmentList;
import com.tc.library.logger.Logger;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;

@Singleton
public class RecordRepository implements MiscService {

  @Inject ApiService remoteSource;

  @Inject public RecordRepository() {
    super();
  }

  @Override
  public Observable<AppVersionResponse> getVersionInfo(String type) {
    // flatMap lets each response become either one item or an error within the same stream.
    return remoteSource.getVersion(type).flatMap(new Func1<AppVersionResponse, Observable<AppVersionResponse>>() {
      @Override
      public Observable<AppVersionResponse> call(AppVersionResponse response) {
        if (response == null) {
          // A null response is reported as PageNotFoundException, matching
          // ResponseHelper.checkResponse.
          return Observable.error(new PageNotFoundException());
        } else if (response.getStatusCode() == ResponseException.RESP_CODE_SUCCESS) {
          return Observable.just(response);
        } else {
          Logger.error(response.getStatusMsg());
          // Copy the status into an ApiResponse so the error carries it
          ApiResponse errorResponse = new ApiResponse();
          errorResponse.setStatusCode(response.getStatusCode());
          errorResponse.setStatusMsg(response.getStatusMsg());
          errorResponse.setTime(response.getTime());
          // The copy gets an empty string as data, since only the status code, message and time
          // come from the version response.
          errorResponse.setData("");
          // ResponseException takes an ApiResponse, so the error seen downstream has the same form
          // as one raised by ResponseHelper.
          return Observable.error(new ResponseException(errorResponse));
        }
      }
    });
  }

  @Override
  public Observable<HomePageEntity> getHomeInfo() {
    return ResponseHelper.unwrap(remoteSource.getHomepage());
  }

  @Override
  public Observable<StationInfo> getDemoPlant() {
    return ResponseHelper.unwrap(remoteSource.getDemoPlant());
  }

  @Override
  public Observable<UserInfo> login(String account, String password, String deviceId) {
    // account, password and deviceId go positionally; on success the stream emits the UserInfo
    // payload.
    return ResponseHelper.unwrap(remoteSource.login(account, password, deviceId));
  }

  @Override
  public Observable<Void> signUp(String account, String password) {
    return ResponseHelper.unwrap(remoteSource.signUp(account, password));
  }

  @Override
  public Observable<EquipmentList<DictItem>> getCountryList() {
    return ResponseHelper.unwrap(remoteSource.getCountries());
  }

  @Override
  public Observable<EquipmentList<DictItem>> getProvinceList(String countryCode) {
    // countryCode passes through unchanged; the province list is whatever the server returns for
    // it.
    return ResponseHelper.unwrap(remoteSource.getProvinces(countryCode));
  }

  @Override
  public Observable<EquipmentList<DictItem>> getTimezoneList() {
    return ResponseHelper.unwrap(remoteSource.getTimezones());
  }

  @Override
  public Observable<EquipmentList<DictItem>> getCurrencyList() {
    return ResponseHelper.unwrap(remoteSource.getCurrencies());
  }
}
