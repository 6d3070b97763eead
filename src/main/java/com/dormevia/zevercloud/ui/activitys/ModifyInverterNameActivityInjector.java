/*
 * Acts as the MembersInjector for ModifyInverterNameActivity, with two providers fixed at
 * construction as its only state. injectMembers writes both values straight into the activity's
 * package-visible fields, so those fields must stay non-private.
 */
package com.dormevia.zevercloud.ui.activitys;

import com.dormevia.zevercloud.domain.interactor.equip.RenameInverterUseCase;
import com.dormevia.zevercloud.plugins.navigator.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets ModifyInverterNameActivity's navigator and RenameInverterUseCase. Each injectMembers call
 * fetches new values from the providers.
 */
public final class ModifyInverterNameActivityInjector
    implements MembersInjector<ModifyInverterNameActivity> {
  private final Provider<Navigator> navigator;
  private final Provider<RenameInverterUseCase> presenter;

  public ModifyInverterNameActivityInjector(
      Provider<Navigator> navigatorProvider,
      Provider<RenameInverterUseCase> presenterProvider) {
    // With assertions disabled these checks do nothing, and a null provider only throws once
    // injectMembers calls get on it.
    assert navigatorProvider != null;
    this.navigator = navigatorProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
  }

  public static MembersInjector<ModifyInverterNameActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<RenameInverterUseCase> presenterProvider) {
    return new ModifyInverterNameActivityInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ModifyInverterNameActivity instance) {
    // A null activity is refused before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigator.get();
    instance.presenter = presenter.get();
  }
}
