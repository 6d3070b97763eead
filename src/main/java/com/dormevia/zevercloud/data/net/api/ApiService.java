/*
 * Describes the server's HTTP endpoints for Retrofit. Each method maps to a path relative to the
 * base URL; GET methods send their arguments as query parameters, and POST methods marked
 * FormUrlEncoded send them as form fields in the body. Every result except getVersion's is wrapped
 * in ApiResponse around the payload type, so a JSON converter such as the Gson one that
 * ServiceFactory installs is needed; the scalars-only CloudRetrofit cannot produce these types. A
 * call runs when its returned Observable is subscribed.
 */
package com.dormevia.zevercloud.data.net.api;

import com.dormevia.zevercloud.entity.chart.ChartPointExtra;
import com.dormevia.zevercloud.entity.chart.ChartPointWide;
import com.dormevia.zevercloud.entity.chart.GenerationRecord;
import com.dormevia.zevercloud.entity.chart.PowerRecord;
import com.dormevia.zevercloud.entity.chart.StatisticsData;
import com.dormevia.zevercloud.entity.device.DeviceTreeNode;
import com.dormevia.zevercloud.entity.device.EquipInventoryItem;
import com.dormevia.zevercloud.entity.device.OccurrenceRecord;
import com.dormevia.zevercloud.domain.bean.entity.file.UserInfo;
import com.dormevia.zevercloud.entity.home.DictItem;
import com.dormevia.zevercloud.entity.home.HomePageEntity;
import com.dormevia.zevercloud.entity.station.ReportSettings;
import com.dormevia.zevercloud.entity.station.StationInfo;
import com.dormevia.zevercloud.response.ApiResponse;
import com.dormevia.zevercloud.response.AppVersionResponse;
import com.dormevia.zevercloud.response.EquipmentList;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 网络请求的API接口
 */

public interface ApiService {

    /**
     * Paths have no leading slash, so they are appended to the base URL's own path: with a base
     * ending in /app/, this becomes /app/api/v2/homepage, while a leading slash would drop /app/.
     */
    @GET("api/v2/homepage")
    Observable<ApiResponse<HomePageEntity>> getHomepage();

    /**
     * 获取APP版本
     */
    @GET("api/v2/version")
    Observable<AppVersionResponse> getVersion(@Query("appname") String packageName);

    /**
     * The Java names differ from the wire names, with user_id sent as userId and size as pagesize;
     * renaming a parameter changes nothing on the wire, but editing the annotation string does.
     */
    @GET("api/v2/plantlist")
    Observable<ApiResponse<EquipmentList<StationInfo>>> getPlantList(@Query("userId") String user_id,
                                                              @Query("page") int page, @Query("pagesize") int size);

    /**
     * Retrofit skips a null Field argument, so a null password sends the form without that field
     * rather than with an empty value.
     */
    @FormUrlEncoded
    @POST("api/v2/signup")
    Observable<ApiResponse<Void>> signUp(@Field("account") String account, @Field("password") String password);

    /**
     * deviceid is sent along with the credentials, and the UserInfo payload comes back inside
     * ApiResponse.
     */
    @FormUrlEncoded
    @POST("api/v2/login")
    Observable<ApiResponse<UserInfo>> login(@Field("account") String account, @Field("password") String password, @Field("deviceid") String device_id);

    /**
     * The equipment calls send plant_id under the key id, the serial under serno and the key under
     * regkey, and saveEquipment uses the same mapping.
     */
    @FormUrlEncoded
    @POST("api/v2/equip/delete")
    Observable<ApiResponse<Void>> deleteEquipment(@Field("userId") String user_id, @Field("id") String plant_id, @Field("serno") String sn_code, @Field("regkey") String registration_key);

    /**
     * Field keys are case-sensitive as written, so CO2XS stays upper-case while gainxs is
     * lower-case.
     */
    @FormUrlEncoded
    @POST("api/v2/plant/profile/save")
    Observable<ApiResponse<Void>> savePlantProfile(@Field("userId") String user_id, @Field("id") String plant_id,
                                            @Field("CO2XS") String co2xs, @Field("gainxs") String gainxs,
                                            @Field("timeZone") String time_zone, @Field("wkey") String wkey);

    /**
     * All nine values, the report times and intervals included, go as strings, so the caller
     * formats them before calling.
     */
    @FormUrlEncoded
    @POST("api/v2/plant/report/save")
    Observable<ApiResponse<Void>> savePlantReport(@Field("userId") String user_id, @Field("id") String plant_id,
                                           @Field("dailyReport") String daily_report, @Field("dailyReportTime") String daily_report_time,
                                           @Field("monthlyReport") String monthly_report, @Field("errorReport") String error_report,
                                           @Field("errorReportInterval") String error_report_interval, @Field("opt") String opt,
                                           @Field("sendTo") String send_to);

    /**
     * The whole form comes from the map, with each entry becoming one field; Retrofit throws an
     * exception for a null key or a null value in it.
     */
    @FormUrlEncoded
    @POST("api/v2/plant/create")
    Observable<ApiResponse<Void>> createPlant(@FieldMap Map<String, String> map);

    @GET("api/v2/demoplant")
    Observable<ApiResponse<StationInfo>> getDemoPlant();

    /**
     * countryid narrows the province list, and a null argument leaves the query parameter off
     * entirely.
     */
    @GET("api/v2/dict/province")
    Observable<ApiResponse<EquipmentList<DictItem>>> getProvinces(@Query("countryid") String countryid);

    @FormUrlEncoded
    @POST("api/v2/plant/del")
    Observable<ApiResponse<Void>> deletePlant(@Field("userId") String user_id, @Field("id") String plant_id);

    /**
     * account is sent as its own field, next to userId and id.
     */
    @FormUrlEncoded
    @POST("api/v2/plant/share/create")
    Observable<ApiResponse<Void>> createPlantShare(@Field("account") String account, @Field("userId") String user_id, @Field("id") String plant_id);

    @FormUrlEncoded
    @POST("api/v2/equip/save")
    Observable<ApiResponse<Void>> saveEquipment(@Field("userId") String user_id, @Field("id") String plant_id, @Field("serno") String sn_code, @Field("regkey") String registration_key);

    /**
     * The Java parameter region is sent under the key street, and mobile_phone under mobile.
     */
    @FormUrlEncoded
    @POST("api/v2/user/detail/save")
    Observable<ApiResponse<Void>> saveUserDetail(@Field("userId") String user_id, @Field("mobile") String mobile_phone,
                                          @Field("country") String country, @Field("province") String province,
                                          @Field("city") String city, @Field("street") String region);

    @GET("api/v2/dict/country")
    Observable<ApiResponse<EquipmentList<DictItem>>> getCountries();

    /**
     * Reads the same UserInfo type that login returns, using userId as a query parameter.
     */
    @GET("api/v2/user/detail")
    Observable<ApiResponse<UserInfo>> getUserDetail(@Query("userId") String user_id);

    @FormUrlEncoded
    @POST("api/v2/plant/share/cancel")
    Observable<ApiResponse<Void>> cancelPlantShare(@Field("userId") String user_id, @Field("id") String plant_id);

    @FormUrlEncoded
    @POST("api/v2/plant/changename")
    Observable<ApiResponse<Void>> changePlantName(@Field("userId") String user_id, @Field("id") String plant_id, @Field("name") String name);

    /**
     * The equipment is named by inverter_no, sent as isno, and the new name goes as byname.
     */
    @FormUrlEncoded
    @POST("api/v2/equip/changename")
    Observable<ApiResponse<Void>> changeEquipmentName(@Field("userId") String user_id, @Field("id") String plant_id, @Field("isno") String inverter_no, @Field("byname") String name);

    // 获取货币列表
    @GET("api/v2/dict/currency")
    Observable<ApiResponse<EquipmentList<DictItem>>> getCurrencies();

    // 获取时区列表
    @GET("api/v2/dict/timezones")
    Observable<ApiResponse<EquipmentList<DictItem>>> getTimezones();

    @FormUrlEncoded
    @POST("api/v2/user/misspwd")
    Observable<ApiResponse<Void>> forgotPassword(@Field("account") String account);

    @GET("api/v2/plant/detail")
    Observable<ApiResponse<StationInfo>> getPlantDetail(@Query("userId") String user_id, @Query("id") String plant_id);

    /**
     * The event list and the vpv, ipv and pac charts are the calls that add isno to userId and id.
     */
    @GET("api/v2/equip/eventlist")
    Observable<ApiResponse<EquipmentList<OccurrenceRecord>>> getEquipmentEvents(@Query("userId") String user_id, @Query("id") String plant_id, @Query("isno") String inverter_no);

    /**
     * Chart dates go under the query key daily for every period, whether day, month or year.
     */
    @GET("api/v2/chart/vpv")
    Observable<ApiResponse<StatisticsData<ChartPointWide>>> getVpvChart(@Query("userId") String user_id, @Query("id") String plant_id, @Query("isno") String inverter_no, @Query("daily") String date);

    /**
     * plant/profile takes the same query as plant/detail, and both yield StationInfo.
     */
    @GET("api/v2/plant/profile")
    Observable<ApiResponse<StationInfo>> getPlantProfile(@Query("userId") String user_id, @Query("id") String plant_id);

    /**
     * The old and new passwords go as the form fields oldPwd and newPwd in the request body, not
     * in the URL.
     */
    @FormUrlEncoded
    @POST("api/v2/user/changepwd")
    Observable<ApiResponse<Void>> changePassword(@Field("userId") String user_id, @Field("oldPwd") String old_pwd, @Field("newPwd") String new_pwd);

    @GET("api/v2/chart/ipv")
    Observable<ApiResponse<StatisticsData<ChartPointExtra>>> getIpvChart(@Query("userId") String user_id, @Query("id") String plant_id, @Query("isno") String inverter_no, @Query("daily") String date);

    @GET("api/v2/plant/report")
    Observable<ApiResponse<ReportSettings>> getPlantReport(@Query("userId") String user_id, @Query("id") String plant_id);

    @GET("api/v2/chart/daily")
    Observable<ApiResponse<StatisticsData<GenerationRecord>>> getDailyChart(@Query("userId") String user_id, @Query("id") String plant_id, @Query("daily") String date);

    @GET("api/v2/chart/pac")
    Observable<ApiResponse<StatisticsData<PowerRecord>>> getPacChart(@Query("userId") String user_id, @Query("id") String plant_id, @Query("isno") String inverter_no, @Query("daily") String date);

    /**
     * The equipment list and invlist both return EquipmentList, but of different item types:
     * DeviceTreeNode here and EquipInventoryItem for invlist.
     */
    @GET("api/v2/equip/list")
    Observable<ApiResponse<EquipmentList<DeviceTreeNode>>> getEquipmentList(@Query("userId") String user_id, @Query("id") String plant_id);

    @GET("api/v2/chart/month")
    Observable<ApiResponse<StatisticsData<GenerationRecord>>> getMonthChart(@Query("userId") String user_id, @Query("id") String plant_id, @Query("daily") String date);

    @GET("api/v2/equip/invlist")
    Observable<ApiResponse<EquipmentList<EquipInventoryItem>>> getInventory(@Query("userId") String user_id, @Query("id") String plant_id);

    @GET("api/v2/chart/year")
    Observable<ApiResponse<StatisticsData<GenerationRecord>>> getYearChart(@Query("userId") String user_id, @Query("id") String plant_id, @Query("daily") String date);

    /**
     * Resetting by phone sends only account and newPwd, with no userId and no old password.
     */
    @FormUrlEncoded
    @POST("api/v2/user/changepwdbyphone")
    Observable<ApiResponse<Void>> resetPasswordByPhone(@Field("account") String account, @Field("newPwd") String new_pwd);

    /**
     * The total chart is the only chart call without a daily date parameter.
     */
    @GET("api/v2/chart/total")
    Observable<ApiResponse<StatisticsData<GenerationRecord>>> getTotalChart(@Query("userId") String user_id, @Query("id") String plant_id);
}
