package com.dormevia.zevercloud.contract.plant;

import com.dormevia.zevercloud.base.mvp.MvpPresenter;

/**
 * Registration view: onRegisterSuccess and onLoginSuccess callbacks next to doRegister.
 */
public interface RegisterPresenter extends MvpPresenter {
    void onRegisterSuccess();

    void onLoginSuccess();
    void doRegister(String account,String passwordType);
}
