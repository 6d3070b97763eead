/*
 * Gson-mapped point of an inverter chart: a label plus two values, each kept as the String
 * received. Only the @Expose fields take part when Gson is set to honour that annotation.
 */
package com.dormevia.zevercloud.entity.chart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dormevia.zevercloud.entity.BaseEntity;

/**
 * 逆变器曲线的一个点：横轴标签与两路数值（PV1、PV2）
 */
public class ChartPointWide extends BaseEntity {

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("value")
    private String value;

    @Expose
    @SerializedName("secondValue")
    private String secondValue;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getSecondValue() {
        return secondValue;
    }
}
