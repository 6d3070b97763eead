/*
 * Presenter for a PlantPropertyView that runs two use cases and passes their results to the view.
 * renameFile loads a StationInfo, which fileMapper converts before the view's selectPlant receives
 * it. createFolder sends six string values and, on success, calls showSaveSuccess. Each public
 * method sets parameters on a use case held in a field and then executes it with a new callback.
 * detachView unsubscribes both use cases.
 */
package com.dormevia.zevercloud.presenter.file;

import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.data.interactor.ResultSubscriber;
import com.dormevia.zevercloud.data.interactor.file.GetPlantDetailUseCase;
import com.dormevia.zevercloud.data.interactor.file.SavePlantProfileUseCase;
import com.dormevia.zevercloud.contract.plantlist.PlantPropertyView;
import com.dormevia.zevercloud.entity.station.StationInfo;
import com.dormevia.zevercloud.mapper.PlantModelDataMapper;
import com.dormevia.zevercloud.presenter.BasePresenter;
import com.tc.library.utils.ViewUtils;
import com.tc.library.logger.Logger;

import javax.inject.Inject;

public class FilePresenter extends BasePresenter<PlantPropertyView> {

    /**
     * Run by renameFile; its callback receives a StationInfo.
     */
    private final GetPlantDetailUseCase fileService;
    /**
     * Run by createFolder; its callback receives no data.
     */
    private final SavePlantProfileUseCase folderService;
    private final PlantModelDataMapper fileMapper;

    @Inject
    public FilePresenter(GetPlantDetailUseCase fileService,
                         SavePlantProfileUseCase folderService,
                         PlantModelDataMapper fileMapper) {
        this.fileService = fileService;
        this.folderService = folderService;
        this.fileMapper = fileMapper;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Both use cases are unsubscribed before the base class detaches the view, because every
        // callback below reaches the view through getView().
        fileService.unsubscribe();
        folderService.unsubscribe();
        super.detachView(retainInstance);
    }

    public void renameFile(String id, String name) {
        // The same use-case instance serves every call, so parameters must be set before execute,
        // which runs with them.
        fileService.setParams(id, name);
        fileService.execute(new FileCallback());
    }

    public void createFolder(String id, String userId, String folderName, String folderDetail,
                             String folderStatus, String createPerson) {
        folderService.setParams(id, userId, folderName, folderDetail, folderStatus, createPerson);
        folderService.execute(new FolderCallback());
    }

    /**
     * Delivers the StationInfo result of renameFile, or its error, to the view.
     */
    private class FileCallback extends ResultSubscriber<StationInfo> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Logger.error(e.getMessage());
            // handleError gets the first chance at the error. Only when it returns false is a
            // message built from an ApiException wrapping e and shown in the view's context.
            if (!handleError((Exception) e)) {
                ViewUtils.showMessage(getView().getContext(),
                        getErrorMessage(new ApiException((Exception) e)));
            }
        }

        @Override
        public void onNext(StationInfo stationInfo) {
            // The view receives the mapper's model, not the StationInfo itself.
            getView().selectPlant(fileMapper.transform(stationInfo));
        }
    }

    private class FolderCallback extends ResultSubscriber<Void> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Logger.error(e.getMessage());
            // Same error path as FileCallback: a message is shown only if handleError does not
            // take the error.
            if (!handleError((Exception) e)) {
                ViewUtils.showMessage(getView().getContext(),
                        getErrorMessage(new ApiException((Exception) e)));
            }
        }

        @Override
        public void onNext(Void v) {
            // This result carries no data, so the view is told only that the save succeeded.
            super.onNext(v);
            getView().showSaveSuccess();
        }
    }

}
