/*
 * Reads the data collector's Wi-Fi status through AuthService.getWifiInfo and exposes it as a
 * UseCase that emits a String. No input is needed, so the class has no setter.
 */
package com.dormevia.zevercloud.domain.usecase.account;

import com.dormevia.zevercloud.api.AuthService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 读取数据采集器的 Wi-Fi 状态
 */
public class GetWifiInfoUseCase extends UseCase<String> {

    private final AuthService service;

    public GetWifiInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AuthService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    @Override
    protected Observable<String> buildUseCase() {
        // Each build returns the Observable the service yields, unchanged.
        return service.getWifiInfo();
    }
}
