/*
 * Field injector that sets BasePresenter's package-visible navigator from a Provider; subclass
 * injectors call its static injectNavigator so the base field is filled for them as well.
 */
package com.dormevia.zevercloud.presenter;

import com.dormevia.zevercloud.base.mvp.BaseView;
import com.dormevia.zevercloud.plugins.navigator.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<V extends BaseView> implements MembersInjector<BasePresenter<V>> {

    private final Provider<Navigator> navigatorProvider;

    public BasePresenter_MembersInjector(Provider<Navigator> navigatorProvider) {
        // This check runs only when assertions are enabled at run time.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(BasePresenter<V> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.navigator = navigatorProvider.get();
    }

    public static <V extends BaseView> void injectNavigator(
            BasePresenter<V> instance, Provider<Navigator> navigatorProvider) {

        // Unlike injectMembers, this does no null check on the instance.
        instance.navigator = navigatorProvider.get();
    }


}
