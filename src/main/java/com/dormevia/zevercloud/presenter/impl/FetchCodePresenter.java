/*
 * Presenter that fetches a code string through GetWifiInfoUseCase and reports the result to an
 * AccountView. fetchCode starts the use case with a callback whose onNext and onError update the
 * view through getView. detachView unsubscribes the use case before dropping the view.
 */
package com.dormevia.zevercloud.presenter.impl;

import com.dormevia.zevercloud.contract.account.AccountView;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.data.interactor.ResultSubscriber;
import com.dormevia.zevercloud.domain.usecase.account.GetWifiInfoUseCase;
import com.dormevia.zevercloud.presenter.BasePresenter;
import com.tc.library.logger.Logger;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.inject.Inject;

public class FetchCodePresenter extends BasePresenter<AccountView> {

    private final GetWifiInfoUseCase fetchUseCase;

    @Inject
    public FetchCodePresenter(GetWifiInfoUseCase fetchUseCase) {
        this.fetchUseCase = fetchUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Runs while the view reference is still set, before the base class clears it.
        fetchUseCase.unsubscribe();
        super.detachView(retainInstance);
    }

    public void fetchCode() {
        fetchUseCase.execute(new FetchCodeCallback());
    }

    private class FetchCodeCallback extends ResultSubscriber<String> {
        @Override
        public void onError(Throwable t) {
            super.onError(t);
            Logger.error(t.getMessage());
            // Connection and timeout failures only hide the progress indicator; other errors are
            // wrapped in ApiException and shown as a toast.
            if (t instanceof ConnectException || t instanceof SocketTimeoutException) {
                getView().hideProgress();
            } else {
                ViewUtils.showToast(
                        getView().getContext(),
                        getErrorMessage(new ApiException((Exception) t)));
            }
        }

        @Override
        public void onNext(String data) {
            // An empty result hides progress; non-empty text is shown to the user as a toast.
            if (StringUtils.isEmpty(data)) {
                getView().hideProgress();
            } else {
                getView().showToast(data);
            }
        }
    }

}
