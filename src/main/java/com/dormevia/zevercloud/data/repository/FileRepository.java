package com.dormevia.zevercloud.data.repository;

import com.dormevia.zevercloud.data.net.api.ApiService;
import com.dormevia.zevercloud.api.ProfileService;
import com.dormevia.zevercloud.domain.bean.entity.file.FileInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * User profile calls backed by ApiService. Every result is unwrapped, so a null response or
 * non-200 status becomes an error.
 */
@Singleton
public class FileRepository implements ProfileService {

  @Inject ApiService remoteSource;

  @Inject public FileRepository() {
    super();
  }

  @Override
  public Observable<FileInfo> getUserProfile(String userId) {
    return ResponseHelper.unwrap(remoteSource.getUserDetail(userId));
  }

  @Override
  public Observable<Void> changeUserName(String userId, String username, String email) {
    // Username and email are passed positionally as Strings, so swapping them compiles silently.
    return ResponseHelper.unwrap(remoteSource.changePassword(userId, username, email));
  }

  @Override
  public Observable<Void> updateUserAddress(String userName, String email, String phone, String address, String registno, String sfz) {
    // Six String arguments go in this fixed order. Reordering them is not caught by the compiler.
    return ResponseHelper.unwrap(remoteSource.saveUserDetail(userName, email, phone, address, registno, sfz));
  }

  @Override
  public Observable<Void> deleteUser(String userId) {
    return ResponseHelper.unwrap(remoteSource.forgotPassword(userId));
  }

  @Override
  public Observable<Void> changeUserName(String userName, String phone) {
    return ResponseHelper.unwrap(remoteSource.updateAccount(userName, phone));
  }
}
