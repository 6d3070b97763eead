/*
 * Members injector for LoginPresenter; the presenter adds no injected fields, so the only work is
 * setting the inherited navigator field through BasePresenter_MembersInjector's static helper.
 */
package com.dormevia.zevercloud.presenter.impl;

import com.dormevia.zevercloud.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * @see LoginPresenter
 */
public final class LoginPresenter_MembersInjector
        implements MembersInjector<LoginPresenter> {

    private final Provider<com.dormevia.zevercloud.plugins.navigator.Navigator> navigatorProvider;

    public LoginPresenter_MembersInjector(
            Provider<com.dormevia.zevercloud.plugins.navigator.Navigator> navigatorProvider) {
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(LoginPresenter instance) {
        // Rejects a null instance before delegating, since the static helper would otherwise fail
        // when writing the field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider);
    }

    public static MembersInjector<LoginPresenter> create(
            Provider<com.dormevia.zevercloud.plugins.navigator.Navigator> navigatorProvider) {
        // Builds a new injector around the given provider each time it is called.
        return new LoginPresenter_MembersInjector(navigatorProvider);
    }
}
