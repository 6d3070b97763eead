/*
 * Members injector for FetchCodePresenter; the presenter declares no injected fields of its own,
 * so this only fills the inherited navigator field by delegating to
 * BasePresenter_MembersInjector.injectNavigator.
 */
package com.dormevia.zevercloud.presenter.impl;

import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see FetchCodePresenter
 */
public final class FetchCodePresenter_MembersInjector implements MembersInjector<FetchCodePresenter> {

    private final Provider<Navigator> navigatorProvider;

    public FetchCodePresenter_MembersInjector(
            Provider<Navigator> navigatorProvider) {
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(FetchCodePresenter instance) {
        // The null check happens here because the static base helper does not perform one.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider);
    }

    /**
     * Returns a new injector around the given provider on each call.
     */
    public static MembersInjector<FetchCodePresenter> create(
            Provider<Navigator> navigatorProvider) {
        return new FetchCodePresenter_MembersInjector(navigatorProvider);
    }
}
