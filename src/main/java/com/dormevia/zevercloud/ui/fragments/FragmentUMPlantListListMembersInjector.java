/*
 * Sets the presenter field of a FragmentUMPlantListList to a RecordDetailPresenter. The value
 * comes from the stored provider, once per injectMembers call.
 */
package com.dormevia.zevercloud.ui.fragments;

import com.dormevia.zevercloud.presenter.file.RecordDetailPresenter;

import dagger.MembersInjector;

public final class FragmentUMPlantListListMembersInjector
        implements MembersInjector<FragmentUMPlantListList> {
    private final javax.inject.Provider<RecordDetailPresenter> plantListPresenterProvider;

    public FragmentUMPlantListListMembersInjector(javax.inject.Provider<RecordDetailPresenter> plantListPresenterProvider) {
        // Only effective with assertions on. Otherwise a null provider throws on the first
        // injection.
        assert plantListPresenterProvider != null;
        this.plantListPresenterProvider = plantListPresenterProvider;
    }

    public static MembersInjector<FragmentUMPlantListList> create(javax.inject.Provider<RecordDetailPresenter> plantListPresenterProvider) {
        return new FragmentUMPlantListListMembersInjector(plantListPresenterProvider);
    }

    @Override
    public void injectMembers(FragmentUMPlantListList instance) {
        // Throws for a null target before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether this value is shared with FragmentUMPlantListMap, which takes the same presenter
        // type, depends on the scope of the provider each injector was given.
        instance.presenter = plantListPresenterProvider.get();

    }


}
