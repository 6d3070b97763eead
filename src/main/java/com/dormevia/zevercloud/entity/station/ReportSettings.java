/*
 * Holds a station's report options: daily, monthly and error report values with a time and an
 * interval, an opt value and a sendTo string. Every field has a getter and a setter, so an
 * instance parsed by Gson can be changed and written back out. Because @SerializedName governs
 * writing as well as reading, the output keys match the input keys.
 */
package com.dormevia.zevercloud.entity.station;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dormevia.zevercloud.entity.BaseEntity;

public class ReportSettings extends BaseEntity{

    /**
     * The six int fields default to 0 when their key is absent, so a missing key reads the same as
     * an explicit 0.
     */
    @Expose
    @SerializedName("dailyReport")
    private int dailyReport;

    @Expose
    @SerializedName("dailyReportTime")
    private int dailyReportTime;

    @Expose
    @SerializedName("monthlyReport")
    private int monthlyReport;

    @Expose
    @SerializedName("errorReport")
    private int errorReport;

    @Expose
    @SerializedName("errorReportInterval")
    private int errorReportInterval;

    @Expose
    @SerializedName("opt")
    private int opt;

    /**
     * The only string field; it stays null if the key is absent, unlike the int fields, which fall
     * back to 0.
     */
    @Expose
    @SerializedName("sendTo")
    private String sendTo;

    public int getDailyReport() {
        return dailyReport;
    }

    public void setDailyReport(int dailyReport) {
        this.dailyReport = dailyReport;
    }

    public int getDailyReportTime() {
        return dailyReportTime;
    }

    public void setDailyReportTime(int dailyReportTime) {
        this.dailyReportTime = dailyReportTime;
    }

    public int getMonthlyReport() {
        return monthlyReport;
    }

    public void setMonthlyReport(int monthlyReport) {
        this.monthlyReport = monthlyReport;
    }

    public int getErrorReport() {
        return errorReport;
    }

    public void setErrorReport(int errorReport) {
        this.errorReport = errorReport;
    }

    public int getErrorReportInterval() {
        return errorReportInterval;
    }

    public void setErrorReportInterval(int errorReportInterval) {
        this.errorReportInterval = errorReportInterval;
    }

    public int getOpt() {
        return opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public String getSendTo() {
        return sendTo;
    }

    public void setSendTo(String sendTo) {
        this.sendTo = sendTo;
    }
}
