/*
 * Holds a SettingsRecordService and a PlantModelDataMapper for a PlantListMarkerView; its one
 * method unsubscribes that service when the view detaches.
 */
package com.dormevia.zevercloud.presenter.file;

import com.dormevia.zevercloud.contract.plantlist.PlantListMarkerView;
import com.dormevia.zevercloud.data.interactor.plant.SettingsRecordService;
import com.dormevia.zevercloud.mapper.PlantModelDataMapper;
import com.dormevia.zevercloud.presenter.BasePresenter;

import javax.inject.Inject;

public class SettingsPresenter extends BasePresenter<PlantListMarkerView> {
    private final SettingsRecordService settingsService;
    private final PlantModelDataMapper recordMapper;

    @Inject
    public SettingsPresenter(SettingsRecordService settingsService, PlantModelDataMapper recordMapper) {
        this.recordMapper = recordMapper;
        this.settingsService = settingsService;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The service is unsubscribed before super.detachView, so no request keeps running past
        // the view.
        settingsService.unsubscribe();
        super.detachView(retainInstance);
    }
}
