/*
 * Adds two calls to StateView for account screens: showing a toast message and hiding progress.
 */
package com.dormevia.zevercloud.contract.account;

import com.dormevia.zevercloud.base.mvp.StateView;

public interface AccountView extends StateView {
    public void showToast(String message);

    void hideProgress();
}
