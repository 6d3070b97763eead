/*
 * Sets the wifiCreatePresenter field of a FragmentUserMainWifiCreate to a LoginPresenter. The
 * presenter is taken from the stored provider once per injectMembers call. The fragment's
 * initInjector reaches this through its component's inject method.
 */
package com.dormevia.zevercloud.ui.fragments;

import com.dormevia.zevercloud.presenter.impl.LoginPresenter;

import dagger.MembersInjector;

public final class FragmentUserMainWifiCreateMembersInjector
        implements MembersInjector<FragmentUserMainWifiCreate> {
    private final javax.inject.Provider<LoginPresenter> wifiCreatePresenterProvider;

    public FragmentUserMainWifiCreateMembersInjector(javax.inject.Provider<LoginPresenter> wifiCreatePresenterProvider) {
        // Enforced only with assertions enabled. Otherwise a null provider throws on the first
        // injection.
        assert wifiCreatePresenterProvider != null;
        this.wifiCreatePresenterProvider = wifiCreatePresenterProvider;
    }

    public static MembersInjector<FragmentUserMainWifiCreate> create(javax.inject.Provider<LoginPresenter> wifiCreatePresenterProvider) {
        return new FragmentUserMainWifiCreateMembersInjector(wifiCreatePresenterProvider);
    }

    @Override
    public void injectMembers(FragmentUserMainWifiCreate instance) {
        // Refuses a null fragment before the provider supplies a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.wifiCreatePresenter = wifiCreatePresenterProvider.get();

    }


}
