/*
 * Builds SubmitPresenter instances. get takes a fresh login use case and mapper from their
 * providers for the constructor, then runs the members injector and returns the same presenter.
 * create is a static route to the constructor.
 */
package com.dormevia.zevercloud.presenter2;

import com.dormevia.zevercloud.domain.interactor.usecase.UserLoginUseCase;
import com.dormevia.zevercloud.mapper.UserModelDataMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SubmitPresenterFactory implements Factory<SubmitPresenter> {
    private final MembersInjector<SubmitPresenter> submitPresenterMembersInjector;

    private final Provider<UserLoginUseCase> submitterProvider;

    private final Provider<UserModelDataMapper> submitMapperProvider;

    public SubmitPresenterFactory(
            MembersInjector<SubmitPresenter> submitPresenterMembersInjector,
            Provider<UserLoginUseCase> submitterProvider,
            Provider<UserModelDataMapper> submitMapperProvider) {
        // The asserts reject null arguments only when assertions are enabled.
        assert submitPresenterMembersInjector != null;
        this.submitPresenterMembersInjector = submitPresenterMembersInjector;
        assert submitterProvider != null;
        this.submitterProvider = submitterProvider;
        assert submitMapperProvider != null;
        this.submitMapperProvider = submitMapperProvider;
    }

    @Override
    public SubmitPresenter get() {
        // Each presenter built here starts with a failure count of 0, so instances returned by get
        // do not share a count.
        return MembersInjectors.injectMembers(submitPresenterMembersInjector, new SubmitPresenter(submitterProvider.get(), submitMapperProvider.get()));
    }

    public static Factory<SubmitPresenter> create(
            MembersInjector<SubmitPresenter> submitPresenterMembersInjector,
            Provider<UserLoginUseCase> submitterProvider,
            Provider<UserModelDataMapper> submitMapperProvider) {
        return new SubmitPresenterFactory(submitPresenterMembersInjector, submitterProvider, submitMapperProvider);
    }
}
