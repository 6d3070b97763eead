/*
 * Presenter for a UserInfoView. search loads a UserInfo for a user id, and the view binds
 * searchMapper's model of it. addRecord sends six string values and asks the view to refreshDetail
 * on success. Each method configures its use-case field and executes it with a new callback.
 * detachView unsubscribes both use cases before the base detach.
 */
package com.dormevia.zevercloud.presenter.search;

import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.data.interactor.ResultSubscriber;
import com.dormevia.zevercloud.contract.plantdetail.UserInfoView;
import com.dormevia.zevercloud.domain.bean.entity.file.UserInfo;
import com.dormevia.zevercloud.mapper.UserModelDataMapper;
import com.dormevia.zevercloud.presenter.BasePresenter;
import com.dormevia.zevercloud.request.UpdateUserAddressUseCase;
import com.dormevia.zevercloud.request.GetUserProfileUseCase;
import com.tc.library.utils.ViewUtils;
import com.tc.library.logger.Logger;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter<UserInfoView> {

    /**
     * Run by search; takes its single input through setValue.
     */
    private final GetUserProfileUseCase recordService;
    /**
     * Run by addRecord; its callback receives no data.
     */
    private final UpdateUserAddressUseCase searchService;
    private final UserModelDataMapper searchMapper;

    @Inject
    public SearchPresenter(GetUserProfileUseCase recordService,
                           UpdateUserAddressUseCase searchService,
                           UserModelDataMapper searchMapper) {
        this.recordService = recordService;
        this.searchService = searchService;
        this.searchMapper = searchMapper;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Unsubscribed before the view is detached, since both callbacks call getView().
        recordService.unsubscribe();
        searchService.unsubscribe();
        super.detachView(retainInstance);
    }

    public void search(String userId) {
        // This use case takes one value through setValue rather than setParams. It must be set
        // before execute, because the same instance serves every call.
        recordService.setValue(userId);
        recordService.execute(new SearchCallback());
    }

    public void addRecord(String userId, String dataSource,
                          String fileName, String filePath,
                          String fileType, String tableName) {
        // All six arguments are Strings passed by position, so their order must match the use
        // case's setParams; a swap would still compile.
        searchService.setParams(userId, dataSource, fileName,
                filePath, fileType, tableName);
        searchService.execute(new CreateCallback());
    }

    /**
     * Handles the addRecord result, which carries no data.
     */
    private class CreateCallback extends ResultSubscriber<Void> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Logger.error(e.getMessage());
            // The message is shown only when handleError returns false; it comes from an
            // ApiException wrapping e.
            if (!handleError((Exception) e)) {
                ViewUtils.showMessage(getView().getContext(),
                        getErrorMessage(new ApiException((Exception) e)));
            }
        }

        @Override
        public void onNext(Void v) {
            super.onNext(v);
            // Success only triggers a refresh of the view; no response data is passed.
            getView().refreshDetail();
        }
    }

    /**
     * Handles the search result, or its error.
     */
    private class SearchCallback extends ResultSubscriber<UserInfo> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Logger.error(e.getMessage());
            // Same error path as CreateCallback.
            if (!handleError((Exception) e)) {
                ViewUtils.showMessage(getView().getContext(),
                        getErrorMessage(new ApiException((Exception) e)));
            }
        }

        @Override
        public void onNext(UserInfo fileInfo) {
            // The mapper turns the UserInfo response into the model the view binds. The view does
            // not receive the response type.
            getView().bindDetail(searchMapper.transform(fileInfo));
        }
    }

}
