/*
 * Acts as the MembersInjector for ModifyPlantNameActivity, with its two providers set once by the
 * constructor or create. injectMembers assigns directly to the activity's navigator and presenter
 * fields, so those fields must stay visible within this package.
 */
package com.dormevia.zevercloud.ui.activitys;

import com.dormevia.zevercloud.domain.usecase.plant.RenamePlantUseCase;
import com.dormevia.zevercloud.plugins.navigator.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets ModifyPlantNameActivity's navigator and RenamePlantUseCase. Each injectMembers call
 * fetches new values from the providers.
 */
public final class ModifyPlantNameActivityInjector implements MembersInjector<ModifyPlantNameActivity> {
  private final Provider<Navigator> navigator;
  private final Provider<RenamePlantUseCase> presenter;

  public ModifyPlantNameActivityInjector(
      Provider<Navigator> navigatorProvider,
      Provider<RenamePlantUseCase> presenterProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider is stored and
    // fails at injection time.
    assert navigatorProvider != null;
    this.navigator = navigatorProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  public static MembersInjector<ModifyPlantNameActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<RenamePlantUseCase> presenterProvider) {
    return new ModifyPlantNameActivityInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ModifyPlantNameActivity instance) {
    // Null is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigator.get();
    instance.presenter = presenter.get();
  }
}
