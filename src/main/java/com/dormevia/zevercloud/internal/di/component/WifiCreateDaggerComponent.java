/*
 * Implements WifiCreateComponent. The Builder needs the provider-package ActivityModule and an
 * AppComponent, and defaults the module-package ActivityModule. initialize bridges four app
 * bindings (Navigator, ThreadExecutor, PostExecutionThread and AuthService) through Factories that
 * call the AppComponent getters. It builds three memoized use cases over AuthService and feeds
 * them into presenter providers that are not memoized. The fragment gets a LoginPresenter built
 * from all three use cases. The router list activity gets a Navigator and a FetchCodePresenter
 * that uses only GetWifiInfoUseCase.
 */
package com.dormevia.zevercloud.internal.di.component;

import android.app.Activity;

import com.dormevia.zevercloud.api.AuthService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.usecase.account.GetWifiInfoUseCase;
import com.dormevia.zevercloud.domain.usecase.account.SetSoftApConfigUseCase;
import com.dormevia.zevercloud.domain.usecase.account.SetWifiPasswordUseCase;
import com.dormevia.zevercloud.internal.di.provider.ActivityModule_ProvideActivityFactory;
import com.dormevia.zevercloud.internal.di.module.ActivityModule;
import com.dormevia.zevercloud.internal.di.module.GetWifiInfoUseCaseFactory;
import com.dormevia.zevercloud.internal.di.module.SetSoftApConfigUseCaseFactory;
import com.dormevia.zevercloud.internal.di.module.SetWifiPasswordUseCaseFactory;
import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter.impl.FetchCodePresenter;
import com.dormevia.zevercloud.presenter.impl.FetchCodePresenter_Factory;
import com.dormevia.zevercloud.presenter.impl.FetchCodePresenter_MembersInjector;
import com.dormevia.zevercloud.presenter.impl.LoginPresenter;
import com.dormevia.zevercloud.presenter.impl.LoginPresenter_Factory;
import com.dormevia.zevercloud.presenter.impl.LoginPresenter_MembersInjector;
import com.dormevia.zevercloud.ui.activitys.WifiCreateRouterListActivity;
import com.dormevia.zevercloud.ui.activitys.WifiCreateRouterListActivity_MembersInjector;
import com.dormevia.zevercloud.ui.fragments.FragmentUserMainWifiCreate;
import com.dormevia.zevercloud.ui.fragments.FragmentUserMainWifiCreateMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WifiCreateDaggerComponent implements WifiCreateComponent {
  private Provider<Activity> getActivityProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * Passed to LoginPresenter_Factory together with the use cases; the only provider it holds is
   * the Navigator.
   */
  private MembersInjector<LoginPresenter> loginPresenterContractMembersInjector;

  private Provider<ThreadExecutor> executorProvider;

  private Provider<PostExecutionThread> schedulerProvider;

  private Provider<AuthService> authProvider;

  /**
   * Holds GetWifiInfoUseCase; the next two hold SetSoftApConfigUseCase and SetWifiPasswordUseCase.
   */
  private Provider<GetWifiInfoUseCase> provideLoginUseCaseProvider;

  private Provider<SetSoftApConfigUseCase> provideLoginV2UseCaseProvider;

  private Provider<SetWifiPasswordUseCase> provideLogoutUseCaseProvider;

  /**
   * Not wrapped in DoubleCheck, unlike the use cases, so this component holds no shared
   * LoginPresenter.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<FragmentUserMainWifiCreate> fragmentUserMainWifiCreateMembersInjector;

  private MembersInjector<FetchCodePresenter> fetchCodePresenterMembersInjector;

  private Provider<FetchCodePresenter> fetchCodePresenterProvider;

  /**
   * Injector for the router list activity; it takes both the Navigator and the FetchCodePresenter
   * providers.
   */
  private MembersInjector<WifiCreateRouterListActivity> WifiCreateRouterListActivityMembersInjector;

  /**
   * Private, so an instance can only come from Builder.build after its checks. The assert runs
   * only with JVM assertions enabled.
   */
  private WifiCreateDaggerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: navigatorProvider must exist before both presenter members injectors and the
   * activity injector. The use-case providers must exist before the presenter factories, and those
   * before the injectors that take them. A reordered line would capture a null provider.
   */
  private void initialize(final Builder builder) {
    this.getActivityProvider =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityProviderModule));
    // Calls AppComponent.getNavigator on every get(); checkNotNull turns a null result into a
    // NullPointerException.
    this.navigatorProvider =
        new Factory<Navigator>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Navigator get() {
            return Preconditions.checkNotNull(
                appComponent.getNavigator(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.loginPresenterContractMembersInjector =
        LoginPresenter_MembersInjector.create(navigatorProvider);
    this.executorProvider =
        new Factory<ThreadExecutor>() {
          // Copied from the builder when the Factory is created; each of the four bridges captures
          // its own reference.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ThreadExecutor get() {
            return Preconditions.checkNotNull(
                appComponent.getThreadExecutor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.schedulerProvider =
        new Factory<PostExecutionThread>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PostExecutionThread get() {
            return Preconditions.checkNotNull(
                appComponent.getPostExecutionThread(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // AuthService from the app graph; all three use cases run over it.
    this.authProvider =
        new Factory<AuthService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AuthService get() {
            return Preconditions.checkNotNull(
                appComponent.getAuthService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // builder.activityModule is the module-package ActivityModule. It is distinct from
    // activityProviderModule, which only supplies the Activity provider. Each use case is memoized
    // per component instance.
    this.provideLoginUseCaseProvider =
        dagger.internal.DoubleCheck.provider(
            GetWifiInfoUseCaseFactory.create(
                builder.activityModule, executorProvider, schedulerProvider, authProvider));
    this.provideLoginV2UseCaseProvider =
        dagger.internal.DoubleCheck.provider(
            SetSoftApConfigUseCaseFactory.create(
                builder.activityModule, executorProvider, schedulerProvider, authProvider));
    this.provideLogoutUseCaseProvider =
        dagger.internal.DoubleCheck.provider(
            SetWifiPasswordUseCaseFactory.create(
                builder.activityModule, executorProvider, schedulerProvider, authProvider));
    // Receives all three memoized use cases, so every LoginPresenter from this component shares
    // them.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            loginPresenterContractMembersInjector,
            provideLoginUseCaseProvider,
            provideLoginV2UseCaseProvider,
            provideLogoutUseCaseProvider);
    this.fragmentUserMainWifiCreateMembersInjector =
        FragmentUserMainWifiCreateMembersInjector.create(loginPresenterProvider);
    this.fetchCodePresenterMembersInjector =
        FetchCodePresenter_MembersInjector.create(navigatorProvider);
    // FetchCodePresenter gets only GetWifiInfoUseCase, the same memoized instance that
    // LoginPresenter receives.
    this.fetchCodePresenterProvider =
        FetchCodePresenter_Factory.create(
            fetchCodePresenterMembersInjector, provideLoginUseCaseProvider);
    // Built last, since it needs both the Navigator bridge and the FetchCodePresenter provider.
    this.WifiCreateRouterListActivityMembersInjector =
        WifiCreateRouterListActivity_MembersInjector.create(
            navigatorProvider, fetchCodePresenterProvider);
  }

  @Override
  public void inject(FragmentUserMainWifiCreate activity) {
    // Sets the fragment's injected LoginPresenter from loginPresenterProvider.
    fragmentUserMainWifiCreateMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WifiCreateRouterListActivity activity) {
    // Sets the activity's Navigator and FetchCodePresenter from their providers.
    WifiCreateRouterListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The provider-package ActivityModule is written fully qualified, because the imported
   * ActivityModule is the module-package class.
   */
  public static final class Builder {
    private com.dormevia.zevercloud.internal.di.provider.ActivityModule activityProviderModule;

    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: with only appComponent set, build throws IllegalStateException naming the
     * provider-package ActivityModule. If the module-package ActivityModule is missing, build
     * creates it instead of failing. The AppComponent check runs last.
     */
    public WifiCreateComponent build() {
      if (activityProviderModule == null) {
        throw new IllegalStateException(com.dormevia.zevercloud.internal.di.provider.ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WifiCreateDaggerComponent(this);
    }

    /**
     * Takes the provider-package ActivityModule; a null argument fails here at once.
     */
    public Builder activityComponent(com.dormevia.zevercloud.internal.di.provider.ActivityModule activityProviderModule) {
      this.activityProviderModule = Preconditions.checkNotNull(activityProviderModule);
      return this;
    }

    /**
     * Optional; it replaces the default module-package ActivityModule that build would otherwise
     * create.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
