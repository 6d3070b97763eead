/*
 * Fills an EquipOperateActivity's navigator and the fields named addPresenter and deletePresenter.
 * Those two fields receive an AddDeviceUseCase and a DeleteDeviceUseCase. Three providers are
 * fixed at construction, and injectMembers reads each of them once per call.
 */
package com.dormevia.zevercloud.ui.activitys;

import com.dormevia.zevercloud.domain.interactor.equip.AddDeviceUseCase;
import com.dormevia.zevercloud.domain.interactor.equip.DeleteDeviceUseCase;
import com.dormevia.zevercloud.plugins.navigator.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EquipOperateActivityInjector implements MembersInjector<EquipOperateActivity> {
  private final Provider<Navigator> navigator;
  private final Provider<AddDeviceUseCase> addPresenter;
  private final Provider<DeleteDeviceUseCase> deletePresenter;

  public EquipOperateActivityInjector(
      Provider<Navigator> navigatorProvider,
      Provider<AddDeviceUseCase> addPresenterProvider,
      Provider<DeleteDeviceUseCase> deletePresenterProvider) {
    // Without assertions enabled, none of these null checks run, and a null provider only surfaces
    // as an exception inside injectMembers.
    assert navigatorProvider != null;
    this.navigator = navigatorProvider;
    assert addPresenterProvider != null;
    this.addPresenter = addPresenterProvider;
    assert deletePresenterProvider != null;
    this.deletePresenter = deletePresenterProvider;
  }

  public static MembersInjector<EquipOperateActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<AddDeviceUseCase> addPresenterProvider,
      Provider<DeleteDeviceUseCase> deletePresenterProvider) {
    return new EquipOperateActivityInjector(navigatorProvider, addPresenterProvider, deletePresenterProvider);
  }

  @Override
  public void injectMembers(EquipOperateActivity instance) {
    // Null is rejected before any provider is asked for a value, so nothing is fetched for a
    // missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the order navigator, add, delete. If a later get throws, the fields
    // already assigned keep their new values.
    instance.navigator = navigator.get();
    instance.addPresenter = addPresenter.get();
    instance.deletePresenter = deletePresenter.get();
  }
}
