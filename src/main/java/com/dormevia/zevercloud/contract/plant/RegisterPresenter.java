package com.dormevia.zevercloud.contract.plant;

import com.dormevia.zevercloud.base.mvp.MvpPresenter;

/**
 * Registration presenter with its own onStart and onStop hooks next to doRegister.
 */
public interface RegisterPresenter extends MvpPresenter {
    void onStart();

    void onStop();
    void doRegister(String account,String passwordType);
}
