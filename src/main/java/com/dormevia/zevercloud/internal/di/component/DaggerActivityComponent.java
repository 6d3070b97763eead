/*
 * Supplies dependencies to seven activity types: HomeActivity, LoginActivity, RegisterActivity,
 * NewRegisterActivity, DictActivity, SplashActivity and UserMainActivity. ActivityComponentBuilder
 * collects an ActivityModule, an AppComponent and an optional MiscModule. build() validates them
 * and passes itself to the private constructor. The constructor's initialize() then assigns every
 * provider and members injector once, in dependency order. Navigator, ThreadExecutor,
 * PostExecutionThread and MiscService are fetched from the AppComponent on each request, while
 * mappers and use cases are cached per component through DoubleCheck. Each inject method only
 * forwards to the injector prepared for its activity type.
 */
package com.dormevia.zevercloud.internal.di.component;

import android.app.Activity;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.interactor.usecase.GetCurrencyListUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.GetHomeInfoUseCase;
import com.dormevia.zevercloud.data.interactor.dict.GetTimezoneListUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.GetProvinceListUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.GetCountryListUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.SignUpUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.UserLoginUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.GetDemoPlantUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.VersionInfoUseCase;
import com.dormevia.zevercloud.api.MiscService;
import com.dormevia.zevercloud.internal.di.provider.ActivityModule_ProvideActivityFactory;
import com.dormevia.zevercloud.internal.di.provider.ActivityModule;
import com.dormevia.zevercloud.internal.di.module.MiscModule;
import com.dormevia.zevercloud.internal.di.provider.GetCurrencyListUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.GetHomeInfoUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.GetTimezoneListUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.GetProvinceListUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.GetCountryListUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.SignUpUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.UserLoginUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.GetDemoPlantUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.VersionInfoUseCaseFactory;
import com.dormevia.zevercloud.mapper.DictModelDataMapper;
import com.dormevia.zevercloud.mapper.DictModelDataMapper_Factory;
import com.dormevia.zevercloud.mapper.PlantModelDataMapper;
import com.dormevia.zevercloud.mapper.PlantModelDataMapper_Factory;
import com.dormevia.zevercloud.mapper.UserModelDataMapper_Factory;
import com.dormevia.zevercloud.presenter2.LoginPresenter;
import com.dormevia.zevercloud.presenter2.LoginPresenterFactory;
import com.dormevia.zevercloud.presenter2.LoginPresenterMembersInjector;
import com.dormevia.zevercloud.presenter2.PlantPresenter;
import com.dormevia.zevercloud.presenter2.PlantPresenterFactory;
import com.dormevia.zevercloud.presenter2.PlantPresenterMembersInjector;
import com.dormevia.zevercloud.presenter2.ReportPresenter;
import com.dormevia.zevercloud.presenter2.ReportPresenterFactory;
import com.dormevia.zevercloud.presenter2.ReportPresenterMembersInjector;
import com.dormevia.zevercloud.presenter2.SubmitPresenter;
import com.dormevia.zevercloud.presenter2.SubmitPresenterFactory;
import com.dormevia.zevercloud.presenter2.SubmitPresenterMembersInjector;
import com.dormevia.zevercloud.ui.activitys.DictActivity;
import com.dormevia.zevercloud.ui.activitys.DictActivityInjector;
import com.dormevia.zevercloud.ui.activitys.HomeActivity;
import com.dormevia.zevercloud.ui.activitys.HomeActivityInjector;
import com.dormevia.zevercloud.ui.activitys.LoginActivity;
import com.dormevia.zevercloud.ui.activitys.LoginActivityInjector;
import com.dormevia.zevercloud.ui.activitys.NewRegisterActivity;
import com.dormevia.zevercloud.ui.activitys.NewRegisterActivityInjector;
import com.dormevia.zevercloud.ui.activitys.RegisterActivity;
import com.dormevia.zevercloud.ui.activitys.RegisterActivityInjector;
import com.dormevia.zevercloud.ui.activitys.SplashActivity;
import com.dormevia.zevercloud.ui.activitys.SplashActivityInjector;
import com.dormevia.zevercloud.ui.activitys.UserMainActivity;
import com.dormevia.zevercloud.ui.activitys.UserMainActivityInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fields are written only by initialize() and read afterwards by the inject methods. Several names
 * do not follow the bound type: reportServiceProvider holds a GetCountryListUseCase provider and
 * chartsDataProvider a GetCurrencyListUseCase provider. Trace a binding by its generic type.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private MembersInjector<DictActivity> dictInjector;
  private Provider<Activity> activityProvider;
  private Provider<com.dormevia.zevercloud.plugins.navigator.Navigator> navigatorProvider;
  private Provider<PlantModelDataMapper> plantMapperProvider;
  private MembersInjector<PlantPresenter> plantPresenterInjector;
  private Provider<ThreadExecutor> settingsProvider;
  private MembersInjector<HomeActivity> homeInjector;
  private MembersInjector<LoginActivity> loginInjector;
  private MembersInjector<RegisterActivity> registerInjector;
  private Provider<GetHomeInfoUseCase> devicePresenterProvider;
  private Provider<PostExecutionThread> dictProviderA1;
  private Provider<VersionInfoUseCase> userMainPresenterProvider2;
  private Provider<MiscService> deviceProvider2;
  private Provider<SubmitPresenter> submitPresenterProvider;
  private Provider<com.dormevia.zevercloud.mapper.UserModelDataMapper> userMapperProvider;
  private Provider<LoginPresenter> loginPresenterProvider;
  private Provider<GetDemoPlantUseCase> statsPresenterProvider3;
  private Provider<ReportPresenter> reportPresenterProvider;
  private Provider<DictModelDataMapper> dictMapperProvider;
  private Provider<PlantPresenter> plantPresenterProvider;
  private MembersInjector<SubmitPresenter> submitInjector;
  private MembersInjector<LoginPresenter> loginPresenterInjector;
  private Provider<SignUpUseCase> settingsPresenterProvider;
  private MembersInjector<UserMainActivity> userMainInjector;
  private Provider<UserLoginUseCase> splashPresenterProvider;
  private MembersInjector<NewRegisterActivity> newRegisterInjector;
  private MembersInjector<ReportPresenter> reportPresenterInjector;
  private Provider<GetCountryListUseCase> reportServiceProvider;
  private Provider<GetProvinceListUseCase> reportDetailProvider;
  private Provider<GetTimezoneListUseCase> recordMapperServiceProvider;
  private Provider<GetCurrencyListUseCase> chartsDataProvider;
  private MembersInjector<SplashActivity> splashInjector;

  /**
   * Private, so instances come only from ActivityComponentBuilder.build(), which has already
   * checked the required parts. The assert runs only when the VM has assertions enabled.
   */
  private DaggerActivityComponent(ActivityComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new, empty builder on each call. Each component built from it gets its own
   * DoubleCheck caches, so cached use cases are shared within one component but not across
   * components.
   */
  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * Order is a dependency order: each create(...) call receives the provider fields as they are at
   * that moment, so a field must be assigned before any line that passes it on. For example,
   * moving the devicePresenterProvider assignment below plantPresenterProvider would hand
   * PlantPresenterFactory a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityComponentBuilder builder) {

    // DoubleCheck.provider stores the first get() result and returns that same object on every
    // later get() for this component. The mappers and all nine use cases below are wrapped the
    // same way.
    this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityComponent));

    // Asks the AppComponent for the Navigator on every get() instead of caching it here.
    // Preconditions.checkNotNull turns a null from getNavigator() into a NullPointerException
    // carrying the message below.
    this.navigatorProvider =
        new Factory<com.dormevia.zevercloud.plugins.navigator.Navigator>() {
          // Captured from the builder when this anonymous factory is created, so
          // builder.appComponent must already be set; build() rejects a missing one before the
          // constructor runs.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public com.dormevia.zevercloud.plugins.navigator.Navigator get() {
            return Preconditions.checkNotNull(
                appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // One PlantModelDataMapper per component, handed only to PlantPresenterMembersInjector.
    this.plantMapperProvider = dagger.internal.DoubleCheck.provider(PlantModelDataMapper_Factory.create());

    this.plantPresenterInjector =
        PlantPresenterMembersInjector.create(navigatorProvider, plantMapperProvider);

    // Supplies the ThreadExecutor returned by getThreadExecutor; go by the getter, not the field
    // name, when rewiring.
    this.settingsProvider =
        new Factory<ThreadExecutor>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ThreadExecutor get() {
            return Preconditions.checkNotNull(
                appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Supplies the PostExecutionThread returned by getPostExecutionThread.
    this.dictProviderA1 =
        new Factory<PostExecutionThread>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PostExecutionThread get() {
            return Preconditions.checkNotNull(
                appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Supplies the MiscService returned by getMiscService.
    this.deviceProvider2 =
        new Factory<MiscService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public MiscService get() {
            return Preconditions.checkNotNull(
                appComponent.getMiscService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Like every use case in this component, built from builder.activityModule (a MiscModule) plus
    // the ThreadExecutor, PostExecutionThread and MiscService providers, in that order.
    this.statsPresenterProvider3 = dagger.internal.DoubleCheck.provider(GetDemoPlantUseCaseFactory
        .create(builder.activityModule, settingsProvider, dictProviderA1, deviceProvider2));

    this.devicePresenterProvider =
        dagger.internal.DoubleCheck.provider(
            GetHomeInfoUseCaseFactory.create(
            builder.activityModule, settingsProvider, dictProviderA1, deviceProvider2));

    this.userMainPresenterProvider2 = dagger.internal.DoubleCheck.provider(VersionInfoUseCaseFactory
        .create(builder.activityModule, settingsProvider, dictProviderA1, deviceProvider2));

    // Not wrapped in DoubleCheck, so this field does no caching of its own. The three use-case
    // providers it takes are cached, so presenters from this component share one
    // GetHomeInfoUseCase, one GetDemoPlantUseCase and one VersionInfoUseCase.
    this.plantPresenterProvider = PlantPresenterFactory.create(
        plantPresenterInjector, devicePresenterProvider, statsPresenterProvider3, userMainPresenterProvider2);

    this.homeInjector = HomeActivityInjector
        .create(navigatorProvider, plantPresenterProvider);

    this.submitInjector = SubmitPresenterMembersInjector
        .create(navigatorProvider);

    // This one cached UserLoginUseCase provider feeds SubmitPresenterFactory,
    // LoginPresenterFactory and SplashActivityInjector, so all three see the same instance within
    // a component.
    this.splashPresenterProvider = dagger.internal.DoubleCheck.provider(UserLoginUseCaseFactory.create(
        builder.activityModule, settingsProvider, dictProviderA1, deviceProvider2));

    // Shared by SubmitPresenterFactory and LoginPresenterFactory.
    this.userMapperProvider = dagger.internal.DoubleCheck.provider(UserModelDataMapper_Factory.create());

    this.submitPresenterProvider = SubmitPresenterFactory.create(
        submitInjector, splashPresenterProvider, userMapperProvider);

    this.loginInjector = LoginActivityInjector.create(navigatorProvider, submitPresenterProvider);

    this.loginPresenterInjector = LoginPresenterMembersInjector.create(navigatorProvider);

    this.settingsPresenterProvider = dagger.internal.DoubleCheck.provider(SignUpUseCaseFactory.create(
        builder.activityModule, settingsProvider, dictProviderA1, deviceProvider2));

    // LoginPresenter combines the sign-up and login use cases. This single provider is reused for
    // both RegisterActivity and NewRegisterActivity.
    this.loginPresenterProvider = LoginPresenterFactory.create(
        loginPresenterInjector, settingsPresenterProvider, splashPresenterProvider, userMapperProvider);

    this.registerInjector = RegisterActivityInjector.create(navigatorProvider, loginPresenterProvider);

    this.newRegisterInjector = NewRegisterActivityInjector
        .create(navigatorProvider, loginPresenterProvider);

    this.reportPresenterInjector = ReportPresenterMembersInjector.create(navigatorProvider);

    // The country, province, timezone and currency use cases, plus the dict mapper, all feed
    // ReportPresenterFactory.create below in exactly that argument order.
    this.reportServiceProvider = dagger.internal.DoubleCheck.provider(GetCountryListUseCaseFactory
        .create(builder.activityModule, settingsProvider, dictProviderA1, deviceProvider2));

    this.reportDetailProvider = dagger.internal.DoubleCheck.provider(GetProvinceListUseCaseFactory
        .create(builder.activityModule, settingsProvider, dictProviderA1, deviceProvider2));

    this.recordMapperServiceProvider = dagger.internal.DoubleCheck.provider(GetTimezoneListUseCaseFactory.create(
        builder.activityModule, settingsProvider, dictProviderA1, deviceProvider2));

    this.chartsDataProvider = dagger.internal.DoubleCheck.provider(GetCurrencyListUseCaseFactory
        .create(builder.activityModule, settingsProvider, dictProviderA1, deviceProvider2));

    this.dictMapperProvider = dagger.internal.DoubleCheck.provider(DictModelDataMapper_Factory.create());

    this.reportPresenterProvider = ReportPresenterFactory.create(
        reportPresenterInjector, reportServiceProvider, reportDetailProvider,
        recordMapperServiceProvider, chartsDataProvider, dictMapperProvider);

    // DictActivity is the only consumer of reportPresenterProvider in this component.
    this.dictInjector = DictActivityInjector.create(navigatorProvider, reportPresenterProvider);

    this.splashInjector = SplashActivityInjector.create(navigatorProvider, splashPresenterProvider);

    // UserMainActivity receives the VersionInfoUseCase provider directly rather than a presenter.
    // It is the same cached provider that PlantPresenterFactory got.
    this.userMainInjector = UserMainActivityInjector.create(navigatorProvider, userMainPresenterProvider2);
  }

  /**
   * Each inject overload only forwards to an injector built in initialize(). Supporting another
   * activity takes a field, its wiring in initialize() in dependency order, and an overload here.
   */
  @Override
  public void inject(HomeActivity activity) {
    homeInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewRegisterActivity activity) {
    newRegisterInjector.injectMembers(activity);
  }

  @Override
  public void inject(DictActivity activity) {
    dictInjector.injectMembers(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    splashInjector.injectMembers(activity);
  }

  @Override
  public void inject(UserMainActivity activity) {
    userMainInjector.injectMembers(activity);
  }

  /**
   * build() writes a default MiscModule back into this builder. A second build() on the same
   * builder therefore reuses that module object, while the new component still gets fresh caches.
   */
  public static final class ActivityComponentBuilder {
    private MiscModule activityModule;

    private AppComponent appComponent;

    private ActivityModule activityComponent;

    private ActivityComponentBuilder() {
    }

    /**
     * activityComponent is checked before appComponent, so with both missing the message names
     * ActivityModule. activityModule is optional: a new MiscModule is made when none was set.
     */
    public ActivityComponent build() {
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName()
                + " must be set");
      }
      if (activityModule == null) {
        this.activityModule = new MiscModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Every setter rejects null at call time through checkNotNull and returns this for chaining;
     * calling it again replaces the earlier value. This one takes the ActivityModule read by
     * ActivityModule_ProvideActivityFactory.
     */
    public ActivityComponentBuilder activityComponent(
        ActivityModule activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public ActivityComponentBuilder activityModule(MiscModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Required, because every Navigator, executor and MiscService lookup goes through this
     * AppComponent.
     */
    public ActivityComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
