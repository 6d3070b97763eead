/*
 * Sets the Navigator that RecordDetailPresenter inherits from BasePresenter on a presenter that
 * has already been constructed.
 */
package com.dormevia.zevercloud.presenter.file;

import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter.BasePresenter_MembersInjector;

public final class RecordDetailPresenterMembersInjector
    implements dagger.MembersInjector<RecordDetailPresenter> {
  private final javax.inject.Provider<Navigator>
      navigatorProvider;

  public RecordDetailPresenterMembersInjector(
      javax.inject.Provider<Navigator>
          navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static dagger.MembersInjector<RecordDetailPresenter> create(
      javax.inject.Provider<Navigator>
          navigatorProvider) {
    return new RecordDetailPresenterMembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(RecordDetailPresenter instance) {
    // A null instance is rejected here with an explicit NullPointerException instead of being
    // passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself, not a resolved Navigator, is handed to
    // BasePresenter_MembersInjector.injectNavigator.
    BasePresenter_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
