/*
 * Builds LoginPresenter instances. get takes a fresh value from each of three providers for the
 * constructor, then runs the members injector on the new presenter and returns it. create is a
 * static shortcut to the constructor.
 */
package com.dormevia.zevercloud.presenter2;

import com.dormevia.zevercloud.domain.interactor.usecase.SignUpUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.UserLoginUseCase;
import com.dormevia.zevercloud.mapper.UserModelDataMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

    private final Provider<SignUpUseCase> registererProvider;

    private final Provider<UserLoginUseCase> loginerProvider;

    private final Provider<UserModelDataMapper> loginMapperProvider;

    public LoginPresenterFactory(
            MembersInjector<LoginPresenter> loginPresenterMembersInjector,
            Provider<SignUpUseCase> registererProvider,
            Provider<UserLoginUseCase> loginerProvider,
            Provider<UserModelDataMapper> loginMapperProvider) {
        // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
        // null provider is stored and fails later in get.
        assert loginPresenterMembersInjector != null;
        this.loginPresenterMembersInjector = loginPresenterMembersInjector;
        assert registererProvider != null;
        this.registererProvider = registererProvider;
        assert loginerProvider != null;
        this.loginerProvider = loginerProvider;
        assert loginMapperProvider != null;
        this.loginMapperProvider = loginMapperProvider;
    }
    
    @Override
    public LoginPresenter get() {
        // Construction comes first and member injection second, so injected fields such as the
        // navigator are set only after the constructor has run. MembersInjectors.injectMembers
        // returns the same instance it was given.
        return MembersInjectors.injectMembers(loginPresenterMembersInjector, new LoginPresenter(registererProvider.get(), loginerProvider.get(), loginMapperProvider.get()));
    }

    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> loginPresenterMembersInjector,
            Provider<SignUpUseCase> registererProvider,
            Provider<UserLoginUseCase> loginerProvider,
            Provider<UserModelDataMapper> loginMapperProvider) {
        return new LoginPresenterFactory(loginPresenterMembersInjector, registererProvider, loginerProvider, loginMapperProvider);
    }
}
