/*
 * Implements ProfileService, the user account calls, over ApiService. Each method passes its
 * arguments in the same order to one remote call and hands the result to ResponseHelper.unwrap,
 * which turns a success status into the bare payload and any other status into an error.
 * remoteSource is set by injection after construction and must be set before any method runs.
 */
package com.dormevia.zevercloud.data.repository;

import com.dormevia.zevercloud.data.net.api.ApiService;
import com.dormevia.zevercloud.api.ProfileService;
import com.dormevia.zevercloud.domain.bean.entity.file.UserInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class FileRepository implements ProfileService {

  @Inject ApiService remoteSource;

  @Inject public FileRepository() {
    super();
  }

  @Override
  public Observable<UserInfo> getUserProfile(String userId) {
    return ResponseHelper.unwrap(remoteSource.getUserDetail(userId));
  }

  @Override
  public Observable<Void> changePassword(String userId, String oldPassword, String newPassword) {
    // The passwords are passed positionally as Strings, so swapping them compiles silently.
    return ResponseHelper.unwrap(remoteSource.changePassword(userId, oldPassword, newPassword));
  }

  @Override
  public Observable<Void> updateUserAddress(String userId, String mobile, String country, String province, String city, String street) {
    // The five address fields map positionally onto saveUserDetail, and all are Strings, so their
    // order is the only guard.
    return ResponseHelper.unwrap(remoteSource.saveUserDetail(userId, mobile, country, province, city, street));
  }

  @Override
  public Observable<Void> forgotPassword(String account) {
    return ResponseHelper.unwrap(remoteSource.forgotPassword(account));
  }

  @Override
  public Observable<Void> resetPasswordByPhone(String account, String newPassword) {
    return ResponseHelper.unwrap(remoteSource.resetPasswordByPhone(account, newPassword));
  }
}
