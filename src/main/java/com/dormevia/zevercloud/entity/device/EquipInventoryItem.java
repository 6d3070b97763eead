/*
 * Read-only Gson model of one inverter entry. Each field maps to the JSON key in its
 * @SerializedName and is read through a getter, and the class has no setters or logic.
 */
package com.dormevia.zevercloud.entity.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dormevia.zevercloud.entity.BaseEntity;

/**
 * 逆变器：api/v2/equip/invlist 的列表项，也是设备树中采集器的子节点
 */
public class EquipInventoryItem extends BaseEntity {

    @Expose
    @SerializedName("sn")
    private String sn;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * 0 为离线
     */
    @Expose
    @SerializedName("status")
    private int status;

    /**
     * Numbers arrive as Strings with a separate unit field, so power only has meaning together
     * with powerUnit.
     */
    @Expose
    @SerializedName("power")
    private String power;

    @Expose
    @SerializedName("powerUnit")
    private String powerUnit;

    @Expose
    @SerializedName("etoday")
    private String eToday;

    @Expose
    @SerializedName("etodayUnit")
    private String eTodayUnit;

    @Expose
    @SerializedName("etotal")
    private String eTotal;

    @Expose
    @SerializedName("etotalUnit")
    private String eTotalUnit;

    @Expose
    @SerializedName("error")
    private String error;

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * status is an int, so an entry without that key reads as 0, which the field's comment treats
     * as offline.
     */
    public int getStatus() {
        return status;
    }

    public String getPower() {
        return power;
    }

    public String getPowerUnit() {
        return powerUnit;
    }

    public String getEToday() {
        return eToday;
    }

    public String getETodayUnit() {
        return eTodayUnit;
    }

    public String getETotal() {
        return eTotal;
    }

    public String getETotalUnit() {
        return eTotalUnit;
    }

    public String getError() {
        return error;
    }
}
