/*
 * Holds one station's summary as Gson reads it from JSON, from identity and status through energy
 * and power figures to location and account values. Most quantities are strings, each paired with
 * a separate unit string, so the two must be shown or converted together. No setters exist, so
 * fields change only through deserialization.
 */
package com.dormevia.zevercloud.entity.station;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dormevia.zevercloud.entity.BaseEntity;

public class StationInfo extends BaseEntity {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("iconURL")
    private String iconUrl;

    /**
     * status, isProfile, isReport and roleId are ints, so each one becomes 0 when its key is
     * missing.
     */
    @Expose
    @SerializedName("status")
    private int status;

    /**
     * etoday, emonth and etotal each carry their unit in the matching Unit field; for example,
     * etoday "3" with etodayUnit "u" reads as 3 u, and the number alone is incomplete.
     */
    @Expose
    @SerializedName("etoday")
    private String etoday;

    @Expose
    @SerializedName("etodayUnit")
    private String etodayUnit;

    @Expose
    @SerializedName("emonth")
    private String emonth;

    @Expose
    @SerializedName("emonthUnit")
    private String emonthUnit;

    @Expose
    @SerializedName("etotal")
    private String etotal;

    @Expose
    @SerializedName("etotalUnit")
    private String etotalUnit;

    /**
     * jd and wd stay strings and are used as they stand.
     */
    @Expose
    @SerializedName("jd")
    private String jd;

    @Expose
    @SerializedName("wd")
    private String wd;

    @Expose
    @SerializedName("power")
    private String power;

    @Expose
    @SerializedName("powerUnit")
    private String powerUnit;

    /**
     * inval follows the same pattern as the energy fields, with its unit held in invalUnit.
     */
    @Expose
    @SerializedName("inval")
    private String inval;

    @Expose
    @SerializedName("invalUnit")
    private String invalUnit;

    @Expose
    @SerializedName("isprofile")
    private int isProfile;

    @Expose
    @SerializedName("isreport")
    private int isReport;

    /**
     * The upper-case key CO2XS maps to the field co2Xs only through this annotation.
     */
    @Expose
    @SerializedName("CO2XS")
    private String co2Xs;

    @Expose
    @SerializedName("gainxs")
    private String gainxs;

    @Expose
    @SerializedName("money")
    private String money;

    @Expose
    @SerializedName("timeZone")
    private String timeZone;

    @Expose
    @SerializedName("context")
    private String context;

    @Expose
    @SerializedName("wkey")
    private String wkey;

    @Expose
    @SerializedName("roleId")
    private int roleId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getEtoday() {
        return etoday;
    }

    public String getEtodayUnit() {
        return etodayUnit;
    }

    public String getEmonth() {
        return emonth;
    }

    public String getEmonthUnit() {
        return emonthUnit;
    }

    public String getEtotal() {
        return etotal;
    }

    public String getEtotalUnit() {
        return etotalUnit;
    }

    public String getJd() {
        return jd;
    }

    public String getWd() {
        return wd;
    }

    public String getPower() {
        return power;
    }

    public String getPowerUnit() {
        return powerUnit;
    }

    public String getInval() {
        return inval;
    }

    public String getInvalUnit() {
        return invalUnit;
    }

    public int getIsProfile() {
        return isProfile;
    }

    public int getIsReport() {
        return isReport;
    }

    public String getCo2Xs() {
        return co2Xs;
    }

    public String getGainxs() {
        return gainxs;
    }

    public String getMoney() {
        return money;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getContext() {
        return context;
    }

    public String getWkey() {
        return wkey;
    }

    public int getRoleId() {
        return roleId;
    }
}
