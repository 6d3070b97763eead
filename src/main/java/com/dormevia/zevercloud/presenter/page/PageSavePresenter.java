/*
 * Passes a page id, type and name to GetEquipEventsUseCase and shows the returned OccurrenceRecord
 * list on an InverterListView. The list is converted with EquipModelDataMapper.transformWrappers.
 * A null or empty list switches the view to its empty state, and errors not taken by handleError
 * are shown with showError.
 */
package com.dormevia.zevercloud.presenter.page;

import com.dormevia.zevercloud.contract.inverter.InverterListView;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.data.interactor.ResultSubscriber;
import com.dormevia.zevercloud.data.interactor.equipment.GetEquipEventsUseCase;
import com.dormevia.zevercloud.entity.device.OccurrenceRecord;
import com.dormevia.zevercloud.response.EquipmentList;
import com.dormevia.zevercloud.mapper.EquipModelDataMapper;
import com.dormevia.zevercloud.presenter.BasePresenter;
import com.tc.library.logger.Logger;

import javax.inject.Inject;

/**
 * Saves a page through GetEquipEventsUseCase and lists the returned records on an InverterListView.
 */
public class PageSavePresenter extends BasePresenter<InverterListView> {
    private final GetEquipEventsUseCase pageService;
    private final EquipModelDataMapper pageMapper;

    @Inject
    public PageSavePresenter(GetEquipEventsUseCase pageService, EquipModelDataMapper pageMapper) {
        this.pageService = pageService;
        this.pageMapper = pageMapper;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The use case is unsubscribed before the base detach, so SaveObserver does not reach a
        // detached view.
        pageService.unsubscribe();
        super.detachView(retainInstance);
    }

    public void savePage(String pageId, String pageType, String pageName) {
        // All three values go into the use case before execute, which runs with whatever
        // parameters it holds.
        pageService.setParams(pageId, pageType, pageName);
        pageService.execute(new SaveObserver());
    }

    private class SaveObserver extends ResultSubscriber<EquipmentList<OccurrenceRecord>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Logger.error(e.getMessage());
            if (!handleError((Exception) e)) {
                getView().showError(getErrorMessage(new ApiException((Exception) e)), true);
            }
        }

        @Override
        public void onSuccess(EquipmentList<OccurrenceRecord> dataEntity) {
            // A null list and an empty list are treated the same; dataEntity itself is not checked
            // for null.
            if (dataEntity.getList() == null || dataEntity.getList().isEmpty()) {
                getView().showEmpty();
            } else {
                // The mapped records are handed to the view before showContent switches it to the
                // content state.
                getView().showInverters(pageMapper.transformWrappers(dataEntity.getList()));
                getView().showContent();
            }
        }
    }
}
