/*
 * Registration contract. doRegister takes an account and a passwordType string, and the two
 * callbacks with no arguments report register and login success.
 */
package com.dormevia.zevercloud.contract.plant;

import com.dormevia.zevercloud.base.mvp.MvpView;

/**
 * Registration view: onRegisterSuccess and onLoginSuccess callbacks next to doRegister.
 */
public interface RegisterView extends MvpView {
    void onRegisterSuccess();

    void onLoginSuccess();
    void doRegister(String account,String passwordType);
}
