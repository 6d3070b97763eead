/*
 * Implements PlantDetailOverviewComponent. The Builder takes a required ActivityModule and parent
 * AppComponent, plus an optional PresenterModule. initialize bridges three app bindings
 * (ThreadExecutor, PostExecutionThread and StatsService) through Factory wrappers that call the
 * AppComponent getters on every get. These feed four stats use cases (daily, monthly, yearly and
 * total). Each is memoized per component instance and handed to the fragment's members injector.
 */
package com.dormevia.zevercloud.internal.di.component;

import android.app.Activity;

import com.dormevia.zevercloud.api.StatsService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.interactor.stats.GetYearlyStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetMonthlyStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetTotalStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetDailyStatsUseCase;
import com.dormevia.zevercloud.internal.di.provider.ActivityModule_ProvideActivityFactory;
import com.dormevia.zevercloud.internal.di.provider.ActivityModule;
import com.dormevia.zevercloud.internal.di.provider.GetYearlyStatsUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.GetMonthlyStatsUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.GetTotalStatsUseCaseFactory;
import com.dormevia.zevercloud.internal.di.module.GetDailyStatsUseCaseFactory;
import com.dormevia.zevercloud.internal.di.module.PresenterModule;
import com.dormevia.zevercloud.ui.fragments.FragmentPlantDetailOverview;
import com.dormevia.zevercloud.ui.fragments.FragmentPlantDetailOverviewMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlantDetailOverviewDaggerComponent implements PlantDetailOverviewComponent {
  private Provider<Activity> getActivityProvider;

  private Provider<ThreadExecutor> executorProvider;

  private Provider<PostExecutionThread> schedulerProvider;

  /**
   * Supplies the app's StatsService; all four use cases share this provider.
   */
  private Provider<StatsService> provideStatsUseCaseProvider;

  /**
   * Holds GetDailyStatsUseCase; the next three hold the monthly, yearly and total use cases in
   * that order.
   */
  private Provider<GetDailyStatsUseCase> plantOverviewDataProvider;

  private Provider<GetMonthlyStatsUseCase> bannerRouterDataProvider;

  private Provider<GetYearlyStatsUseCase> overviewPresenterProvider;

  private Provider<GetTotalStatsUseCase> overviewProvider;

  private MembersInjector<FragmentPlantDetailOverview> fragmentPlantDetailOverviewMembersInjector;

  /**
   * Private, so an instance can only come from Builder.build after its checks. The assert runs
   * only with JVM assertions enabled.
   */
  private PlantDetailOverviewDaggerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Usage: set activityComponent and appComponent, optionally set presenterModule, then call
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the three bridge Factories must be assigned before the use-case factories that
   * take them, and those before the fragment injector. Otherwise a factory would capture a null
   * provider.
   */
  private void initialize(final Builder builder) {
    this.getActivityProvider =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityProviderModule));
    // Not memoized here: each get() calls the AppComponent getter again. Whether callers share one
    // executor depends on the AppComponent implementation. checkNotNull turns a null result into a
    // NullPointerException with the given message.
    this.executorProvider =
        new Factory<ThreadExecutor>() {
          // Copied from the builder when the Factory is created, so later changes to the builder
          // do not reach it.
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
    this.provideStatsUseCaseProvider =
        new Factory<StatsService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StatsService get() {
            return Preconditions.checkNotNull(
                appComponent.getStatsService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck makes one component instance hand every injection the same GetDailyStatsUseCase,
    // while a new component builds new ones. presenterModule is never null here, because build
    // defaulted it.
    this.plantOverviewDataProvider =
        dagger.internal.DoubleCheck.provider(
            GetDailyStatsUseCaseFactory.create(
                builder.presenterModule,
                executorProvider,
                schedulerProvider,
                provideStatsUseCaseProvider));
    this.bannerRouterDataProvider =
        dagger.internal.DoubleCheck.provider(
            GetMonthlyStatsUseCaseFactory.create(
                builder.presenterModule,
                executorProvider,
                schedulerProvider,
                provideStatsUseCaseProvider));
    this.overviewPresenterProvider =
        dagger.internal.DoubleCheck.provider(
            GetYearlyStatsUseCaseFactory.create(
                builder.presenterModule,
                executorProvider,
                schedulerProvider,
                provideStatsUseCaseProvider));
    this.overviewProvider =
        dagger.internal.DoubleCheck.provider(
            GetTotalStatsUseCaseFactory.create(
                builder.presenterModule,
                executorProvider,
                schedulerProvider,
                provideStatsUseCaseProvider));
    // The providers go in daily, monthly, yearly, total order.
    this.fragmentPlantDetailOverviewMembersInjector =
        FragmentPlantDetailOverviewMembersInjector.create(
            plantOverviewDataProvider,
            bannerRouterDataProvider,
            overviewPresenterProvider,
            overviewProvider);
  }

  @Override
  public void inject(FragmentPlantDetailOverview activity) {
    // Calling this again on the same fragment sets the same memoized use-case instances.
    fragmentPlantDetailOverviewMembersInjector.injectMembers(activity);
  }

  /**
   * ActivityModule and AppComponent must be supplied; PresenterModule falls back to a new
   * instance.
   */
  public static final class Builder {
    private ActivityModule activityProviderModule;

    private PresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().activityComponent(m).build() throws IllegalStateException naming
     * AppComponent. With neither set, the ActivityModule check runs first, so the message names
     * ActivityModule.
     */
    public PlantDetailOverviewComponent build() {
      if (activityProviderModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PlantDetailOverviewDaggerComponent(this);
    }

    /**
     * Takes the provider-package ActivityModule; a null argument fails here at once.
     */
    public Builder activityComponent(ActivityModule activityProviderModule) {
      this.activityProviderModule = Preconditions.checkNotNull(activityProviderModule);
      return this;
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
