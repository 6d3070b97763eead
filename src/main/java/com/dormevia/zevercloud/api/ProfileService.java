package com.dormevia.zevercloud.api;

import com.dormevia.zevercloud.domain.bean.entity.file.FileInfo;

import rx.Observable;

public interface ProfileService {
    Observable<FileInfo> getUserProfile(String user_id);

    Observable<Void> changeUserName(String user_id, String user_name);

    Observable<Void> changeUserName(String user_id, String new_name, String old_name);

    Observable<Void> updateUserAddress(String user_id, String mobile_phone, String address, String postcode, String city, String region);

    Observable<Void> deleteUser(String user_id);
}
