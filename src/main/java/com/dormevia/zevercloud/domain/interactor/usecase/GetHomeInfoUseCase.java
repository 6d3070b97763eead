/*
 * Wraps MiscService.getHomeInfo as a UseCase that emits a HomePageEntity. It takes no input, so
 * the constructor only passes the executor pair to the base class and keeps the service.
 */
package com.dormevia.zevercloud.domain.interactor.usecase;

import com.dormevia.zevercloud.api.MiscService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.entity.home.HomePageEntity;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 首页数据
 */
public class GetHomeInfoUseCase extends UseCase<HomePageEntity> {

    private final MiscService service;

    public GetHomeInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    @Override
    protected Observable<HomePageEntity> buildUseCase() {
        // Nothing is stored between builds, so every call to buildUseCase asks the service again
        // and returns its Observable unchanged.
        return service.getHomeInfo();
    }
}
