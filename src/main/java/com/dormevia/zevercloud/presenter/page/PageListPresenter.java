/*
 * Fetches the devices for a plant id and an equipment type through GetInverterListUseCase, maps
 * them with EquipModelDataMapper.transformInverters, and shows them on an InverterDeviceView. A
 * null or empty list switches the view to its empty state; otherwise the devices are passed to the
 * view before showContent. Errors go through handleError first, and only errors it does not handle
 * are shown with showError.
 */
package com.dormevia.zevercloud.presenter.page;

import com.dormevia.zevercloud.contract.inverter.InverterDeviceView;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.data.interactor.ResultSubscriber;
import com.dormevia.zevercloud.data.interactor.equipment.GetInverterListUseCase;
import com.dormevia.zevercloud.entity.device.EquipInventoryItem;
import com.dormevia.zevercloud.response.EquipmentList;
import com.dormevia.zevercloud.mapper.EquipModelDataMapper;
import com.dormevia.zevercloud.presenter.BasePresenter;
import com.tc.library.logger.Logger;

import javax.inject.Inject;

/**
 * Loads the devices of a plant for one equipment type through GetInverterListUseCase and shows them on an
 * InverterDeviceView.
 */
public class PageListPresenter extends BasePresenter<InverterDeviceView> {
    private final GetInverterListUseCase pageService;
    private final EquipModelDataMapper pageMapper;

    @Inject
    public PageListPresenter(GetInverterListUseCase pageService, EquipModelDataMapper pageMapper) {
        this.pageMapper = pageMapper;
        this.pageService = pageService;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The use case is unsubscribed before the base class detaches the view, so its observer
        // does not call getView() afterwards.
        pageService.unsubscribe();
        super.detachView(retainInstance);
    }

    public void loadPages(String plantId, String equipType) {
        // setParams must come before execute; each call replaces the previous plant id and type.
        pageService.setParams(plantId, equipType);
        pageService.execute(new ListObserver());
    }

    private class ListObserver extends ResultSubscriber<EquipmentList<EquipInventoryItem>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Logger.error(e.getMessage());
            if (!handleError((Exception) e)) {
                getView().showError(getErrorMessage(new ApiException((Exception) e)), true);
            }
        }

        @Override
        public void onSuccess(EquipmentList<EquipInventoryItem> dataEntity) {
            // A null list and an empty list are treated the same; dataEntity itself is not checked
            // for null.
            if (dataEntity.getList() == null || dataEntity.getList().isEmpty()) {
                getView().showEmpty();
            } else {
                getView().showInverterDevices(pageMapper.transformInverters(dataEntity.getList()));
                getView().showContent();
            }
        }
    }
}
