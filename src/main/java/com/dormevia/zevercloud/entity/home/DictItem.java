/*
 * Gson model of a dictionary entry with code, name and value, all Strings mapped by
 * @SerializedName and read through getters. GetProvinceListUseCase returns a list of these.
 */
package com.dormevia.zevercloud.entity.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dormevia.zevercloud.entity.BaseEntity;

/**
 * 字典项：国家、省份、时区、货币
 */
public class DictItem extends BaseEntity {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("value")
    private String value;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
