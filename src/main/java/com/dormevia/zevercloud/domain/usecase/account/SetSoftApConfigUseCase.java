/*
 * Sends a hotspot SSID and password to AuthService.setSoftApConfig and emits completion only.
 * setParams stores the pair and buildUseCase forwards it, so setParams must come before execution.
 */
package com.dormevia.zevercloud.domain.usecase.account;

import com.dormevia.zevercloud.api.AuthService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 设置采集器热点（softap）
 */
public class SetSoftApConfigUseCase extends UseCase<Void> {

    private final AuthService service;
    /**
     * ssid and password both stay null until setParams runs.
     */
    private String ssid;
    private String password;

    public SetSoftApConfigUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, AuthService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    public void setParams(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    @Override
    protected Observable<Void> buildUseCase() {
        // Both values are read at build time, so calling setParams again changes only later
        // builds.
        return service.setSoftApConfig(ssid, password);
    }
}
