/*
 * Parses a version reply that carries the same status_code, status_msg and time keys as
 * ApiResponse but holds version, versionCode and installUrl at the top level, not under data.
 * Every field has a getter and none has a setter.
 */
package com.dormevia.zevercloud.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersionResponse {

    @Expose
    @SerializedName("status_code")
    private int statusCode;

    @Expose
    @SerializedName("status_msg")
    private String statusMsg;

    @Expose
    @SerializedName("time")
    private long time;

    @Expose
    @SerializedName("version")
    public String version;


    /**
     * An absent versionCode key leaves this at 0.
     */
    @Expose
    @SerializedName("versionCode")
    public int versionCode;

    @Expose
    @SerializedName("installUrl")
    public String installUrl;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public long getTime() {
        return time;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getInstallUrl() {
        return installUrl;
    }
}
