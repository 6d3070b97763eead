/*
 * Implements AppComponent by building a provider graph once, in initialize, from the modules the
 * Builder collected. Every binding is wrapped in DoubleCheck, so nothing is built until its first
 * get(), and after that each getter returns the same memoized instance for the life of this
 * component object. Five services share one chain: a single ApiService feeds a repository members
 * injector, then a repository provider, then a ServiceModule factory; AuthService follows the same
 * chain over DeviceApi. Field names often differ from their types (userProvider holds
 * StatsService, plantRepositoryProvider holds FileRepository), so read the types.
 */
package com.dormevia.zevercloud.internal.di.component;

import android.content.Context;

import com.dormevia.zevercloud.base.BaseToolbarActivity;
import com.dormevia.zevercloud.base.ToolbarActivityMembersInjector;
import com.dormevia.zevercloud.data.executor.JobExecutor;
import com.dormevia.zevercloud.data.executor.JobExecutor_Factory;
import com.dormevia.zevercloud.data.net.api.ApiService;
import com.dormevia.zevercloud.data.net.api.DeviceApi;
import com.dormevia.zevercloud.data.repository.AccountRepository;
import com.dormevia.zevercloud.data.repository.AccountRepositoryFactory;
import com.dormevia.zevercloud.data.repository.AccountRepositoryMembersInjector;
import com.dormevia.zevercloud.data.repository.FileRepository;
import com.dormevia.zevercloud.data.repository.FileRepositoryFactory;
import com.dormevia.zevercloud.data.repository.FileRepositoryMembersInjector;
import com.dormevia.zevercloud.data.repository.ProfileRepository;
import com.dormevia.zevercloud.data.repository.ProfileRepositoryFactory;
import com.dormevia.zevercloud.data.repository.ProfileRepositoryMembersInjector;
import com.dormevia.zevercloud.data.repository.RecordRepository;
import com.dormevia.zevercloud.data.repository.RecordRepositoryFactory;
import com.dormevia.zevercloud.data.repository.RecordRepositoryMembersInjector;
import com.dormevia.zevercloud.data.repository.ReportRepository;
import com.dormevia.zevercloud.data.repository.ReportRepositoryFactory;
import com.dormevia.zevercloud.data.repository.ReportRepositoryMembersInjector;
import com.dormevia.zevercloud.data.repository.StationRepository;
import com.dormevia.zevercloud.data.repository.StationRepositoryFactory;
import com.dormevia.zevercloud.data.repository.StationRepositoryMembersInjector;
import com.dormevia.zevercloud.api.AuthService;
import com.dormevia.zevercloud.api.EquipService;
import com.dormevia.zevercloud.api.MiscService;
import com.dormevia.zevercloud.api.PlantService;
import com.dormevia.zevercloud.api.ProfileService;
import com.dormevia.zevercloud.api.StatsService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.internal.di.module.ApiServiceFactory;
import com.dormevia.zevercloud.internal.di.module.AppModule;
import com.dormevia.zevercloud.internal.di.provider.AuthServiceFactory;
import com.dormevia.zevercloud.internal.di.module.DeviceApiFactory;
import com.dormevia.zevercloud.internal.di.module.ContextFactory;
import com.dormevia.zevercloud.internal.di.module.DataSourceModule;
import com.dormevia.zevercloud.internal.di.provider.EquipServiceFactory;
import com.dormevia.zevercloud.internal.di.module.ExecutorProviderFactory;
import com.dormevia.zevercloud.internal.di.provider.MiscServiceFactory;
import com.dormevia.zevercloud.internal.di.provider.PlantServiceFactory;
import com.dormevia.zevercloud.internal.di.provider.ProfileServiceFactory;
import com.dormevia.zevercloud.internal.di.module.SchedulerProviderFactory;
import com.dormevia.zevercloud.internal.di.provider.ServiceModule;
import com.dormevia.zevercloud.internal.di.provider.StatsServiceFactory;
import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.plugins.navigator.Navigator_Factory;
import com.dormevia.zevercloud.scheduler.SchedulerProvider;
import com.dormevia.zevercloud.scheduler.UIThread_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<JobExecutor> jobExecutorProvider;

  private Provider<ThreadExecutor> executorProvider;

  /**
   * Holds the UIThread SchedulerProvider, which the PostExecutionThread provider below is built
   * from.
   */
  private Provider<SchedulerProvider> uIThreadProvider;

  private Provider<PostExecutionThread> schedulerProvider;

  private Provider<Navigator> navigatorProvider;

  private MembersInjector<BaseToolbarActivity> baseToolbarActivityMembersInjector;

  /**
   * The single ApiService instance shared by the Station, File, Profile, Record and Report
   * repository injectors.
   */
  private Provider<ApiService> cacheProvider;

  private MembersInjector<StationRepository> repositoryMembersInjector;

  /**
   * StationRepository provider; StatsService is built over it.
   */
  private Provider<StationRepository> userRepositoryProvider;

  private Provider<StatsService> userProvider;

  private MembersInjector<FileRepository> userRepositoryMembersInjector;

  /**
   * FileRepository provider; ProfileService is built over it.
   */
  private Provider<FileRepository> plantRepositoryProvider;

  private Provider<ProfileService> profileProvider;

  private MembersInjector<ProfileRepository> repositoryMembersInjector2;

  /**
   * ProfileRepository provider; PlantService is built over it.
   */
  private Provider<ProfileRepository> alarmRepositoryProvider;

  private Provider<PlantService> plantProvider;

  private MembersInjector<RecordRepository> repositoryMembersInjector3;

  /**
   * RecordRepository provider; MiscService is built over it.
   */
  private Provider<RecordRepository> deviceRepositoryProvider;

  private Provider<MiscService> miscProvider;

  private MembersInjector<ReportRepository> repositoryMembersInjector4;

  /**
   * ReportRepository provider; EquipService is built over it.
   */
  private Provider<ReportRepository> inverterRepositoryProvider;

  private Provider<EquipService> equipProvider;

  /**
   * The DeviceApi instance, used only by the AccountRepository injector.
   */
  private Provider<DeviceApi> cacheProvider2;

  private MembersInjector<AccountRepository> repositoryMembersInjector5;

  private Provider<AccountRepository> sessionRepositoryProvider;

  private Provider<AuthService> authProvider;

  /**
   * Private, so an instance can only come from Builder.build, which has already checked or
   * defaulted every module that initialize reads. The assert runs only when JVM assertions are
   * enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Usage: call setAppModule, then build. Each build creates a separate graph with its own
   * singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory reads the provider fields at the moment it is created, so a
   * provider must be assigned before any factory that takes it. Moving a line above its dependency
   * would pass null into that factory. Nothing is built here: DoubleCheck only wraps a factory and
   * creates the object lazily on the first get().
   */
  private void initialize(final Builder builder) {
    // Navigator needs no module. The same memoized provider feeds both the toolbar-activity
    // injector and getNavigator, so they share one instance.
    this.navigatorProvider = dagger.internal.DoubleCheck.provider(Navigator_Factory.create());
    this.baseToolbarActivityMembersInjector = ToolbarActivityMembersInjector.create(navigatorProvider);
    // Context comes from the AppModule, so it relies on build having rejected a missing AppModule.
    this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.appModule));
    this.jobExecutorProvider = dagger.internal.DoubleCheck.provider(JobExecutor_Factory.create());
    // AppModule builds the ThreadExecutor from the JobExecutor singleton, so the JobExecutor
    // provider has to be assigned first.
    this.executorProvider = dagger.internal.DoubleCheck.provider(ExecutorProviderFactory.create(builder.appModule, jobExecutorProvider));
    this.uIThreadProvider = dagger.internal.DoubleCheck.provider(UIThread_Factory.create());
    // AppModule builds the PostExecutionThread from the UIThread SchedulerProvider, which has to
    // be assigned first.
    this.schedulerProvider = dagger.internal.DoubleCheck.provider(SchedulerProviderFactory.create(builder.appModule, uIThreadProvider));
    // One ApiService from DataSourceModule; every repository below except AccountRepository
    // receives this same provider.
    this.cacheProvider = dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(builder.dataSourceModule));
    // The repository factory takes this injector to fill the new repository's injected members
    // with the ApiService.
    this.repositoryMembersInjector = StationRepositoryMembersInjector.create(cacheProvider);
    this.userRepositoryProvider = dagger.internal.DoubleCheck.provider(StationRepositoryFactory.create(repositoryMembersInjector));
    // StatsService comes from ServiceModule over the StationRepository provider.
    this.userProvider = dagger.internal.DoubleCheck.provider(StatsServiceFactory.create(builder.serviceModule, userRepositoryProvider));
    this.userRepositoryMembersInjector = FileRepositoryMembersInjector.create(cacheProvider);
    this.plantRepositoryProvider = dagger.internal.DoubleCheck.provider(FileRepositoryFactory.create(userRepositoryMembersInjector));
    // ProfileService sits over FileRepository, not over ProfileRepository.
    this.profileProvider = dagger.internal.DoubleCheck.provider(ProfileServiceFactory.create(builder.serviceModule, plantRepositoryProvider));
    this.repositoryMembersInjector2 = ProfileRepositoryMembersInjector.create(cacheProvider);
    this.alarmRepositoryProvider = dagger.internal.DoubleCheck.provider(ProfileRepositoryFactory.create(repositoryMembersInjector2));
    // PlantService sits over ProfileRepository.
    this.plantProvider = dagger.internal.DoubleCheck.provider(PlantServiceFactory.create(builder.serviceModule, alarmRepositoryProvider));
    this.repositoryMembersInjector3 = RecordRepositoryMembersInjector.create(cacheProvider);
    this.deviceRepositoryProvider = dagger.internal.DoubleCheck.provider(RecordRepositoryFactory.create(repositoryMembersInjector3));
    // MiscService sits over RecordRepository.
    this.miscProvider = dagger.internal.DoubleCheck.provider(MiscServiceFactory.create(builder.serviceModule, deviceRepositoryProvider));
    this.repositoryMembersInjector4 = ReportRepositoryMembersInjector.create(cacheProvider);
    this.inverterRepositoryProvider = dagger.internal.DoubleCheck.provider(ReportRepositoryFactory.create(repositoryMembersInjector4));
    // EquipService sits over ReportRepository.
    this.equipProvider = dagger.internal.DoubleCheck.provider(EquipServiceFactory.create(builder.serviceModule, inverterRepositoryProvider));
    // AccountRepository alone is injected with the DeviceApi from DeviceApiFactory instead of
    // the shared ApiService.
    this.cacheProvider2 = dagger.internal.DoubleCheck.provider(DeviceApiFactory.create(builder.dataSourceModule));
    this.repositoryMembersInjector5 = AccountRepositoryMembersInjector.create(cacheProvider2);
    this.sessionRepositoryProvider = dagger.internal.DoubleCheck.provider(AccountRepositoryFactory.create(repositoryMembersInjector5));
    // AuthService sits over AccountRepository and uses the same ServiceModule instance as the
    // other five services.
    this.authProvider = dagger.internal.DoubleCheck.provider(AuthServiceFactory.create(builder.serviceModule, sessionRepositoryProvider));
  }

  @Override
  public void inject(BaseToolbarActivity baseActivity) {
    // The injector was built with only the Navigator provider, so that singleton is all it can
    // supply to the activity.
    baseToolbarActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public Context getContext() {
    // Returns the same memoized Context on every call.
    return contextProvider.get();
  }

  /**
   * Returns the ThreadExecutor built on JobExecutor.
   */
  @Override
  public ThreadExecutor getThreadExecutor() {
    // Dependent components reach the executor through this getter, so they all share this one
    // instance.
    return executorProvider.get();
  }

  /**
   * Returns the PostExecutionThread built on the UIThread scheduler.
   */
  @Override
  public PostExecutionThread getPostExecutionThread() {
    return schedulerProvider.get();
  }

  @Override
  public Navigator getNavigator() {
    return navigatorProvider.get();
  }

  @Override
  public StatsService getStatsService() {
    // Each service getter returns the single instance held by its DoubleCheck provider and builds
    // it on the first call.
    return userProvider.get();
  }

  @Override
  public ProfileService getProfileService() {
    return profileProvider.get();
  }

  @Override
  public PlantService getPlantService() {
    return plantProvider.get();
  }

  @Override
  public MiscService getMiscService() {
    return miscProvider.get();
  }

  @Override
  public EquipService getEquipService() {
    return equipProvider.get();
  }

  @Override
  public AuthService getAuthService() {
    return authProvider.get();
  }

  /**
   * Collects modules before construction. Only AppModule must be supplied; the other two are
   * created with no-argument constructors when absent.
   */
  public static final class Builder {
    private AppModule appModule;

    private DataSourceModule dataSourceModule;

    private ServiceModule serviceModule;

    private Builder() {}

    /**
     * Example: builder().build() with no setAppModule throws IllegalStateException naming
     * AppModule. builder().setAppModule(m).build() succeeds with a default DataSourceModule and
     * ServiceModule. The defaults are stored in the builder, so a second build reuses them.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // A default is the only option here, since the Builder has no setter for either module.
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * A null argument fails at this call rather than later in build. A second call replaces the
     * first module, and the builder is returned for chaining.
     */
    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
