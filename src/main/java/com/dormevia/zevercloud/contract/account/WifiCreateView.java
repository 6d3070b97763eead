package com.dormevia.zevercloud.contract.account;

import com.dormevia.zevercloud.base.mvp.MvpView;

/**
 * Presenter contract for the account screen. login takes a single account string.
 */
public interface WifiCreateView extends MvpView {
    void loadAccount();

    void logout();

    void login(String account);

    void startResetPolling();
}
