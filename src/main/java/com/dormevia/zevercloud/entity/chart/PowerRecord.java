/*
 * Holds one time and pac pair that Gson reads from the keys of the same names. There are no
 * setters, so only parsing fills the fields, and pac must be parsed before any arithmetic.
 */
package com.dormevia.zevercloud.entity.chart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dormevia.zevercloud.entity.BaseEntity;

public class PowerRecord extends BaseEntity {

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("pac")
    private String pac;

    public String getTime() {
        return time;
    }

    public String getPac() {
        return pac;
    }
}
