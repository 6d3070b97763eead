/*
 * Fills the propertyPresenter field of a FragmentPlantDetailProperty with a FilePresenter. The
 * presenter is taken from the provider given at construction, each time a Dagger component calls
 * injectMembers.
 */
package com.dormevia.zevercloud.ui.fragments;

import com.dormevia.zevercloud.presenter.file.FilePresenter;

import dagger.MembersInjector;

public final class FragmentPlantDetailPropertyMembersInjector
        implements MembersInjector<FragmentPlantDetailProperty> {
    private final javax.inject.Provider<FilePresenter> propertyPresenterProvider;

    public FragmentPlantDetailPropertyMembersInjector(javax.inject.Provider<FilePresenter> propertyPresenterProvider) {
        // Active only with assertions enabled. A null provider otherwise fails at the first get().
        assert propertyPresenterProvider != null;
        this.propertyPresenterProvider = propertyPresenterProvider;
    }

    public static MembersInjector<FragmentPlantDetailProperty> create(javax.inject.Provider<FilePresenter> propertyPresenterProvider) {
        return new FragmentPlantDetailPropertyMembersInjector(propertyPresenterProvider);
    }

    @Override
    public void injectMembers(FragmentPlantDetailProperty instance) {
        // Rejects a null fragment before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.propertyPresenter = propertyPresenterProvider.get();

    }


}
