/*
 * Generic envelope that Gson fills from a reply holding status_code, status_msg, time and a
 * payload under data. The payload type T comes from the type token passed to Gson, for example
 * ApiResponse<HomePageEntity>.
 */
package com.dormevia.zevercloud.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {

    @Expose
    @SerializedName("status_code")
    private int statusCode;

    @Expose
    @SerializedName("status_msg")
    private String statusMsg;

    @Expose
    @SerializedName("time")
    private long time;

    /**
     * data is public and also has a setter, so callers may read it directly; it is null when the
     * key is absent.
     */
    @Expose
    @SerializedName("data")
    public T data;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setData(T data) {
        this.data = data;
    }
}
