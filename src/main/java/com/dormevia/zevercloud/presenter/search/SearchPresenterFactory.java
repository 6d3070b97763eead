/*
 * Dagger factory that builds a new SearchPresenter on each get() call. It takes one value from
 * each of the three providers for the constructor, then runs the members injector so base-class
 * fields are set before the presenter is returned. create is the static entry point and wraps the
 * constructor.
 */
package com.dormevia.zevercloud.presenter.search;

import com.dormevia.zevercloud.mapper.UserModelDataMapper;
import com.dormevia.zevercloud.request.UpdateUserAddressUseCase;
import com.dormevia.zevercloud.request.GetUserProfileUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> membersInjector;

  private final Provider<GetUserProfileUseCase> recordServiceProvider;

  private final Provider<UpdateUserAddressUseCase> searchServiceProvider;

  private final Provider<UserModelDataMapper> searchMapperProvider;

  public SearchPresenterFactory(
      MembersInjector<SearchPresenter> membersInjector,
      Provider<GetUserProfileUseCase> recordServiceProvider,
      Provider<UpdateUserAddressUseCase> searchServiceProvider,
      Provider<UserModelDataMapper> searchMapperProvider) {
    // These asserts run only with assertions enabled. Otherwise a null argument is kept and
    // surfaces only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert recordServiceProvider != null;
    this.recordServiceProvider = recordServiceProvider;
    assert searchServiceProvider != null;
    this.searchServiceProvider = searchServiceProvider;
    assert searchMapperProvider != null;
    this.searchMapperProvider = searchMapperProvider;
  }

  @Override
  public SearchPresenter get() {
    // Every call queries the providers afresh, so sharing of use cases between presenters follows
    // the providers' scopes. MembersInjectors.injectMembers returns the instance it was given.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SearchPresenter(
            recordServiceProvider.get(), searchServiceProvider.get(), searchMapperProvider.get()));
  }

  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> membersInjector,
      Provider<GetUserProfileUseCase> recordServiceProvider,
      Provider<UpdateUserAddressUseCase> searchServiceProvider,
      Provider<UserModelDataMapper> searchMapperProvider) {
    return new SearchPresenterFactory(
        membersInjector, recordServiceProvider, searchServiceProvider, searchMapperProvider);
  }
}
