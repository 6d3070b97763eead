/*
 * Sends a page id and an equipment type to GetEquipmentListUseCase and turns the returned
 * DeviceTreeNode list into the InverterDetailView's content or empty state. Before choosing either
 * state, the observer copies the response's isequip value into the static
 * PlantDetailActivity.viewMode. It also passes that same value to the mapper's transformChildren.
 * detachView unsubscribes the use case before the base class detaches the view.
 */
package com.dormevia.zevercloud.presenter.page;

import com.dormevia.zevercloud.contract.inverter.InverterDetailView;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.data.interactor.ResultSubscriber;
import com.dormevia.zevercloud.data.interactor.equipment.GetEquipmentListUseCase;
import com.dormevia.zevercloud.entity.device.DeviceTreeNode;
import com.dormevia.zevercloud.response.EquipmentList;
import com.dormevia.zevercloud.mapper.EquipModelDataMapper;
import com.dormevia.zevercloud.presenter.BasePresenter;
import com.dormevia.zevercloud.ui.activitys.PlantDetailActivity;
import com.tc.library.logger.Logger;

import javax.inject.Inject;

/**
 * Loads the tree nodes for one page and equipment type through GetEquipmentListUseCase and shows them on an
 * InverterDetailView.
 */
public class PageDetailPresenter extends BasePresenter<InverterDetailView> {
    private final GetEquipmentListUseCase pageService;
    private final EquipModelDataMapper pageMapper;

    @Inject
    public PageDetailPresenter(GetEquipmentListUseCase pageService, EquipModelDataMapper pageMapper) {
        this.pageMapper = pageMapper;
        this.pageService = pageService;
    }

    @Override
    public void detachView(boolean retainInstance) {
        pageService.unsubscribe();
        super.detachView(retainInstance);
    }

    public void loadDetail(String pageId, String equipType) {
        // The parameters must be set before execute, since the use case runs with what it holds at
        // that moment.
        pageService.setParams(pageId, equipType);
        pageService.execute(new DetailObserver());
    }

    private class DetailObserver extends ResultSubscriber<EquipmentList<DeviceTreeNode>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Unlike the other observers here, this one logs the whole Throwable instead of only
            // its message.
            Logger.error(e);
            if (!handleError((Exception) e)) {
                getView().showError(getErrorMessage(new ApiException((Exception) e)), true);
            }
        }

        @Override
        public void onSuccess(EquipmentList<DeviceTreeNode> dataEntity) {
            // The server's isequip allows the device actions, also when the plant has no devices.
            PlantDetailActivity.viewMode = dataEntity.getIsEquip();
            if (dataEntity.getList() == null || dataEntity.getList().isEmpty()) {
                getView().showEmpty();
            } else {
                // transformChildren receives both the node list and the isequip value from the
                // same response.
                getView().showInverterDetails(pageMapper.transformChildren(dataEntity.getList(), dataEntity.getIsEquip()));
                getView().showContent();
            }
        }
    }
}
