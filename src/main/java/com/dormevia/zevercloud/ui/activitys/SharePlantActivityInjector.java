/*
 * Acts as the MembersInjector for SharePlantActivity, with its two providers fixed at construction
 * as its only state. injectMembers assigns straight to the activity's navigator and presenter
 * fields, so both must remain visible within this package.
 */
package com.dormevia.zevercloud.ui.activitys;

import com.dormevia.zevercloud.domain.usecase.plant.SharePlantUseCase;
import com.dormevia.zevercloud.plugins.navigator.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets SharePlantActivity's navigator and SharePlantUseCase. Each injectMembers call fetches new
 * values from the providers.
 */
public final class SharePlantActivityInjector implements MembersInjector<SharePlantActivity> {
  private final Provider<Navigator> navigator;
  private final Provider<SharePlantUseCase> presenter;

  public SharePlantActivityInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SharePlantUseCase> presenterProvider) {
    // Assertions must be enabled for these checks to run; without them, a null provider is kept
    // and fails at injection.
    assert navigatorProvider != null;
    this.navigator = navigatorProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  public static MembersInjector<SharePlantActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<SharePlantUseCase> presenterProvider) {
    return new SharePlantActivityInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SharePlantActivity instance) {
    // Refuses null before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigator.get();
    instance.presenter = presenter.get();
  }
}
