/*
 * Holds an isequip flag and a list of items of type T, both filled by Gson; T comes from the type
 * token given to Gson.
 */
package com.dormevia.zevercloud.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EquipmentList<T> {
    @Expose
    @SerializedName("isequip")
    private int isEquip;

    @Expose
    @SerializedName("list")
    private List<T> list;

    public int getIsEquip() {
        return isEquip;
    }

    public List<T> getList() {
        return list;
    }
}
