/*
 * Holds four home page totals read by Gson: ETotal and Co2Total, each paired with a unit string
 * kept in a separate field. All four stay strings and have no setters.
 */
package com.dormevia.zevercloud.entity.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dormevia.zevercloud.entity.BaseEntity;

public class HomePageEntity extends BaseEntity {

    @Expose
    @SerializedName("ETotal")
    private String eTotal;

    @Expose
    @SerializedName("ETotal_unit")
    private String eTotalUnit;

    @Expose
    @SerializedName("Co2Total")
    private String co2Total;

    @Expose
    @SerializedName("Co2Total_unit")
    private String co2TotalUnit;

    public String getETotal() {
        return eTotal;
    }

    public String getETotalUnit() {
        return eTotalUnit;
    }

    public String getCo2Total() {
        return co2Total;
    }

    public String getCo2TotalUnit() {
        return co2TotalUnit;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes and a null prints as the word null, so eTotal "5"
        // with eTotalUnit "u" gives HomePageEntity{eTotal='5', eTotalUnit='u', ...} with the two
        // Co2 fields after.
        return "HomePageEntity{" +
                "eTotal='" + eTotal + '\'' +
                ", eTotalUnit='" + eTotalUnit + '\'' +
                ", co2Total='" + co2Total + '\'' +
                ", co2TotalUnit='" + co2TotalUnit + '\'' +
                '}';
    }
}
