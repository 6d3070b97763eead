/*
 * Loads the currency dictionary as an EquipmentList of DictItem from MiscService.getCurrencyList,
 * run through the UseCase base on the given executor and post-execution thread. The request takes
 * no parameters, so no setup call is needed before it is executed.
 */
package com.dormevia.zevercloud.domain.interactor.usecase;

import com.dormevia.zevercloud.api.MiscService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.entity.home.DictItem;
import com.dormevia.zevercloud.response.EquipmentList;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 货币列表（字典类型 4）
 */
public class GetCurrencyListUseCase extends UseCase<EquipmentList<DictItem>> {

    private final MiscService service;

    public GetCurrencyListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    @Override
    protected Observable<EquipmentList<DictItem>> buildUseCase() {
        // Each build asks the service for a fresh observable.
        return service.getCurrencyList();
    }
}
