/*
 * Saves four plant properties: co2, gain, timeZone and currency. setParams captures six strings,
 * and buildUseCase forwards them unchanged to PlantService.saveProfile. The result type is Void,
 * so success carries no data.
 */
package com.dormevia.zevercloud.data.interactor.file;

import com.dormevia.zevercloud.api.PlantService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 保存电站属性
 */
public class SavePlantProfileUseCase extends UseCase<Void> {

    private final PlantService service;
    private String userId;
    private String plantId;
    private String co2;
    private String gain;
    private String timeZone;
    private String currency;

    public SavePlantProfileUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlantService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    /**
     * All six values are stored as given, with no checks. The order must match saveProfile:
     * userId, plantId, co2, gain, timeZone, currency.
     */
    public void setParams(String userId, String plantId, String co2, String gain, String timeZone, String currency) {
        this.userId = userId;
        this.plantId = plantId;
        this.co2 = co2;
        this.gain = gain;
        this.timeZone = timeZone;
        this.currency = currency;
    }

    /**
     * Any field left unset is sent as null.
     */
    @Override
    protected Observable<Void> buildUseCase() {
        return service.saveProfile(userId, plantId, co2, gain, timeZone, currency);
    }
}
