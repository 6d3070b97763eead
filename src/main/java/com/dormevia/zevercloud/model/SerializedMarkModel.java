/*
 * Gson fills both fields reflectively from the JSON keys SNO and MARK; the class offers only
 * getters.
 */
package com.dormevia.zevercloud.model;

import com.google.gson.annotations.SerializedName;

public class SerializedMarkModel {

    @SerializedName("SNO")
    private String serialNumber;
    @SerializedName("MARK")
    private String mark;

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getMark() {
        return mark;
    }
}
