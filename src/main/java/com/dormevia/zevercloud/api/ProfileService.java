/*
 * Declares user-profile and password operations as RxJava Observables; only getUserProfile yields
 * data, a UserInfo, and the rest carry completion or error alone.
 */
package com.dormevia.zevercloud.api;

import com.dormevia.zevercloud.domain.bean.entity.file.UserInfo;

import rx.Observable;

public interface ProfileService {
    Observable<UserInfo> getUserProfile(String user_id);

    Observable<Void> resetPasswordByPhone(String account, String new_pwd);

    Observable<Void> changePassword(String user_id, String old_pwd, String new_pwd);

    Observable<Void> updateUserAddress(String user_id, String mobile, String country, String province, String city, String street);

    Observable<Void> forgotPassword(String account);
}
