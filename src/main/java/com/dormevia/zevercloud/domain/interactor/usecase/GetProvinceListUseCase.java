/*
 * Fetches the province list for one country through MiscService.getProvinceList, wrapped as a
 * UseCase of EquipmentList<DictItem>. Callers set the country with setContent first, and
 * buildUseCase then passes that stored id to the service.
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
 * 省份列表（字典类型 2）
 */
public class GetProvinceListUseCase extends UseCase<EquipmentList<DictItem>> {

    private final MiscService service;
    /**
     * Stays null until setContent runs, and a null id is passed on unchanged.
     */
    private String countryId;

    public GetProvinceListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    public void setContent(String countryId) {
        this.countryId = countryId;
    }

    @Override
    protected Observable<EquipmentList<DictItem>> buildUseCase() {
        // The id is read only when the Observable is built, so a later setContent affects only the
        // next build.
        return service.getProvinceList(countryId);
    }
}
