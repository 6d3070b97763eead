/*
 * Presenter for a ReportConfigView with one read and one write use case. shareFile loads
 * ReportSettings and passes the view a PlantInfoModel built from them through bindStatus.
 * createShare sends nine string values and calls refreshStatus when the write succeeds. Each
 * method sets parameters on its use-case field before executing it with a new callback, and
 * detachView unsubscribes both before the base detach.
 */
package com.dormevia.zevercloud.presenter.file;

import com.dormevia.zevercloud.data.interactor.ResultSubscriber;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.data.interactor.file.SaveReportSettingsUseCase;
import com.dormevia.zevercloud.data.interactor.file.GetReportSettingsUseCase;
import com.dormevia.zevercloud.contract.plantlist.ReportConfigView;
import com.dormevia.zevercloud.entity.station.ReportSettings;
import com.dormevia.zevercloud.model.PlantInfoModel;
import com.dormevia.zevercloud.presenter.BasePresenter;
import com.tc.library.utils.ViewUtils;
import com.tc.library.logger.Logger;

import javax.inject.Inject;

public class SharePresenter extends BasePresenter<ReportConfigView> {

    /**
     * Run by shareFile; its callback receives ReportSettings.
     */
    private final GetReportSettingsUseCase shareService;
    /**
     * Run by createShare; its callback receives no data.
     */
    private final SaveReportSettingsUseCase linkService;

    @Inject
    public SharePresenter(GetReportSettingsUseCase shareService,
                          SaveReportSettingsUseCase linkService) {
        this.shareService = shareService;
        this.linkService = linkService;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Cancelled before super.detachView because both callbacks reach the view through
        // getView().
        shareService.unsubscribe();
        linkService.unsubscribe();
        super.detachView(retainInstance);
    }

    public void shareFile(String id, String wechatClientid) {
        // The same use-case instance serves every call, so these parameters are the ones the
        // following execute uses.
        shareService.setParams(id, wechatClientid);
        shareService.execute(new ShareResultCallback());
    }

    public void createShare(String id, String token,
                            String wechatClientId, String shareId,
                            String createUser, String shareName,
                            String sharePersons, String isEdit,
                            String isAdd) {
        // The arguments are passed positionally, so their order must match SaveReportSettingsUseCase.setParams
        // exactly. Every value is a String, so the compiler cannot catch a swap.
        linkService.setParams(id, token, wechatClientId, shareId,
                createUser, shareName, sharePersons, isEdit, isAdd);
        linkService.execute(new ShareCallback());
    }

    /**
     * Handles the createShare result, which carries no data.
     */
    private class ShareCallback extends ResultSubscriber<Void> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Logger.error(e.getMessage());
            // If the base handleError returns false, the error is wrapped in an ApiException to
            // get a message, which is shown in the view's context.
            if (!handleError((Exception) e)) {
                ViewUtils.showMessage(getView().getContext(),
                        getErrorMessage(new ApiException((Exception) e)));
            }
        }

        @Override
        public void onNext(Void v) {
            super.onNext(v);
            // The view is only told to refresh its status; nothing from the response is passed to
            // it.
            getView().refreshStatus();
        }
    }

    /**
     * Handles the shareFile result, or its error.
     */
    private class ShareResultCallback extends ResultSubscriber<ReportSettings> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Logger.error(e.getMessage());
            // Same error path as ShareCallback: a message appears only when handleError does not
            // take the error.
            if (!handleError((Exception) e)) {
                ViewUtils.showMessage(getView().getContext(),
                        getErrorMessage(new ApiException((Exception) e)));
            }
        }

        @Override
        public void onNext(ReportSettings reportSettings) {
            // The PlantInfoModel is constructed directly from the settings, with no mapper in
            // between.
            getView().bindStatus(new PlantInfoModel(reportSettings));
        }
    }

}
