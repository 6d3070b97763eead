/*
 * Fetches an inverter's event records. setParams stores the user, the plant and the inverter
 * number, and buildUseCase passes them in that order to EquipService.getEquipEvents.
 */
package com.dormevia.zevercloud.data.interactor.equipment;

import com.dormevia.zevercloud.api.EquipService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.entity.device.OccurrenceRecord;
import com.dormevia.zevercloud.response.EquipmentList;
import com.dormevia.zevercloud.usecase.UseCase;

import rx.Observable;

/**
 * 逆变器事件列表
 */
public class GetEquipEventsUseCase extends UseCase<EquipmentList<OccurrenceRecord>> {

    private final EquipService service;
    private String userId;
    private String plantId;
    private String inverterNo;

    public GetEquipEventsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, EquipService service) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    /**
     * Must run before the Observable is built. A later call replaces all three values for the next
     * build.
     */
    public void setParams(String userId, String plantId, String inverterNo) {
        this.userId = userId;
        this.plantId = plantId;
        this.inverterNo = inverterNo;
    }

    /**
     * The fields are read when this runs, so if setParams was never called all three arguments are
     * null.
     */
    @Override
    protected Observable<EquipmentList<OccurrenceRecord>> buildUseCase() {
        return service.getEquipEvents(userId, plantId, inverterNo);
    }
}
