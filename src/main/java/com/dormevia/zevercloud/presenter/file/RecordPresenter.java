/*
 * Runs two independent requests for a plant-creation view. saveRecord packs a name and fifteen
 * ConfigModel values into CreatePlantUseCase. loadRecords fetches dictionary items through
 * GetTimezoneListUseCase and maps them with DictModelDataMapper. Failures of either request are
 * shown through ViewUtils.showMessage with the view's Context instead of a view error state. A
 * successful save returns no data; it asks the view to reload through loadPlantList.
 */
package com.dormevia.zevercloud.presenter.file;

import com.dormevia.zevercloud.contract.plantlist.PlantCreateView;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.data.interactor.ResultSubscriber;
import com.dormevia.zevercloud.data.interactor.dict.GetTimezoneListUseCase;
import com.dormevia.zevercloud.data.interactor.plant.CreatePlantUseCase;
import com.dormevia.zevercloud.entity.home.DictItem;
import com.dormevia.zevercloud.response.EquipmentList;
import com.dormevia.zevercloud.mapper.DictModelDataMapper;
import com.dormevia.zevercloud.model.ConfigModel;
import com.dormevia.zevercloud.presenter.BasePresenter;
import com.tc.library.logger.Logger;
import com.tc.library.utils.ViewUtils;

import javax.inject.Inject;

/**
 * Saves a plant record built from a ConfigModel and loads the dictionary list for a
 * PlantCreateView view.
 */
public class RecordPresenter extends BasePresenter<PlantCreateView> {
    private final CreatePlantUseCase recordService;
    private final GetTimezoneListUseCase settingsService;
    private final DictModelDataMapper recordMapper;

    @Inject
    public RecordPresenter(CreatePlantUseCase recordService, GetTimezoneListUseCase settingsService, DictModelDataMapper recordMapper) {
        this.recordService = recordService;
        this.settingsService = settingsService;
        this.recordMapper = recordMapper;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Both use cases are unsubscribed before the base class detaches the view, so neither
        // observer is left calling getView() afterwards.
        recordService.unsubscribe();
        settingsService.unsubscribe();
        super.detachView(retainInstance);
    }

    public void saveRecord(String plantName, ConfigModel recordModel) {
        // Arguments are positional and not in numeric order: 05 before 04, 08 and 09 before 06 and
        // 07, 15 before 14. Keep them in step with CreatePlantUseCase.setParams.
        recordService.setParams(plantName, recordModel.getText01(), recordModel.getText02(), recordModel.getText03(), recordModel.getText05(),
                recordModel.getText04(), recordModel.getText08(), recordModel.getText09(), recordModel.getText06(), recordModel.getText07(),
                recordModel.getText10(), recordModel.getText11(), recordModel.getText12(), recordModel.getText13(), recordModel.getText15(),
                recordModel.getText14());
        // execute reads the sixteen parameters just set, so setParams has to run first on every
        // save.
        recordService.execute(new RecordSaveObserver());
    }

    public void loadRecords() {
        // No parameters are set before this execute; the use case runs with whatever it already
        // holds.
        settingsService.execute(new RecordListObserver());
    }

    private class RecordListObserver extends ResultSubscriber<EquipmentList<DictItem>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Logger.error(e.getMessage());
            if (!handleError((Exception) e)) {
                // This path needs an attached view, because getView().getContext() is called
                // directly to show the message.
                ViewUtils.showMessage(getView().getContext(), getErrorMessage(new ApiException((Exception) e)));
            }
        }

        @Override
        public void onSuccess(EquipmentList<DictItem> dataEntity) {
            // Only a non-null, non-empty list reaches the view; for a null or empty list nothing
            // is called, so the view keeps whatever it showed before.
            if (dataEntity.getList() != null && !dataEntity.getList().isEmpty()) {
                getView().showPlantList(recordMapper.transformList(dataEntity.getList()));
            }
        }
    }

    private class RecordSaveObserver extends ResultSubscriber<Void> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Logger.error(e.getMessage());
            if (!handleError((Exception) e)) {
                ViewUtils.showMessage(getView().getContext(), getErrorMessage(new ApiException((Exception) e)));
            }
        }

        @Override
        public void onSuccess(Void dataEntity) {
            // The base onSuccess runs before the view is told to reload its plant list.
            super.onSuccess(dataEntity);
            getView().loadPlantList();
        }
    }
}
