/*
 * Describes device endpoints for Retrofit. getWifiInfo returns the raw response text, which needs
 * a scalars converter such as CloudRetrofit's, and the two form POSTs return no result. The order
 * of the annotations doesn't matter.
 */
package com.dormevia.zevercloud.data.net.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface DeviceApi {

    /**
     * 取wifi配置信息
     */
    @GET("wifi.cgi")
    Observable<String> getWifiInfo(@Query("sid") String sid);

    /**
     * 设置无线网密码
     */
    @POST("pwdset.cgi")
    @FormUrlEncoded
    Observable<Void> setWifiPassword(@Field("ssid") String ssid, @Field("pwd") String pwd);

    /**
     * 设置SoftAP热点名称和密码
     */
    @POST("softap.cgi")
    @FormUrlEncoded
    Observable<Void> setSoftApConfig(@Field("softapssid") String ssid, @Field("softappwd") String pwd);
}
