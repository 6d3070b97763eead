/*
 * Loads a plant list through one GetPlantListUseCase and shows it on a PlantMapView in one of two
 * forms, and sends note and tag saves through DeletePlantUseCase and CancelPlantShareUseCase. Each
 * public method first sets a use case's parameters and then executes it with a new inner observer.
 * The observers reach the view through getView() and pass failures to the inherited handleError
 * and getErrorMessage. loadDetail and loadSummary share detailService, so a call to one replaces
 * the parameters the other set. detachView unsubscribes all three use cases.
 */
package com.dormevia.zevercloud.presenter.file;

import com.dormevia.zevercloud.contract.plantlist.PlantMapView;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.data.interactor.ResultSubscriber;
import com.dormevia.zevercloud.data.interactor.plant.DeletePlantUseCase;
import com.dormevia.zevercloud.data.interactor.plant.GetPlantListUseCase;
import com.dormevia.zevercloud.data.interactor.plant.CancelPlantShareUseCase;
import com.dormevia.zevercloud.entity.station.StationInfo;
import com.dormevia.zevercloud.response.EquipmentList;
import com.dormevia.zevercloud.mapper.PlantModelDataMapper;
import com.dormevia.zevercloud.presenter.BasePresenter;
import com.tc.library.logger.Logger;

import javax.inject.Inject;

public class RecordDetailPresenter extends BasePresenter<PlantMapView> {
    private final GetPlantListUseCase detailService;
    private final DeletePlantUseCase noteService;
    private final CancelPlantShareUseCase tagService;
    private final PlantModelDataMapper recordMapper;

    @Inject
    public RecordDetailPresenter(GetPlantListUseCase detailService, DeletePlantUseCase noteService, CancelPlantShareUseCase tagService, PlantModelDataMapper recordMapper) {
        this.recordMapper = recordMapper;
        this.detailService = detailService;
        this.noteService = noteService;
        this.tagService = tagService;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Unsubscribing before super.detachView stops pending requests whose observers would
        // otherwise call getView() after the view is gone.
        detailService.unsubscribe();
        noteService.unsubscribe();
        tagService.unsubscribe();
        super.detachView(retainInstance);
    }

    public void loadDetail(String id,int index) {
        // setParams must come before execute, because execute runs with whatever parameters the
        // shared use case holds at that moment.
        detailService.setParams(id,index);
        detailService.execute(new RecordDetailListObserver());
    }

    public void loadSummary(String id,int index) {
        detailService.setParams(id,index);
        // Results are appended with showPlantClusters; an empty result calls clearPlants.
        detailService.execute(new RecordDetailResultObserver());
    }

    public void saveNote(String id, String note) {
        noteService.setParams(id, note);
        // Both save paths use RecordDetailErrorObserver, which overrides only onError, so a
        // successful save changes nothing on the view here.
        noteService.execute(new RecordDetailErrorObserver());
    }

    public void saveTag(String id, String tag) {
        tagService.setParams(id, tag);
        tagService.execute(new RecordDetailErrorObserver());
    }

    private class RecordDetailListObserver extends ResultSubscriber<EquipmentList<StationInfo>> {

        @Override
        public void onError(Throwable e) {
            // super.onError runs first, so the base subscriber's handling happens before this
            // observer logs and reports the error.
            super.onError(e);
            Logger.error(e.getMessage());
            // When handleError returns true, the base presenter has dealt with the error itself;
            // only when it returns false is a message built from an ApiException wrapper and
            // shown.
            if (!handleError((Exception) e)) {
                getView().showError(getErrorMessage(new ApiException((Exception) e)), true);
            }
        }

        @Override
        public void onSuccess(EquipmentList<StationInfo> dataEntity) {
            // A null list and an empty list both count as no data; dataEntity itself is not
            // checked for null.
            if (dataEntity.getList() == null || dataEntity.getList().isEmpty()) {
                getView().showEmpty();
            } else {
                // The markers are handed over before showContent, so the view already has its data
                // when it switches to the content state.
                getView().showPlantMarkers(recordMapper.transformList(dataEntity.getList()));
                getView().showContent();
            }
        }
    }

    private class RecordDetailResultObserver extends ResultSubscriber<EquipmentList<StationInfo>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Logger.error(e.getMessage());
            if (!handleError((Exception) e)) {
                getView().showError(getErrorMessage(new ApiException((Exception) e)), true);
            }
        }

        @Override
        public void onSuccess(EquipmentList<StationInfo> dataEntity) {
            // Unlike RecordDetailListObserver, this observer calls neither showEmpty nor
            // showContent, so it does not change the view's content or empty state.
            if (dataEntity.getList() == null || dataEntity.getList().isEmpty()) {
                getView().clearPlants();
            } else {
                getView().showPlantClusters(recordMapper.transformList(dataEntity.getList()));
            }
        }
    }

    private class RecordDetailErrorObserver extends ResultSubscriber<Void> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Logger.error(e.getMessage());
            if (!handleError((Exception) e)) {
                getView().showError(getErrorMessage(new ApiException((Exception) e)), true);
            }
        }
    }
}
