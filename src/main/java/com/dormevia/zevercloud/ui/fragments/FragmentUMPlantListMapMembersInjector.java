/*
 * Puts a RecordDetailPresenter into the presenter field of a FragmentUMPlantListMap. The presenter
 * is read from the provider stored at construction, whenever a Dagger component calls
 * injectMembers.
 */
package com.dormevia.zevercloud.ui.fragments;

import com.dormevia.zevercloud.presenter.file.RecordDetailPresenter;

import dagger.MembersInjector;

public final class FragmentUMPlantListMapMembersInjector
        implements MembersInjector<FragmentUMPlantListMap> {
    private final javax.inject.Provider<RecordDetailPresenter> plantMapPresenterProvider;

    public FragmentUMPlantListMapMembersInjector(javax.inject.Provider<RecordDetailPresenter> plantMapPresenterProvider) {
        // Runs only with assertions enabled. A null provider otherwise surfaces when get() is
        // first called.
        assert plantMapPresenterProvider != null;
        this.plantMapPresenterProvider = plantMapPresenterProvider;
    }

    public static MembersInjector<FragmentUMPlantListMap> create(javax.inject.Provider<RecordDetailPresenter> plantMapPresenterProvider) {
        return new FragmentUMPlantListMapMembersInjector(plantMapPresenterProvider);
    }

    @Override
    public void injectMembers(FragmentUMPlantListMap instance) {
        // Guards against a null fragment before the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = plantMapPresenterProvider.get();

    }


}
