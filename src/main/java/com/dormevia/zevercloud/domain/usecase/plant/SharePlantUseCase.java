/*
 * Shares a plant through PlantService.createPlantShare and emits completion only. setShareInfo
 * stores an account, a user id and a plant id, and buildUseCase forwards them in that order.
 */
package com.dormevia.zevercloud.domain.usecase.plant;

import com.dormevia.zevercloud.api.PlantService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 共享电站给另一账号
 */
public class SharePlantUseCase extends UseCase<Void> {

    private final PlantService service;
    private String account;
    private String userId;
    private String plantId;

    public SharePlantUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlantService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    public void setShareInfo(String account, String userId, String plantId) {
        this.account = account;
        this.userId = userId;
        this.plantId = plantId;
    }

    @Override
    protected Observable<Void> buildUseCase() {
        // All three values are read when the Observable is built, and a missing setShareInfo
        // leaves them null.
        return service.createPlantShare(account, userId, plantId);
    }
}
