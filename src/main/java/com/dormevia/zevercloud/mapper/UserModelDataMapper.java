package com.dormevia.zevercloud.mapper;

import com.dormevia.zevercloud.domain.bean.entity.file.UserInfo;
import com.dormevia.zevercloud.internal.di.PerActivity;
import com.dormevia.zevercloud.model.UserModel;

import javax.inject.Inject;

@PerActivity
public class UserModelDataMapper {

    /**
     * Lets Dagger build this mapper through UserModelDataMapper_Factory.
     */
    @Inject
    public UserModelDataMapper() {
    }

    /**
     * Transform a {@link UserInfo} into an {@link UserModel}.
     *
     * @param data Object to be transformed.
     * @return the transformed {@link UserModel}.
     * @throws IllegalArgumentException if data is null.
     */
    public UserModel transform(UserInfo data) {
        if (data == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        // All fields are copied one to one, token included. Null field values pass through as
        // null.
        UserModel user = new UserModel();
        user.setUserId(data.getUserId());
        user.setUserName(data.getUserName());
        user.setMobile(data.getMobile());
        user.setEmail(data.getEmail());
        user.setCountry(data.getCountry());
        user.setCountryName(data.getCountryName());
        user.setProvince(data.getProvince());
        user.setProvinceName(data.getProvinceName());
        user.setCity(data.getCity());
        user.setStreet(data.getStreet());
        user.setCompany(data.getCompany());
        user.setAvatar(data.getAvatar());
        user.setRole(data.getRole());
        user.setToken(data.getToken());

        return user;
    }

}
