/*
 * Implements AuthService by forwarding each call to the injected DeviceApi and returning its
 * Observable as is, without the ResponseHelper status check that the other repositories here use.
 */
package com.dormevia.zevercloud.data.repository;

import com.dormevia.zevercloud.data.net.api.DeviceApi;
import com.dormevia.zevercloud.api.AuthService;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class AccountRepository implements AuthService {

  @Inject DeviceApi remoteSource;

  @Inject public AccountRepository() {
    super();
  }

  @Override
  public Observable<String> getWifiInfo() {
    // The only argument is the current time in milliseconds as decimal text, so calls made in
    // different milliseconds send different values.
    return remoteSource.getWifiInfo(String.valueOf(System.currentTimeMillis()));
  }

  @Override
  public Observable<Void> setSoftApConfig(String newSSID, String newPassword) {
    return remoteSource.setSoftApConfig(newSSID, newPassword);
  }

  @Override
  public Observable<Void> setWifiPassword(String ssid, String password) {
    return remoteSource.setWifiPassword(ssid, password);
  }
}
