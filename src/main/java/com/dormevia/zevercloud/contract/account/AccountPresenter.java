package com.dormevia.zevercloud.contract.account;

import com.dormevia.zevercloud.base.mvp.MvpPresenter;

/**
 * Presenter contract for the account screen. login takes a single account string.
 */
public interface AccountPresenter extends MvpPresenter {
    void loadAccount();

    void logout();

    void login(String account);

    void onRegisterSuccess();
}
