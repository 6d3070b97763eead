package com.dormevia.zevercloud.ui.activitys;

import com.dormevia.zevercloud.domain.interactor.equip.AddDeviceUseCase;
import com.dormevia.zevercloud.domain.interactor.equip.DeleteDeviceUseCase;
import com.dormevia.zevercloud.plugins.navigator.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets EquipOperateActivity's navigator plus its add and delete device presenters from three
 * providers. Each injectMembers call fetches again.
 */
public final class EquipOperateActivityInjector implements MembersInjector<EquipOperateActivity> {
  private final Provider<Navigator> navigator;
  private final Provider<AddDeviceUseCase> presenter;
  private final Provider<DeleteDeviceUseCase> model;

  public EquipOperateActivityInjector(
      Provider<Navigator> navigatorProvider,
      Provider<AddDeviceUseCase> presenterProvider,
      Provider<DeleteDeviceUseCase> modelProvider) {
    // The checks run only with assertions enabled; otherwise a null provider fails at
    // injectMembers.
    assert navigatorProvider != null;
    this.navigator = navigatorProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
    assert modelProvider != null;
    this.model = modelProvider;
  }

  public static MembersInjector<EquipOperateActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<AddDeviceUseCase> presenterProvider,
      Provider<DeleteDeviceUseCase> modelProvider) {
    return new EquipOperateActivityInjector(navigatorProvider, presenterProvider, modelProvider);
  }

  @Override
  public void injectMembers(EquipOperateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigator.get();
    // Provider and field names differ: the "presenter" provider fills addPresenter and the "model"
    // provider fills deletePresenter.
    instance.addPresenter = presenter.get();
    instance.deletePresenter = model.get();
  }
}
