/*
 * Holds the user account record that Gson fills from a response: id, name, token, contact details,
 * role and address parts. Every field carries @Expose, so it is read and written even by a Gson
 * built to skip unannotated fields. @SerializedName pins each JSON key to the field's current
 * name. There are no setters, so values come only from deserialization, and a key missing from the
 * JSON leaves its field null.
 */
package com.dormevia.zevercloud.domain.bean.entity.file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dormevia.zevercloud.entity.BaseEntity;

/**
 * 用户信息：api/v2/login 与 api/v2/user/detail 的 data
 */
public class UserInfo extends BaseEntity {

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("userName")
    private String userName;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("company")
    private String company;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("role")
    private String role;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("countryName")
    private String countryName;

    @Expose
    @SerializedName("province")
    private String province;

    @Expose
    @SerializedName("provinceName")
    private String provinceName;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("street")
    private String street;

    public String getUserId() { return userId; }

    public String getUserName() { return userName; }

    public String getToken() { return token; }

    public String getEmail() { return email; }

    public String getCompany() { return company; }

    public String getAvatar() { return avatar; }

    public String getRole() { return role; }

    public String getMobile() { return mobile; }

    public String getCountry() { return country; }

    public String getCountryName() { return countryName; }

    public String getProvince() { return province; }

    public String getProvinceName() { return provinceName; }

    public String getCity() { return city; }

    public String getStreet() { return street; }
}
