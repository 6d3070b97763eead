/*
 * Mutable bean of string fields for the logged-in user, read and written whole by UserManager
 * through Gson. Gson works on the fields directly, so every field here is stored and restored,
 * including those that have only a setter.
 */
package com.dormevia.zevercloud.model;

/**
 * 登录用户，由 UserManager 保存
 */
public class UserModel {

    /**
     * Every field may be null, both when it was never set and when the saved JSON lacks its key.
     */
    private String userId;
    private String userName;
    // 登录时的密钥
    private String loginKey;
    /**
     * Gson uses the field names as JSON keys, so renaming a field here means users saved earlier
     * come back with that field null.
     */
    private String token;
    private String password;
    private String email;
    private String company;
    private String avatar;
    private String role;
    private String mobile;
    private String country;
    private String countryName;
    private String province;
    private String provinceName;
    private String city;
    private String street;

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    /**
     * 登录时保存的密钥
     */
    public void setLoginKey(String loginKey) { this.loginKey = loginKey; }

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }

    /**
     * A setter without a matching getter still matters, because saveUser serializes the whole
     * object, this value included.
     */
    public void setPassword(String password) { this.password = password; }

    public void setEmail(String email) { this.email = email; }

    public void setCompany(String company) { this.company = company; }

    public void setAvatar(String avatar) { this.avatar = avatar; }

    public void setRole(String role) { this.role = role; }

    public String getMobile() { return mobile; }

    public void setMobile(String mobile) { this.mobile = mobile; }

    public String getCountry() { return country; }

    public void setCountry(String country) { this.country = country; }

    public String getCountryName() { return countryName; }

    public void setCountryName(String countryName) { this.countryName = countryName; }

    public String getProvince() { return province; }

    public void setProvince(String province) { this.province = province; }

    public String getProvinceName() { return provinceName; }

    public void setProvinceName(String provinceName) { this.provinceName = provinceName; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getStreet() { return street; }

    public void setStreet(String street) { this.street = street; }
}
