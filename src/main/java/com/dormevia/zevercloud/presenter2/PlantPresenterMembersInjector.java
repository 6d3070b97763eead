/*
 * Sets the two PlantPresenter fields that the constructor leaves unset. The navigator is set
 * through BasePresenter_MembersInjector and plantMapper is assigned directly, each from its own
 * provider on every injectMembers call.
 */
package com.dormevia.zevercloud.presenter2;

import com.dormevia.zevercloud.mapper.PlantModelDataMapper;
import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PlantPresenterMembersInjector implements MembersInjector<PlantPresenter> {
    private final Provider<Navigator> navigatorProvider;

    private final Provider<PlantModelDataMapper> plantMapperProvider;

    public PlantPresenterMembersInjector(
            Provider<Navigator> navigatorProvider,
            Provider<PlantModelDataMapper> plantMapperProvider) {
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert plantMapperProvider != null;
        this.plantMapperProvider = plantMapperProvider;
    }

    public static MembersInjector<PlantPresenter> create(
            Provider<Navigator> navigatorProvider,
            Provider<PlantModelDataMapper> plantMapperProvider) {
        return new PlantPresenterMembersInjector(navigatorProvider, plantMapperProvider);
    }

    @Override
    public void injectMembers(PlantPresenter instance) {
        // A null presenter throws NullPointerException before either provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider);
        // plantMapper has package access, which lets this class in the same package assign it
        // directly.
        instance.plantMapper = plantMapperProvider.get();
    }
}
