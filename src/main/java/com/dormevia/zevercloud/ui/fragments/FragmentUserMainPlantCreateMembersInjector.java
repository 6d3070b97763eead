/*
 * Sets the presenter field of a FragmentUserMainPlantCreate to a RecordPresenter. The value is
 * read from a stored provider, with one get() for each injectMembers call made by a Dagger
 * component.
 */
package com.dormevia.zevercloud.ui.fragments;

import com.dormevia.zevercloud.presenter.file.RecordPresenter;

import dagger.MembersInjector;

public final class FragmentUserMainPlantCreateMembersInjector
        implements MembersInjector<FragmentUserMainPlantCreate> {
    private final javax.inject.Provider<RecordPresenter> plantCreatePresenterProvider;

    public FragmentUserMainPlantCreateMembersInjector(javax.inject.Provider<RecordPresenter> plantCreatePresenterProvider) {
        // Checked only with assertions enabled. Otherwise a null provider throws at the first
        // injection.
        assert plantCreatePresenterProvider != null;
        this.plantCreatePresenterProvider = plantCreatePresenterProvider;
    }

    public static MembersInjector<FragmentUserMainPlantCreate> create(javax.inject.Provider<RecordPresenter> plantCreatePresenterProvider) {
        return new FragmentUserMainPlantCreateMembersInjector(plantCreatePresenterProvider);
    }

    @Override
    public void injectMembers(FragmentUserMainPlantCreate instance) {
        // A null target is refused before any RecordPresenter is requested.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = plantCreatePresenterProvider.get();

    }


}
