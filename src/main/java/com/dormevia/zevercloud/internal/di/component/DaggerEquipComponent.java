/*
 * Supplies dependencies to three activities (EquipOperateActivity, EquipErrorListActivity,
 * ModifyInverterNameActivity) and two plant-detail fragments. EquipComponentBuilder requires an
 * ActivityModule and an AppComponent and fills in default EquipModule and PresenterModule
 * instances. The private constructor runs initialize(), which assigns every provider and injector
 * once, in dependency order. Navigator, both executors, EquipService and StatsService are fetched
 * from the AppComponent on each request, while use cases and the equipment mapper are cached per
 * component by DoubleCheck. Device use cases come from the EquipModule with EquipService; the
 * three chart use cases come from the PresenterModule with StatsService.
 */
package com.dormevia.zevercloud.internal.di.component;

import android.app.Activity;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.interactor.stats.GetCurrentStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetVoltageStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetPowerStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.equip.AddDeviceUseCase;
import com.dormevia.zevercloud.domain.interactor.equip.DeleteDeviceUseCase;
import com.dormevia.zevercloud.data.interactor.equipment.GetEquipmentListUseCase;
import com.dormevia.zevercloud.domain.interactor.equip.RenameInverterUseCase;
import com.dormevia.zevercloud.data.interactor.equipment.GetEquipEventsUseCase;
import com.dormevia.zevercloud.data.interactor.equipment.GetInverterListUseCase;
import com.dormevia.zevercloud.api.EquipService;
import com.dormevia.zevercloud.api.StatsService;
import com.dormevia.zevercloud.internal.di.provider.ActivityModule_ProvideActivityFactory;
import com.dormevia.zevercloud.internal.di.provider.ActivityModule;
import com.dormevia.zevercloud.internal.di.provider.AddDeviceUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.DeleteDeviceUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.GetEquipmentListUseCaseFactory;
import com.dormevia.zevercloud.internal.di.module.EquipModule;
import com.dormevia.zevercloud.internal.di.provider.RenameInverterUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.GetEquipEventsUseCaseFactory;
import com.dormevia.zevercloud.internal.di.module.GetCurrentStatsUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.GetVoltageStatsUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.GetPowerStatsUseCaseFactory;
import com.dormevia.zevercloud.internal.di.module.PresenterModule;
import com.dormevia.zevercloud.internal.di.provider.GetInverterListUseCaseFactory;
import com.dormevia.zevercloud.mapper.EquipModelDataMapper;
import com.dormevia.zevercloud.mapper.EquipModelDataMapper_Factory;
import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter.page.PageDetailPresenter;
import com.dormevia.zevercloud.presenter.page.PageDetailPresenterFactory;
import com.dormevia.zevercloud.presenter.page.PageDetailPresenterMembersInjector;
import com.dormevia.zevercloud.presenter.page.PageListPresenter;
import com.dormevia.zevercloud.presenter.page.PageListPresenterFactory;
import com.dormevia.zevercloud.presenter.page.PageListPresenterMembersInjector;
import com.dormevia.zevercloud.presenter.page.PageSavePresenter;
import com.dormevia.zevercloud.presenter.page.PageSavePresenterFactory;
import com.dormevia.zevercloud.presenter.page.PageSavePresenterMembersInjector;
import com.dormevia.zevercloud.ui.activitys.EquipErrorListActivity;
import com.dormevia.zevercloud.ui.activitys.EquipErrorListActivityInjector;
import com.dormevia.zevercloud.ui.activitys.EquipOperateActivity;
import com.dormevia.zevercloud.ui.activitys.EquipOperateActivityInjector;
import com.dormevia.zevercloud.ui.activitys.ModifyInverterNameActivity;
import com.dormevia.zevercloud.ui.activitys.ModifyInverterNameActivityInjector;
import com.dormevia.zevercloud.ui.fragments.FragmentPlantDetailCharts;
import com.dormevia.zevercloud.ui.fragments.FragmentPlantDetailChartsMembersInjector;
import com.dormevia.zevercloud.ui.fragments.FragmentPlantDetailDevices;
import com.dormevia.zevercloud.ui.fragments.FragmentPlantDetailDevicesMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fields are set only by initialize() and then read by the inject methods. Several names do not
 * follow the bound type: pageServiceProvider holds GetEquipEventsUseCase, settingsServiceProvider
 * GetInverterListUseCase, and the plantCharts* fields hold stats use cases, so follow the generic
 * types.
 */
public final class DaggerEquipComponent implements EquipComponent {
  private Provider<Activity> activityProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<ThreadExecutor> plantMapperProvider;

  private Provider<PostExecutionThread> threadExecutorProvider;

  private Provider<EquipService> equipSettingsProvider;

  private Provider<AddDeviceUseCase> addDevicePresenterProvider;

  private Provider<DeleteDeviceUseCase> deleteDevicePresenterProvider;

  private MembersInjector<EquipOperateActivity> equipOperateInjector;

  private MembersInjector<PageSavePresenter> pageSaveInjector;

  private Provider<GetEquipEventsUseCase> pageServiceProvider;

  private Provider<EquipModelDataMapper> equipMapperProvider;

  private Provider<PageSavePresenter> pageSavePresenterProvider;

  private MembersInjector<EquipErrorListActivity> equipErrorListInjector;

  private MembersInjector<PageDetailPresenter> pageDetailInjector;

  private Provider<GetEquipmentListUseCase> detailServiceProvider;

  private Provider<PageDetailPresenter> pageDetailPresenterProvider;

  private MembersInjector<FragmentPlantDetailDevices> devicesFragmentInjector;

  private Provider<StatsService> equipCacheProvider;

  private Provider<GetVoltageStatsUseCase> plantChartsPresenterProvider;

  private Provider<GetCurrentStatsUseCase> plantChartsDataStoreProvider;

  private Provider<GetPowerStatsUseCase> plantChartsRouterProvider;

  private MembersInjector<PageListPresenter> pageListInjector;

  private Provider<GetInverterListUseCase> settingsServiceProvider;

  private Provider<PageListPresenter> pageListPresenterProvider;

  private MembersInjector<FragmentPlantDetailCharts> chartsFragmentInjector;

  private Provider<RenameInverterUseCase> inverterNamePresenterProvider;

  private MembersInjector<ModifyInverterNameActivity> modifyNameInjector;

  /**
   * Reachable only through EquipComponentBuilder.build(), so by the time initialize() runs,
   * builder.equipModule and builder.fragmentModule are never null.
   */
  private DaggerEquipComponent(EquipComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static EquipComponentBuilder builder() {
    return new EquipComponentBuilder();
  }

  /**
   * Each create(...) receives the provider fields as they stand at that point, so statement order
   * matters. For example, pageSaveInjector, pageServiceProvider and equipMapperProvider must all
   * be assigned before pageSavePresenterProvider, which in turn must precede
   * equipErrorListInjector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final EquipComponentBuilder builder) {

    this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityComponent));

    // Asks the AppComponent for the Navigator on every get() with no caching here. A null from
    // getNavigator() becomes a NullPointerException with the message below rather than being
    // injected.
    this.navigatorProvider =
        new Factory<Navigator>() {
          // Captured from the builder when this factory is created; build() has already rejected a
          // missing AppComponent.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Navigator get() {
            return Preconditions.checkNotNull(
                appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Supplies the ThreadExecutor returned by getThreadExecutor; go by the getter, not the field
    // name.
    this.plantMapperProvider =
        new Factory<ThreadExecutor>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ThreadExecutor get() {
            return Preconditions.checkNotNull(
                appComponent.getThreadExecutor(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Supplies the PostExecutionThread returned by getPostExecutionThread.
    this.threadExecutorProvider =
        new Factory<PostExecutionThread>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PostExecutionThread get() {
            return Preconditions.checkNotNull(
                appComponent.getPostExecutionThread(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Supplies the EquipService returned by getEquipService. It is the third argument of every
    // equipModule provide call below.
    this.equipSettingsProvider =
        new Factory<EquipService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public EquipService get() {
            return Preconditions.checkNotNull(
                appComponent.getEquipService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // AddDeviceUseCase and DeleteDeviceUseCase are cached separately, one instance of each per
    // component, and both go into EquipOperateActivity's injector.
    this.addDevicePresenterProvider =
        dagger.internal.DoubleCheck.provider(
            AddDeviceUseCaseFactory.create(builder.equipModule,
            plantMapperProvider,
            threadExecutorProvider,
            equipSettingsProvider));

    this.deleteDevicePresenterProvider =
        dagger.internal.DoubleCheck.provider(
            DeleteDeviceUseCaseFactory.create(builder.equipModule,
            plantMapperProvider,
            threadExecutorProvider,
            equipSettingsProvider));

    this.equipOperateInjector =
        EquipOperateActivityInjector
            .create(navigatorProvider, addDevicePresenterProvider, deleteDevicePresenterProvider);

    this.pageSaveInjector =
        PageSavePresenterMembersInjector
            .create(navigatorProvider);

    this.pageServiceProvider = dagger.internal.DoubleCheck.provider(GetEquipEventsUseCaseFactory.create(builder.equipModule,
        plantMapperProvider, threadExecutorProvider, equipSettingsProvider));

    // One EquipModelDataMapper per component, shared by the PageSave, PageDetail and PageList
    // presenter factories.
    this.equipMapperProvider = dagger.internal.DoubleCheck.provider(EquipModelDataMapper_Factory.create());

    // Presenter factories are not wrapped in DoubleCheck, so this field does no caching of its
    // own.
    this.pageSavePresenterProvider =
        PageSavePresenterFactory.create(
            pageSaveInjector,
            pageServiceProvider,
            equipMapperProvider);

    this.equipErrorListInjector =
        EquipErrorListActivityInjector.create(
            navigatorProvider, pageSavePresenterProvider);

    this.pageDetailInjector =
        PageDetailPresenterMembersInjector
            .create(navigatorProvider);

    this.detailServiceProvider = dagger.internal.DoubleCheck.provider(GetEquipmentListUseCaseFactory.create(builder.equipModule,
        plantMapperProvider, threadExecutorProvider, equipSettingsProvider));

    this.pageDetailPresenterProvider =
        PageDetailPresenterFactory.create(
            pageDetailInjector, detailServiceProvider, equipMapperProvider);

    // Unlike every activity injector here, the devices fragment takes only the PageDetailPresenter
    // provider and no Navigator.
    this.devicesFragmentInjector =
        FragmentPlantDetailDevicesMembersInjector
            .create(pageDetailPresenterProvider);

    // Supplies the StatsService returned by getStatsService. Only the three chart bindings use
    // it, so it has to come before them and nothing earlier depends on it.
    this.equipCacheProvider =
        new Factory<StatsService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StatsService get() {
            return Preconditions.checkNotNull(
                appComponent.getStatsService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The three stats use cases are built from builder.fragmentModule (a PresenterModule) and the
    // StatsService provider, not from the EquipModule and EquipService used by the device use
    // cases.
    this.plantChartsPresenterProvider = dagger.internal.DoubleCheck.provider(GetVoltageStatsUseCaseFactory
        .create(builder.fragmentModule, plantMapperProvider, threadExecutorProvider, equipCacheProvider));

    this.plantChartsDataStoreProvider = dagger.internal.DoubleCheck.provider(GetCurrentStatsUseCaseFactory
        .create(builder.fragmentModule, plantMapperProvider, threadExecutorProvider, equipCacheProvider));

    this.plantChartsRouterProvider = dagger.internal.DoubleCheck.provider(GetPowerStatsUseCaseFactory
        .create(builder.fragmentModule, plantMapperProvider, threadExecutorProvider, equipCacheProvider));

    this.pageListInjector =
        PageListPresenterMembersInjector
            .create(navigatorProvider);

    this.settingsServiceProvider = dagger.internal.DoubleCheck.provider(GetInverterListUseCaseFactory.create(builder.equipModule,
        plantMapperProvider, threadExecutorProvider, equipSettingsProvider));

    this.pageListPresenterProvider =
        PageListPresenterFactory.create(
            pageListInjector,
            settingsServiceProvider,
            equipMapperProvider);

    // The charts fragment receives four providers in this order: the voltage, current and power
    // stats use cases, then the PageListPresenter. So it combines StatsService-backed and
    // EquipService-backed data.
    this.chartsFragmentInjector =
        FragmentPlantDetailChartsMembersInjector
            .create(plantChartsPresenterProvider,
            plantChartsDataStoreProvider,
            plantChartsRouterProvider, pageListPresenterProvider);

    // Used only by ModifyInverterNameActivity's injector.
    this.inverterNamePresenterProvider =
        dagger.internal.DoubleCheck.provider(
            RenameInverterUseCaseFactory.create(builder.equipModule,
            plantMapperProvider,
            threadExecutorProvider,
            equipSettingsProvider));

    this.modifyNameInjector =
        ModifyInverterNameActivityInjector
            .create(navigatorProvider, inverterNamePresenterProvider);
  }

  /**
   * Each overload, the two fragment ones included, only forwards to the injector prepared in
   * initialize().
   */
  @Override
  public void inject(EquipOperateActivity activity) {
    equipOperateInjector.injectMembers(activity);
  }

  @Override
  public void inject(EquipErrorListActivity activity) {
    equipErrorListInjector.injectMembers(activity);
  }

  @Override
  public void inject(FragmentPlantDetailDevices devices) {
    devicesFragmentInjector.injectMembers(devices);
  }

  @Override
  public void inject(FragmentPlantDetailCharts charts) {
    chartsFragmentInjector.injectMembers(charts);
  }

  @Override
  public void inject(ModifyInverterNameActivity activity) {
    modifyNameInjector.injectMembers(activity);
  }

  /**
   * build() stores the default EquipModule and PresenterModule back into this builder. Calling
   * build() again reuses those module objects, while the new component gets its own DoubleCheck
   * caches.
   */
  public static final class EquipComponentBuilder {
    private EquipModule equipModule;

    private PresenterModule fragmentModule;

    private AppComponent appComponent;

    private ActivityModule activityComponent;

    private EquipComponentBuilder() {
    }

    /**
     * Checks activityComponent first, then fills the two optional modules, then checks
     * appComponent. With both ActivityModule and AppComponent missing, the exception names
     * ActivityModule and no default modules are created, because the first throw comes before
     * them.
     */
    public EquipComponent build() {
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName()
                + " must be set");
      }
      if (equipModule == null) {
        this.equipModule = new EquipModule();
      }
      if (fragmentModule == null) {
        this.fragmentModule = new PresenterModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEquipComponent(this);
    }

    /**
     * Every setter rejects null through checkNotNull at call time, so a null surfaces here as a
     * NullPointerException rather than in build(). Each setter returns this, and calling it again
     * replaces the earlier value.
     */
    public EquipComponentBuilder activityComponent(
        ActivityModule activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public EquipComponentBuilder equipModule(EquipModule equipModule) {
      this.equipModule = Preconditions.checkNotNull(equipModule);
      return this;
    }

    /**
     * Takes a PresenterModule, which backs only the three stats use cases.
     */
    public EquipComponentBuilder fragmentModule(PresenterModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Required, because the Navigator, both executors, EquipService and StatsService all come from
     * this AppComponent.
     */
    public EquipComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
