package com.dormevia.zevercloud.api;

import com.dormevia.zevercloud.domain.bean.entity.file.FileInfo;

import rx.b_2;

public interface ProfileService {
    b_2<FileInfo> getUserProfile(String user_id);

    b_2<Void> changeUserName(String user_id, String user_name);

    b_2<Void> changeUserName(String user_id, String new_name, String old_name);

    b_2<Void> updateUserAddress(String user_id, String mobile_phone, String address, String postcode, String city, String region);

    b_2<Void> deleteUser(String user_id);
}
