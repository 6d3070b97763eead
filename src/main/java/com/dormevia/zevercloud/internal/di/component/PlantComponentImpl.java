/*
 * Implements PlantComponent. initialize reads the Builder's three modules and AppComponent once
 * and wraps five AppComponent getters in uncached factories. It caches each use case, the
 * SettingsRecordService and both mappers with DoubleCheck, then passes those providers to
 * presenter factories and to per-screen members injectors. Data flows from AppComponent services
 * through use cases, either into presenters or straight into screens, and reaches fragments and
 * activities only through the inject methods. The required call order is builder(),
 * setActivityComponent and setAppComponent, build(), then inject; the private constructor runs
 * initialize before returning.
 */
package com.dormevia.zevercloud.internal.di.component;

import android.app.Activity;

import com.dormevia.zevercloud.api.MiscService;
import com.dormevia.zevercloud.api.PlantService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.data.interactor.dict.GetTimezoneListUseCase;
import com.dormevia.zevercloud.data.interactor.file.GetPlantDetailUseCase;
import com.dormevia.zevercloud.data.interactor.file.SavePlantProfileUseCase;
import com.dormevia.zevercloud.data.interactor.file.SaveReportSettingsUseCase;
import com.dormevia.zevercloud.domain.usecase.plant.RenamePlantUseCase;
import com.dormevia.zevercloud.data.interactor.plant.DeletePlantUseCase;
import com.dormevia.zevercloud.domain.usecase.plant.SharePlantUseCase;
import com.dormevia.zevercloud.data.interactor.plant.GetPlantListUseCase;
import com.dormevia.zevercloud.data.interactor.plant.CreatePlantUseCase;
import com.dormevia.zevercloud.data.interactor.plant.SettingsRecordService;
import com.dormevia.zevercloud.data.interactor.file.GetReportSettingsUseCase;
import com.dormevia.zevercloud.data.interactor.plant.CancelPlantShareUseCase;
import com.dormevia.zevercloud.internal.di.module.MiscModule;
import com.dormevia.zevercloud.internal.di.module.FragmentModule;
import com.dormevia.zevercloud.internal.di.provider.SaveReportSettingsUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.RenamePlantUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.GetPlantDetailUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.SavePlantProfileUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.DeletePlantUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.SharePlantUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.GetPlantListUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.GetTimezoneListUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.CreatePlantUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.SettingsRecordServiceFactory;
import com.dormevia.zevercloud.internal.di.provider.GetReportSettingsUseCaseFactory;
import com.dormevia.zevercloud.internal.di.provider.CancelPlantShareUseCaseFactory;
import com.dormevia.zevercloud.mapper.DictModelDataMapper;
import com.dormevia.zevercloud.mapper.DictModelDataMapper_Factory;
import com.dormevia.zevercloud.mapper.PlantModelDataMapper;
import com.dormevia.zevercloud.mapper.PlantModelDataMapper_Factory;
import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter.file.FilePresenter;
import com.dormevia.zevercloud.presenter.file.FilePresenterFactory;
import com.dormevia.zevercloud.presenter.file.FilePresenterMembersInjector;
import com.dormevia.zevercloud.presenter.file.RecordDetailPresenter;
import com.dormevia.zevercloud.presenter.file.RecordDetailPresenterFactory;
import com.dormevia.zevercloud.presenter.file.RecordPresenter;
import com.dormevia.zevercloud.presenter.file.RecordPresenterFactory;
import com.dormevia.zevercloud.presenter.file.RecordPresenterMembersInjector;
import com.dormevia.zevercloud.presenter.file.SettingsPresenter;
import com.dormevia.zevercloud.presenter.file.SettingsPresenterFactory;
import com.dormevia.zevercloud.presenter.file.SettingsPresenterMembersInjector;
import com.dormevia.zevercloud.presenter.file.SharePresenter;
import com.dormevia.zevercloud.presenter.file.SharePresenterFactory;
import com.dormevia.zevercloud.presenter.file.SharePresenterMembersInjector;
import com.dormevia.zevercloud.ui.activitys.ModifyPlantNameActivity;
import com.dormevia.zevercloud.ui.activitys.ModifyPlantNameActivityInjector;
import com.dormevia.zevercloud.ui.activitys.PlantDetailActivity;
import com.dormevia.zevercloud.ui.activitys.PlantDetailActivityInjector;
import com.dormevia.zevercloud.ui.activitys.ReportConfigActivity;
import com.dormevia.zevercloud.ui.activitys.ReportConfigActivityInjector;
import com.dormevia.zevercloud.ui.activitys.SharePlantActivity;
import com.dormevia.zevercloud.ui.activitys.SharePlantActivityInjector;
import com.dormevia.zevercloud.ui.fragments.FragmentPlantDetailProperty;
import com.dormevia.zevercloud.ui.fragments.FragmentPlantDetailPropertyMembersInjector;
import com.dormevia.zevercloud.ui.fragments.FragmentUMPlantListList;
import com.dormevia.zevercloud.ui.fragments.FragmentUMPlantListListMembersInjector;
import com.dormevia.zevercloud.ui.fragments.FragmentUMPlantListMap;
import com.dormevia.zevercloud.ui.fragments.FragmentUMPlantListMapMembersInjector;
import com.dormevia.zevercloud.ui.fragments.FragmentUserMainPlantCreate;
import com.dormevia.zevercloud.ui.fragments.FragmentUserMainPlantCreateMembersInjector;

/**
 * Final, with a private constructor, so builder() is the only entry point. Every field below is
 * assigned exactly once, in initialize, and never changes afterwards.
 */
public final class PlantComponentImpl implements PlantComponent {
	private javax.inject.Provider<Activity> activityProvider;
	private javax.inject.Provider<Navigator> navigatorProvider;
	private dagger.MembersInjector<RecordDetailPresenter> navigatorFactory;
	/**
	 * ThreadExecutor source from AppComponent; every use-case factory in initialize receives it.
	 */
	private javax.inject.Provider<ThreadExecutor> activityUseCaseProvider;
	/**
	 * PostExecutionThread source from AppComponent, likewise passed to every use-case factory.
	 */
	private javax.inject.Provider<PostExecutionThread> userProvider;
	/**
	 * PlantService source, passed to every use-case factory except the timezone list one, which
	 * takes MiscService instead.
	 */
	private javax.inject.Provider<PlantService> plantProvider;
	private javax.inject.Provider<GetPlantListUseCase> plantListProvider;
	private javax.inject.Provider<DeletePlantUseCase> plantMapProvider;
	private javax.inject.Provider<CancelPlantShareUseCase> plantListUseCaseProvider;
	/**
	 * One cached PlantModelDataMapper shared by the RecordDetailPresenter, FilePresenter and
	 * SettingsPresenter factories, so those factories all draw the same mapper instance.
	 */
	private javax.inject.Provider<PlantModelDataMapper> plantMapperProvider;
	/**
	 * RecordDetailPresenter provider from which both plant list fragments, the list and the map,
	 * are injected.
	 */
	private javax.inject.Provider<RecordDetailPresenter> plantListFactory;
	private dagger.MembersInjector<FragmentUMPlantListList> plantListListInjector;
	private dagger.MembersInjector<FragmentUMPlantListMap> plantListMapInjector;
	private dagger.MembersInjector<FilePresenter> plantPropertyFactory;
	private javax.inject.Provider<GetPlantDetailUseCase> plantPropertyProvider;
	private javax.inject.Provider<SavePlantProfileUseCase> plantChartProvider;
	private javax.inject.Provider<FilePresenter> plantChartFactory;
	private dagger.MembersInjector<FragmentPlantDetailProperty> plantPropertyInjector;
	private dagger.MembersInjector<RecordPresenter> plantCreateFactory;
	private javax.inject.Provider<CreatePlantUseCase> plantCreateUseCaseProvider;
	private javax.inject.Provider<MiscService> plantNavigatorProvider;
	private javax.inject.Provider<GetTimezoneListUseCase> dictProvider;
	private javax.inject.Provider<DictModelDataMapper> dictMapperProvider;
	private javax.inject.Provider<RecordPresenter> dictFactory;
	private dagger.MembersInjector<FragmentUserMainPlantCreate> plantCreateInjector;
	private javax.inject.Provider<SharePlantUseCase> shareUseCaseProvider;
	private dagger.MembersInjector<SharePlantActivity> sharePlantInjector;
	private dagger.MembersInjector<SharePresenter> shareFactory;
	private javax.inject.Provider<GetReportSettingsUseCase> reportUseCaseProvider;
	private javax.inject.Provider<SaveReportSettingsUseCase> plantDetailUseCaseProvider;
	private javax.inject.Provider<SharePresenter> reportConfigFactory;
	private dagger.MembersInjector<ReportConfigActivity> reportConfigInjector;
	private dagger.MembersInjector<SettingsPresenter> plantNameFactory;
	/**
	 * Cached SettingsRecordService, built from the same four inputs as the use cases.
	 */
	private javax.inject.Provider<SettingsRecordService> plantDetailFactory;
	/**
	 * SettingsPresenter provider, read only by the PlantDetailActivity injector.
	 */
	private javax.inject.Provider<SettingsPresenter> plantDetailInjector;
	private dagger.MembersInjector<PlantDetailActivity> plantDetailActivityInjector;
	private javax.inject.Provider<RenamePlantUseCase> modifyNameUseCaseProvider;
	private dagger.MembersInjector<ModifyPlantNameActivity> modifyNameInjector;

	/**
	 * Called only from build(), after its checks, so builder always carries an ActivityModule, a
	 * FragmentModule, a MiscModule and an AppComponent.
	 */
	@SuppressWarnings("unchecked")
	private PlantComponentImpl(Builder builder) {
		// Evaluated only when the JVM runs with assertions enabled; build() never passes null
		// here.
		assert builder != null;
		initialize(builder);
	}

	/**
	 * build() on the returned Builder throws unless setActivityComponent and setAppComponent were called
	 * first.
	 */
	public static Builder builder() {
		// Returns a fresh Builder each time, so separate calls never share module or component
		// settings.
		return new Builder();
	}

	/**
	 * The order of assignments is a rule. Each create call receives a field's value at that
	 * moment, so a provider must be assigned before any factory or injector that takes it, or that
	 * factory or injector would receive null. For example, navigatorFactory comes before
	 * plantListFactory, and plantCreateFactory comes before dictFactory.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {

		// The Activity from builder.appModule, the ActivityModule, cached after the first get().
		this.activityProvider = dagger.internal.DoubleCheck.provider(
				com.dormevia.zevercloud.internal.di.provider.ActivityModule_ProvideActivityFactory
						.create(builder.appModule));

		// Uncached: each get() asks AppComponent again. A null Navigator throws
		// NullPointerException carrying the message below rather than reaching a screen.
		this.navigatorProvider = new dagger.internal.Factory() {
			// Read from the builder once, when this factory is created. build() has already
			// rejected a missing AppComponent, so it is non-null here.
			private final com.dormevia.zevercloud.internal.di.component.AppComponent component = builder.appComponent;

			@Override
			public Object get() {
				return provideNavigator();
			}

			public com.dormevia.zevercloud.plugins.navigator.Navigator provideNavigator() {
				return dagger.internal.Preconditions
						.checkNotNull(component.getNavigator(),
								"Cannot return null from a non-@Nullable component method");
			}
		};
		// A members injector for RecordDetailPresenter that uses the Navigator. It is handed to
		// RecordDetailPresenterFactory below, so it must be built first.
		this.navigatorFactory = com.dormevia.zevercloud.presenter.file.RecordDetailPresenterMembersInjector
				.create(this.navigatorProvider);

		// The ThreadExecutor comes from AppComponent.getThreadExecutor(), with the same null check
		// as the Navigator factory.
		this.activityUseCaseProvider = new dagger.internal.Factory() {
			private final com.dormevia.zevercloud.internal.di.component.AppComponent component = builder.appComponent;

			@Override
			public Object get() {
				return provideThreadExecutor();
			}

			public ThreadExecutor provideThreadExecutor() {
				return dagger.internal.Preconditions
						.checkNotNull(component.getThreadExecutor(),
								"Cannot return null from a non-@Nullable component method");
			}
		};

		// The PostExecutionThread comes from getPostExecutionThread().
		this.userProvider = new dagger.internal.Factory() {
			private final com.dormevia.zevercloud.internal.di.component.AppComponent component = builder.appComponent;

			@Override
			public Object get() {
				return providePostExecutionThread();
			}

			public PostExecutionThread providePostExecutionThread() {
				return dagger.internal.Preconditions
						.checkNotNull(component.getPostExecutionThread(),
								"Cannot return null from a non-@Nullable component method");
			}
		};

		// The PlantService comes from getPlantService(). Together with the two providers
		// above, it is a common input to the service factories below.
		this.plantProvider = new dagger.internal.Factory() {
			private final com.dormevia.zevercloud.internal.di.component.AppComponent component = builder.appComponent;

			@Override
			public Object get() {
				return providePlantService();
			}

			public PlantService providePlantService() {
				return dagger.internal.Preconditions
						.checkNotNull(component.getPlantService(),
								"Cannot return null from a non-@Nullable component method");
			}
		};

		// DoubleCheck makes this one GetPlantListUseCase per component: the first get() builds it
		// and later calls return that same object. builder.activityModule is the FragmentModule
		// that build() set or created.
		this.plantListProvider = dagger.internal.DoubleCheck
				.provider(GetPlantListUseCaseFactory.create(builder.activityModule,
						activityUseCaseProvider, userProvider, plantProvider));

		// DeletePlantUseCase follows the same pattern with the same four inputs, as do the use
		// cases below unless a comment says otherwise.
		this.plantMapProvider = dagger.internal.DoubleCheck.provider(DeletePlantUseCaseFactory.create(
				builder.activityModule, activityUseCaseProvider, userProvider,
				plantProvider));

		this.plantListUseCaseProvider = dagger.internal.DoubleCheck
				.provider(CancelPlantShareUseCaseFactory.create(builder.activityModule,
						activityUseCaseProvider, userProvider, plantProvider));

		// The mapper factory takes no inputs; caching it is what lets three presenter factories
		// share one instance.
		this.plantMapperProvider = dagger.internal.DoubleCheck
				.provider(PlantModelDataMapper_Factory.create());

		// Not wrapped in DoubleCheck, so this class does not cache the presenter; whether a get()
		// returns a new one is up to RecordDetailPresenterFactory. It combines the list, delete
		// and cancel-share use cases with the shared mapper.
		this.plantListFactory = RecordDetailPresenterFactory.create(
				navigatorFactory, plantListProvider, plantMapProvider,
				plantListUseCaseProvider, plantMapperProvider);

		this.plantListListInjector = FragmentUMPlantListListMembersInjector
				.create(plantListFactory);

		// Takes the same provider as the list fragment's injector above, so changing
		// RecordDetailPresenter's inputs affects both screens.
		this.plantListMapInjector = FragmentUMPlantListMapMembersInjector
				.create(plantListFactory);

		// FilePresenter gets its own Navigator members injector, which FilePresenterFactory below
		// needs.
		this.plantPropertyFactory = FilePresenterMembersInjector
				.create(navigatorProvider);

		this.plantPropertyProvider = dagger.internal.DoubleCheck.provider(GetPlantDetailUseCaseFactory
				.create(builder.activityModule, activityUseCaseProvider,
						userProvider, plantProvider));

		this.plantChartProvider = dagger.internal.DoubleCheck
				.provider(SavePlantProfileUseCaseFactory.create(builder.activityModule,
						activityUseCaseProvider, userProvider, plantProvider));

		// FilePresenter is built from the plant detail and save profile use cases plus the shared
		// mapper. Only FragmentPlantDetailProperty is injected from it.
		this.plantChartFactory = FilePresenterFactory.create(
				plantPropertyFactory, plantPropertyProvider, plantChartProvider,
				plantMapperProvider);

		this.plantPropertyInjector = FragmentPlantDetailPropertyMembersInjector
				.create(plantChartFactory);

		// Built here because dictFactory below takes it.
		this.plantCreateFactory = RecordPresenterMembersInjector
				.create(navigatorProvider);

		// CreatePlantUseCase is cached like the others and goes only into RecordPresenter.
		this.plantCreateUseCaseProvider = dagger.internal.DoubleCheck
				.provider(CreatePlantUseCaseFactory.create(builder.activityModule,
						activityUseCaseProvider, userProvider, plantProvider));

		// The MiscService comes from getMiscService(). Only GetTimezoneListUseCase below uses it.
		this.plantNavigatorProvider = new dagger.internal.Factory() {
			private final com.dormevia.zevercloud.internal.di.component.AppComponent component = builder.appComponent;

			@Override
			public Object get() {
				return provideMiscService();
			}

			public MiscService provideMiscService() {
				return dagger.internal.Preconditions
						.checkNotNull(component.getMiscService(),
								"Cannot return null from a non-@Nullable component method");
			}
		};

		// Unlike the other services, this one is built from builder.plantModule (MiscModule)
		// and MiscService, not from FragmentModule and PlantService.
		this.dictProvider = dagger.internal.DoubleCheck.provider(GetTimezoneListUseCaseFactory
				.create(builder.plantModule, activityUseCaseProvider,
						userProvider, plantNavigatorProvider));

		// A second mapper, DictModelDataMapper, also cached but used only by RecordPresenter.
		this.dictMapperProvider = dagger.internal.DoubleCheck
				.provider(DictModelDataMapper_Factory.create());

		// RecordPresenter combines plant creation with the timezone list and DictModelDataMapper.
		// Only FragmentUserMainPlantCreate receives it.
		this.dictFactory = RecordPresenterFactory.create(plantCreateFactory,
				plantCreateUseCaseProvider, dictProvider, dictMapperProvider);

		this.plantCreateInjector = FragmentUserMainPlantCreateMembersInjector
				.create(dictFactory);

		// SharePlantUseCase goes straight into SharePlantActivity, with no presenter factory or
		// members injector around it.
		this.shareUseCaseProvider = dagger.internal.DoubleCheck
				.provider(SharePlantUseCaseFactory.create(builder.activityModule,
						activityUseCaseProvider, userProvider, plantProvider));

		// The activity's injector takes the Navigator and the cached use case directly.
		this.sharePlantInjector = SharePlantActivityInjector.create(
				navigatorProvider, shareUseCaseProvider);

		// Members injector for SharePresenter; SharePresenterFactory below needs it, so it comes
		// first.
		this.shareFactory = SharePresenterMembersInjector
				.create(navigatorProvider);

		// GetReportSettingsUseCase, and the SaveReportSettingsUseCase after it, are both cached
		// per component.
		this.reportUseCaseProvider = dagger.internal.DoubleCheck.provider(GetReportSettingsUseCaseFactory
				.create(builder.activityModule, activityUseCaseProvider,
						userProvider, plantProvider));

		this.plantDetailUseCaseProvider = dagger.internal.DoubleCheck
				.provider(SaveReportSettingsUseCaseFactory.create(builder.activityModule,
						activityUseCaseProvider, userProvider, plantProvider));

		// SharePresenter combines GetReportSettingsUseCase and SaveReportSettingsUseCase, and ReportConfigActivity is the
		// only screen that receives it.
		this.reportConfigFactory = SharePresenterFactory
				.create(shareFactory, reportUseCaseProvider,
						plantDetailUseCaseProvider);

		// ReportConfigActivity receives the Navigator alongside the SharePresenter provider.
		this.reportConfigInjector = ReportConfigActivityInjector.create(
				navigatorProvider, reportConfigFactory);

		// Members injector for SettingsPresenter, consumed by SettingsPresenterFactory below.
		this.plantNameFactory = SettingsPresenterMembersInjector
				.create(navigatorProvider);

		this.plantDetailFactory = dagger.internal.DoubleCheck
				.provider(SettingsRecordServiceFactory.create(builder.activityModule,
						activityUseCaseProvider, userProvider, plantProvider));

		// SettingsPresenter combines SettingsRecordService with the shared PlantModelDataMapper.
		// The provider is stored in plantDetailInjector.
		this.plantDetailInjector = SettingsPresenterFactory.create(
				plantNameFactory, plantDetailFactory, plantMapperProvider);

		// PlantDetailActivity receives the Navigator and that SettingsPresenter provider.
		this.plantDetailActivityInjector = PlantDetailActivityInjector.create(
				navigatorProvider, plantDetailInjector);

		// RenamePlantUseCase, like SharePlantUseCase, is injected directly into its
		// activity.
		this.modifyNameUseCaseProvider = dagger.internal.DoubleCheck
				.provider(RenamePlantUseCaseFactory.create(
						builder.activityModule, activityUseCaseProvider,
						userProvider, plantProvider));

		// The last assignment. After it, every field has been assigned and the inject methods can
		// run.
		this.modifyNameInjector = ModifyPlantNameActivityInjector.create(
				navigatorProvider, modifyNameUseCaseProvider);
	}

	/**
	 * Forwards to the injector built in initialize; nothing is checked here.
	 */
	@Override
	public void inject(FragmentUMPlantListList fragmentUMPlantListList) {
		plantListListInjector.injectMembers(fragmentUMPlantListList);
	}

	@Override
	public void inject(FragmentUMPlantListMap fragmentUMPlantListMap) {
		// Uses the same presenter source as the list fragment.
		plantListMapInjector.injectMembers(fragmentUMPlantListMap);
	}

	@Override
	public void inject(FragmentPlantDetailProperty fragmentPlantDetailProperty) {
		plantPropertyInjector.injectMembers(fragmentPlantDetailProperty);
	}

	@Override
	public void inject(FragmentUserMainPlantCreate fragmentUserMainPlantCreate) {
		plantCreateInjector.injectMembers(fragmentUserMainPlantCreate);
	}

	@Override
	public void inject(SharePlantActivity sharePlantActivity) {
		// SharePlantActivity is injected with a use case rather than a presenter.
		sharePlantInjector.injectMembers(sharePlantActivity);
	}

	@Override
	public void inject(ReportConfigActivity reportConfigActivity) {
		reportConfigInjector.injectMembers(reportConfigActivity);
	}

	@Override
	public void inject(PlantDetailActivity plantDetailActivity) {
		// Fills the Navigator and the SettingsPresenter source.
		plantDetailActivityInjector.injectMembers(plantDetailActivity);
	}

	@Override
	public void inject(ModifyPlantNameActivity modifyPlantNameActivity) {
		// Follows the same direct use-case pattern as SharePlantActivity, with RenamePlantUseCase.
		modifyNameInjector.injectMembers(modifyPlantNameActivity);
	}

	/**
	 * Collects the modules and the AppComponent. ActivityModule and AppComponent are required,
	 * while FragmentModule and MiscModule fall back to new instances.
	 */
	public static final class Builder {
		/**
		 * The ActivityModule; set through setActivityComponent and required by build().
		 */
		private com.dormevia.zevercloud.internal.di.provider.ActivityModule appModule;
		/**
		 * The FragmentModule, passed to every use-case factory except the timezone one; build()
		 * creates one when it is unset.
		 */
		private FragmentModule activityModule;
		/**
		 * The MiscModule, read only by GetTimezoneListUseCaseFactory; build() creates one when it
		 * is unset.
		 */
		private MiscModule plantModule;
		/**
		 * Source of the Navigator, executors and services behind all five uncached factories;
		 * required.
		 */
		private com.dormevia.zevercloud.internal.di.component.AppComponent appComponent;

		private Builder() {
		}

		/**
		 * Checks run in a fixed order. With nothing set, the exception names ActivityModule; after
		 * setting only that, it names AppComponent. Defaults are stored back in the Builder, so a
		 * second build() reuses the same module objects, yet each call still returns a new
		 * component with its own caches.
		 */
		public PlantComponent build() {
			if (appModule == null) {
				throw new IllegalStateException(
						com.dormevia.zevercloud.internal.di.provider.ActivityModule.class
								.getCanonicalName() + " must be set");
			}
			if (activityModule == null) {
				this.activityModule = new FragmentModule();
			}
			if (plantModule == null) {
				this.plantModule = new MiscModule();
			}
			if (appComponent == null) {
				throw new IllegalStateException(
						com.dormevia.zevercloud.internal.di.component.AppComponent.class
								.getCanonicalName() + " must be set");
			}
			return new PlantComponentImpl(this);
		}

		public Builder setActivityComponent(
				com.dormevia.zevercloud.internal.di.provider.ActivityModule appModule) {
			// Rejects null with a NullPointerException, so a set module cannot be cleared again.
			// Returning this allows chaining.
			this.appModule = dagger.internal.Preconditions
					.checkNotNull(appModule);
			return this;
		}

		/**
		 * Optional; replaces the FragmentModule that build() would otherwise create.
		 */
		public Builder setActivityModule(FragmentModule activityModule) {
			this.activityModule = dagger.internal.Preconditions
					.checkNotNull(activityModule);
			return this;
		}

		/**
		 * Optional; replaces the default MiscModule.
		 */
		public Builder setPlantModule(MiscModule plantModule) {
			this.plantModule = dagger.internal.Preconditions
					.checkNotNull(plantModule);
			return this;
		}

		public Builder setAppComponent(
				com.dormevia.zevercloud.internal.di.component.AppComponent appComponent) {
			// Required before build(); null is rejected here at once rather than at build time.
			this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
