/*
 * Completes a SubmitPresenter after construction by setting its navigator from the held provider
 * through BasePresenter_MembersInjector; SubmitPresenter itself declares no injected fields.
 */
package com.dormevia.zevercloud.presenter2;

import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubmitPresenterMembersInjector implements MembersInjector<SubmitPresenter> {
    private final Provider<Navigator> navigatorProvider;

    public SubmitPresenterMembersInjector(Provider<Navigator> navigatorProvider) {
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<SubmitPresenter> create(Provider<Navigator> navigatorProvider) {
        return new SubmitPresenterMembersInjector(navigatorProvider);
    }

    @Override
    public void injectMembers(SubmitPresenter instance) {
        // A null presenter fails at once with NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider);
    }
}
