/*
 * Creates a plant from sixteen string fields. setParams copies them, and buildUseCase forwards
 * them in the same order to PlantService.createPlant, whose result is Void. Nothing here
 * validates, trims or converts a value, so empty or malformed input reaches the service exactly as
 * given.
 */
package com.dormevia.zevercloud.data.interactor.plant;

import com.dormevia.zevercloud.api.PlantService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 新建电站
 */
public class CreatePlantUseCase extends UseCase<Void> {

    private final PlantService service;
    private String userId;
    private String psno;
    private String registno;
    private String name;
    private String totalPower;
    private String startTime;
    private String timeZone;
    private String wkey;
    private String co2xs;
    private String gainxs;
    private String money;
    private String country;
    private String province;
    private String city;
    private String jd;
    private String wd;

    public CreatePlantUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlantService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    /**
     * These are sixteen String parameters of one type, so the compiler cannot catch two swapped
     * arguments. Call sites must follow this order exactly: userId first, then psno, registno,
     * name, and on through city, with jd and wd last. The same order is passed on to createPlant.
     */
    public void setParams(String userId, String psno, String registno, String name, String totalPower, String startTime, String timeZone, String wkey, String co2xs, String gainxs, String money, String country, String province, String city, String jd, String wd) {
        this.userId = userId;
        this.psno = psno;
        this.registno = registno;
        this.name = name;
        this.totalPower = totalPower;
        this.startTime = startTime;
        this.timeZone = timeZone;
        this.wkey = wkey;
        this.co2xs = co2xs;
        this.gainxs = gainxs;
        this.money = money;
        this.country = country;
        this.province = province;
        this.city = city;
        this.jd = jd;
        this.wd = wd;
    }

    /**
     * Any field never set is sent as null. Calling setParams again replaces every field for the
     * next build.
     */
    @Override
    protected Observable<Void> buildUseCase() {
        return service.createPlant(userId, psno, registno, name, totalPower, startTime, timeZone, wkey, co2xs, gainxs, money, country, province, city, jd, wd);
    }
}
