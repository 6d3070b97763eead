/*
 * Four void methods: load an account, log in, log out and start reset polling. Implementers also
 * supply a Context through BaseView.
 */
package com.dormevia.zevercloud.contract.account;

import com.dormevia.zevercloud.base.mvp.MvpView;

/**
 * View contract for the Wi-Fi setup screen. login takes a single account string.
 */
public interface WifiCreateView extends MvpView {
    void loadAccount();

    void logout();

    void login(String account);

    void startResetPolling();
}
