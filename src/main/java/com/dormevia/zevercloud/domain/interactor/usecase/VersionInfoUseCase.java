/*
 * Looks up app version data with MiscService.getVersionInfo and emits an AppVersionResponse. The
 * app name is supplied through setAppName and is read only when buildUseCase runs.
 */
package com.dormevia.zevercloud.domain.interactor.usecase;

import com.dormevia.zevercloud.api.MiscService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.response.AppVersionResponse;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 版本信息
 */
public class VersionInfoUseCase extends UseCase<AppVersionResponse> {

    private final MiscService service;
    /**
     * Null until setAppName is called, and the last value set wins.
     */
    private String appName;

    public VersionInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    protected Observable<AppVersionResponse> buildUseCase() {
        // The stored name is passed as it is, with no default substituted when it is null or
        // empty.
        return service.getVersionInfo(appName);
    }
}
