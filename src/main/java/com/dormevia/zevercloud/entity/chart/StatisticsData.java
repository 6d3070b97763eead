/*
 * Wraps one statistics result: the byName, unit, gainxs and gainxsunit keys as strings, plus a
 * list of records of type T, all filled by Gson and exposed read-only.
 */
package com.dormevia.zevercloud.entity.chart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dormevia.zevercloud.entity.BaseEntity;

import java.util.List;

public class StatisticsData<T> extends BaseEntity {

    @Expose
    @SerializedName("byName")
    private String byName;

    @Expose
    @SerializedName("unit")
    private String unit;

    @Expose
    @SerializedName("gainxs")
    private String gainxs;

    @Expose
    @SerializedName("gainxsunit")
    private String gainxsUnit;

    /**
     * Gson learns the element type from the full generic type it is given, such as
     * StatisticsData<PowerRecord>; with the raw type, elements come back as generic maps.
     */
    @Expose
    @SerializedName("list")
    private List<T> list;

    public String getByName() {
        return byName;
    }

    public String getUnit() {
        return unit;
    }

    public String getGainxs() {
        return gainxs;
    }

    public String getGainxsUnit() {
        return gainxsUnit;
    }

    public List<T> getList() {
        return list;
    }
}
