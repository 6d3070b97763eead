/*
 * Sets the one field that ReportPresenter receives after construction, the navigator, by handing
 * the held provider to BasePresenter_MembersInjector.
 */
package com.dormevia.zevercloud.presenter2;

import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter.BasePresenter_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReportPresenterMembersInjector implements MembersInjector<ReportPresenter> {
    private final Provider<Navigator> navigatorProvider;

    public ReportPresenterMembersInjector(Provider<Navigator> navigatorProvider) {
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<ReportPresenter> create(Provider<Navigator> navigatorProvider) {
        return new ReportPresenterMembersInjector(navigatorProvider);
    }

    @Override
    public void injectMembers(ReportPresenter instance) {
        // Rejects a null presenter with NullPointerException before handing it on.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider);
    }
}
