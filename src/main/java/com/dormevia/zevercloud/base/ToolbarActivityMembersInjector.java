/*
 * Dagger members injector that sets BaseToolbarActivity.navigator from a provider. Each
 * injectMembers call asks the provider for one Navigator and assigns it. A null activity throws
 * NullPointerException.
 */
package com.dormevia.zevercloud.base;

import com.dormevia.zevercloud.plugins.navigator.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ToolbarActivityMembersInjector implements MembersInjector<BaseToolbarActivity> {
    private final Provider<Navigator> navigatorProvider;

    public ToolbarActivityMembersInjector(Provider<Navigator> navigatorProvider) {
        // Checked only when Java assertions are enabled; otherwise a null provider fails later, on
        // get().
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<BaseToolbarActivity> create(Provider<Navigator> navigatorProvider) {
        return new ToolbarActivityMembersInjector(navigatorProvider);
    }

    @Override
    public void injectMembers(BaseToolbarActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.navigator = navigatorProvider.get();

    }
}
