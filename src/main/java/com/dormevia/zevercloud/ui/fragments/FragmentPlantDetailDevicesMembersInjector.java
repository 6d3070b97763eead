/*
 * Assigns a PageDetailPresenter to the devicesPresenter field of a FragmentPlantDetailDevices when
 * a Dagger component calls injectMembers. The presenter comes from the provider held since
 * construction.
 */
package com.dormevia.zevercloud.ui.fragments;

import com.dormevia.zevercloud.presenter.page.PageDetailPresenter;

import dagger.MembersInjector;

public final class FragmentPlantDetailDevicesMembersInjector
        implements MembersInjector<FragmentPlantDetailDevices> {
    private final javax.inject.Provider<PageDetailPresenter> devicesPresenterProvider;

    public FragmentPlantDetailDevicesMembersInjector(javax.inject.Provider<PageDetailPresenter> devicesPresenterProvider) {
        // Checked only when assertions are enabled. Otherwise a null provider shows up as a
        // NullPointerException on the first injection.
        assert devicesPresenterProvider != null;
        this.devicesPresenterProvider = devicesPresenterProvider;
    }

    public static MembersInjector<FragmentPlantDetailDevices> create(javax.inject.Provider<PageDetailPresenter> devicesPresenterProvider) {
        return new FragmentPlantDetailDevicesMembersInjector(devicesPresenterProvider);
    }

    @Override
    public void injectMembers(FragmentPlantDetailDevices instance) {
        // Fails fast on a null target, before the provider creates or hands out a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.devicesPresenter = devicesPresenterProvider.get();

    }


}
