/*
 * Presenter for a WifiCreateView that drives three use cases: fetchCode reads wifi info, login
 * sets the soft-AP config, and register sets a wifi password. Each public method starts its use
 * case with its own ResultSubscriber callback. Each callback routes the outcome back to the view,
 * falling back to loadAccount on connection failures and showing a resolved error toast otherwise.
 * detachView unsubscribes all three use cases before the base class clears the view.
 */
package com.dormevia.zevercloud.presenter.impl;

import com.dormevia.zevercloud.contract.account.WifiCreateView;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.data.interactor.ResultSubscriber;
import com.dormevia.zevercloud.domain.usecase.account.GetWifiInfoUseCase;
import com.dormevia.zevercloud.domain.usecase.account.SetSoftApConfigUseCase;
import com.dormevia.zevercloud.domain.usecase.account.SetWifiPasswordUseCase;
import com.dormevia.zevercloud.presenter.BasePresenter;
import com.tc.library.logger.Logger;
import com.tc.library.utils.StringUtils;
import com.tc.library.utils.ViewUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<WifiCreateView> {

    private final GetWifiInfoUseCase fetchUseCase;
    private final SetSoftApConfigUseCase loginUseCase;
    private final SetWifiPasswordUseCase registerUseCase;

    @Inject
    public LoginPresenter(GetWifiInfoUseCase fetchUseCase, SetSoftApConfigUseCase loginUseCase, SetWifiPasswordUseCase registerUseCase) {
        this.fetchUseCase = fetchUseCase;
        this.loginUseCase = loginUseCase;
        this.registerUseCase = registerUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // All three use cases are unsubscribed, whichever of them is running, while the view
        // reference is still set.
        fetchUseCase.unsubscribe();
        loginUseCase.unsubscribe();
        registerUseCase.unsubscribe();
        super.detachView(retainInstance);
    }

    public void fetchCode() {
        fetchUseCase.execute(new FetchCallback());
    }

    /**
     * setParams passes the credentials, then execute passes the callback.
     */
    public void login(String account, String password) {
        loginUseCase.setParams(account, password);
        loginUseCase.execute(new LoginCallback());
    }

    public void register(String account, String password) {
        // Follows the same two steps as login: parameters are set first, then execute runs with a
        // RegisterCallback.
        registerUseCase.setParams(account, password);
        registerUseCase.execute(new RegisterCallback());
    }

    private class LoginCallback extends ResultSubscriber<Void> {
        @Override
        public void onError(Throwable t) {
            super.onError(t);
            Logger.error(t.getMessage());
            // Only ConnectException reloads the account; unlike FetchCallback, a
            // SocketTimeoutException here is shown as a toast.
            if (t instanceof ConnectException) {
                getView().loadAccount();
            } else {
                ViewUtils.showToast(
                        getView().getContext(),
                        getErrorMessage(new ApiException((Exception) t)));
            }
        }

        @Override
        public void onNext(Void v) {
            // The base onNext runs first, then the view is told to log out.
            super.onNext(v);
            getView().logout();
        }
    }

    private class FetchCallback extends ResultSubscriber<String> {
        @Override
        public void onError(Throwable t) {
            super.onError(t);
            Logger.error(t.getMessage());
            // Connection refusals and timeouts both reload the account instead of showing a toast.
            if (t instanceof ConnectException || t instanceof SocketTimeoutException) {
                getView().loadAccount();
            } else {
                ViewUtils.showToast(
                        getView().getContext(),
                        getErrorMessage(new ApiException((Exception) t)));
            }
        }

        @Override
        public void onNext(String data) {
            // Logs the raw response at error level before the emptiness check.
            Logger.error("response: " + data.toString());
            // An empty string reloads the account; a non-empty one is passed to the view's login
            // as the fetched data.
            if (StringUtils.isEmpty(data)) {
                getView().loadAccount();
            } else {
                getView().login(data);
            }
        }
    }

    private class RegisterCallback extends ResultSubscriber<Void> {
        @Override
        public void onError(Throwable t) {
            super.onError(t);
            Logger.error(t.getMessage());
            // Uses the same routing as LoginCallback: only ConnectException reloads the account,
            // and every other error becomes a toast.
            if (t instanceof ConnectException) {
                getView().loadAccount();
            } else {
                ViewUtils.showToast(
                        getView().getContext(),
                        getErrorMessage(new ApiException((Exception) t)));
            }
        }

        @Override
        public void onNext(Void v) {
            // On success the view starts polling for the router connection.
            super.onNext(v);
            getView().startResetPolling();
        }
    }

}
