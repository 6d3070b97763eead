/*
 * Holds one time and generation pair filled by Gson from the JSON keys of the same names. Both
 * stay raw strings, so numeric use needs parsing, and setTime lets code replace the time after
 * parsing.
 */
package com.dormevia.zevercloud.entity.chart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dormevia.zevercloud.entity.BaseEntity;

public class GenerationRecord extends BaseEntity {

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("generation")
    private String generation;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getGeneration() {
        return generation;
    }
}
