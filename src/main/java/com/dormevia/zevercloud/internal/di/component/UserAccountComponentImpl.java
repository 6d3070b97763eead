/*
 * Implements UserAccountComponent for the account screens. initialize turns AppComponent's
 * Navigator, executors and ProfileService into uncached providers, caches five use cases and a
 * user mapper with DoubleCheck, then builds one members injector per screen. Each of the three
 * password activities gets the Navigator and one use case. UserInfoActivity gets a SearchPresenter
 * assembled from the profile and address use cases plus the mapper. A component comes from
 * builder() after setting the ActivityModule and AppComponent, and each inject method only
 * forwards to its injector.
 */
package com.dormevia.zevercloud.internal.di.component;

import android.app.Activity;

import com.dormevia.zevercloud.api.ProfileService;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.request.ResetPasswordByPhoneUseCase;
import com.dormevia.zevercloud.request.ForgotPasswordUseCase;
import com.dormevia.zevercloud.request.UpdateUserAddressUseCase;
import com.dormevia.zevercloud.request.ChangePasswordUseCase;
import com.dormevia.zevercloud.request.GetUserProfileUseCase;
import com.dormevia.zevercloud.internal.di.module.ForgetModule;
import com.dormevia.zevercloud.internal.di.module.ResetPasswordByPhoneUseCaseFactory;
import com.dormevia.zevercloud.internal.di.module.ForgotPasswordUseCaseFactory;
import com.dormevia.zevercloud.internal.di.module.UpdateUserAddressUseCaseFactory;
import com.dormevia.zevercloud.internal.di.module.ChangePasswordUseCaseFactory;
import com.dormevia.zevercloud.internal.di.module.GetUserProfileUseCaseFactory;
import com.dormevia.zevercloud.mapper.UserModelDataMapper;
import com.dormevia.zevercloud.mapper.UserModelDataMapper_Factory;
import com.dormevia.zevercloud.plugins.navigator.Navigator;
import com.dormevia.zevercloud.presenter.search.SearchPresenter;
import com.dormevia.zevercloud.presenter.search.SearchPresenterFactory;
import com.dormevia.zevercloud.presenter.search.SearchPresenterMembersInjector;
import com.dormevia.zevercloud.ui.activitys.ForgetPasswdActivity;
import com.dormevia.zevercloud.ui.activitys.ForgetPasswdActivityInjector;
import com.dormevia.zevercloud.ui.activitys.NewForgetPasswdActivity;
import com.dormevia.zevercloud.ui.activitys.NewForgetPasswdActivityInjector;
import com.dormevia.zevercloud.ui.activitys.ResetPasswdActivity;
import com.dormevia.zevercloud.ui.activitys.ResetPasswdActivityInjector;
import com.dormevia.zevercloud.ui.activitys.UserInfoActivity;
import com.dormevia.zevercloud.ui.activitys.UserInfoActivityInjector;

/**
 * Final, with a private constructor. Each field is assigned once, in initialize, and the inject
 * methods read only the four screen injectors.
 */
public final class UserAccountComponentImpl implements UserAccountComponent {
	private javax.inject.Provider<Activity> activityProvider;
	private javax.inject.Provider<Navigator> navigatorProvider;
	private javax.inject.Provider<ThreadExecutor> threadExecutorProvider;
	private javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider;
	private javax.inject.Provider<ProfileService> profileServiceProvider;
	/**
	 * Cached ForgotPasswordUseCase, read only by the ForgetPasswdActivity injector.
	 */
	private javax.inject.Provider<ForgotPasswordUseCase> singleParamRequestProvider;
	private dagger.MembersInjector<ForgetPasswdActivity> forgetPasswdInjector;
	/**
	 * Cached ResetPasswordByPhoneUseCase, used for NewForgetPasswdActivity.
	 */
	private javax.inject.Provider<ResetPasswordByPhoneUseCase> pairParamRequestProvider;
	private dagger.MembersInjector<NewForgetPasswdActivity> newForgetPasswdInjector;
	/**
	 * Cached ChangePasswordUseCase, used for ResetPasswdActivity.
	 */
	private javax.inject.Provider<ChangePasswordUseCase> tripleParamRequestProvider;
	private dagger.MembersInjector<ResetPasswdActivity> resetPasswdInjector;
	private dagger.MembersInjector<SearchPresenter> searchPresenterInjector;
	private javax.inject.Provider<GetUserProfileUseCase> typedSingleParamRequestProvider;
	private javax.inject.Provider<UpdateUserAddressUseCase> sixParamRequestProvider;
	private javax.inject.Provider<UserModelDataMapper> userModelDataMapperProvider;
	/**
	 * SearchPresenter provider, not cached here; the UserInfoActivity injector is its only reader.
	 */
	private javax.inject.Provider<SearchPresenter> searchPresenterProvider;
	private dagger.MembersInjector<UserInfoActivity> userInfoInjector;

	@SuppressWarnings("unchecked")
	private UserAccountComponentImpl(Builder builder) {
		// Checked only with assertions enabled; build() never passes null.
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		// build() on this Builder fails unless both the ActivityModule and the AppComponent were
		// set.
		return new Builder();
	}

	/**
	 * Assignment order matters because each create call receives a field's current value.
	 * searchPresenterInjector and the two profile use cases must exist before
	 * SearchPresenterFactory is given them, or it would receive null.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(final Builder builder) {

		this.activityProvider = dagger.internal.DoubleCheck.provider(
				com.dormevia.zevercloud.internal.di.provider.ActivityModule_ProvideActivityFactory
						.create(builder.appModule));

		// Uncached: each get() asks AppComponent again, and a null Navigator throws
		// NullPointerException with the message below.
		this.navigatorProvider = new dagger.internal.Factory() {
			// Captured when the factory is made; build() has already ensured it is non-null.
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

		// The ThreadExecutor comes from getThreadExecutor(), with the same null check.
		this.threadExecutorProvider = new dagger.internal.Factory() {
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

		// Same pattern for PostExecutionThread. Both executor providers go to every use-case
		// factory below.
		this.postExecutionThreadProvider = new dagger.internal.Factory() {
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

		// The ProfileService comes from getProfileService(), and every request factory below shares
		// it.
		this.profileServiceProvider = new dagger.internal.Factory() {
			private final com.dormevia.zevercloud.internal.di.component.AppComponent component = builder.appComponent;

			@Override
			public Object get() {
				return provideProfileService();
			}

			public ProfileService provideProfileService() {
				return dagger.internal.Preconditions
						.checkNotNull(component.getProfileService(),
								"Cannot return null from a non-@Nullable component method");
			}
		};

		// DoubleCheck keeps one ForgotPasswordUseCase per component. builder.userModule is the
		// ForgetModule that build() set or created.
		this.singleParamRequestProvider = dagger.internal.DoubleCheck
				.provider(ForgotPasswordUseCaseFactory.create(builder.userModule,
						threadExecutorProvider, postExecutionThreadProvider,
						profileServiceProvider));

		// ForgetPasswdActivity is injected with the Navigator and this use case directly, with no
		// presenter.
		this.forgetPasswdInjector = ForgetPasswdActivityInjector.create(
				navigatorProvider, singleParamRequestProvider);

		// The phone reset flow follows the same pattern with ResetPasswordByPhoneUseCase.
		this.pairParamRequestProvider = dagger.internal.DoubleCheck
				.provider(ResetPasswordByPhoneUseCaseFactory.create(builder.userModule,
						threadExecutorProvider, postExecutionThreadProvider,
						profileServiceProvider));

		this.newForgetPasswdInjector = NewForgetPasswdActivityInjector.create(
				navigatorProvider, pairParamRequestProvider);

		// ChangePasswordUseCase reaches ResetPasswdActivity the same way.
		this.tripleParamRequestProvider = dagger.internal.DoubleCheck
				.provider(ChangePasswordUseCaseFactory.create(builder.userModule,
						threadExecutorProvider, postExecutionThreadProvider,
						profileServiceProvider));
		this.resetPasswdInjector = ResetPasswdActivityInjector.create(
				navigatorProvider, tripleParamRequestProvider);

		// Members injector for SearchPresenter, built before SearchPresenterFactory needs it.
		this.searchPresenterInjector = SearchPresenterMembersInjector
				.create(navigatorProvider);

		// GetUserProfileUseCase and the UpdateUserAddressUseCase below are both cached, and both
		// feed SearchPresenter.
		this.typedSingleParamRequestProvider =
				dagger.internal.DoubleCheck
						.provider(GetUserProfileUseCaseFactory.create(builder.userModule,
								threadExecutorProvider,
								postExecutionThreadProvider, profileServiceProvider));

		this.sixParamRequestProvider =
				dagger.internal.DoubleCheck.provider(UpdateUserAddressUseCaseFactory.create(
						builder.userModule, threadExecutorProvider,
						postExecutionThreadProvider, profileServiceProvider));

		// Mapper with no inputs, cached so each get() on this provider returns one instance.
		this.userModelDataMapperProvider =
				dagger.internal.DoubleCheck
						.provider(UserModelDataMapper_Factory.create());

		// Not wrapped in DoubleCheck, so this class does not cache SearchPresenter.
		this.searchPresenterProvider =
				SearchPresenterFactory.create(
						searchPresenterInjector, typedSingleParamRequestProvider,
						sixParamRequestProvider, userModelDataMapperProvider);

		// UserInfoActivity receives the Navigator and the SearchPresenter provider.
		this.userInfoInjector =
				UserInfoActivityInjector.create(
						navigatorProvider, searchPresenterProvider);
	}

	/**
	 * Each inject forwards to its injector; a second call on the same activity fills its fields
	 * again.
	 */
	@Override public void inject(
			ForgetPasswdActivity forgetPasswdActivity) {
		forgetPasswdInjector.injectMembers(forgetPasswdActivity);
	}

	@Override public void inject(
			NewForgetPasswdActivity newForgetPasswdActivity) {
		newForgetPasswdInjector.injectMembers(newForgetPasswdActivity);
	}

	@Override public void inject(
			ResetPasswdActivity resetPasswdActivity) {
		resetPasswdInjector.injectMembers(resetPasswdActivity);
	}


	@Override
	public void inject(UserInfoActivity userInfoActivity) {
		userInfoInjector.injectMembers(userInfoActivity);
	}

	/**
	 * Collects a required ActivityModule and AppComponent plus an optional ForgetModule.
	 */
	public static final class Builder {
		/**
		 * The ActivityModule, required by build().
		 */
		private com.dormevia.zevercloud.internal.di.provider.ActivityModule appModule;
		/**
		 * The ForgetModule passed to every use-case factory; created in build() when it is unset.
		 */
		private ForgetModule userModule;
		/**
		 * Source of the Navigator, executors and ProfileService; required.
		 */
		private com.dormevia.zevercloud.internal.di.component.AppComponent appComponent;

		private Builder() {
		}

		/**
		 * With nothing set, the exception names ActivityModule; after setting only that, it names
		 * AppComponent. A created ForgetModule is stored back, so repeated builds share it, while
		 * each build gets its own cached use cases.
		 */
		public UserAccountComponent build() {
			if (appModule == null) {
				throw new IllegalStateException(
						com.dormevia.zevercloud.internal.di.provider.ActivityModule.class
								.getCanonicalName() + " must be set");
			}
			if (userModule == null) {
				this.userModule = new ForgetModule();
			}
			if (appComponent == null) {
				throw new IllegalStateException(
						com.dormevia.zevercloud.internal.di.component.AppComponent.class
								.getCanonicalName() + " must be set");
			}
			return new UserAccountComponentImpl(this);
		}

		public Builder setActivityComponent(
				com.dormevia.zevercloud.internal.di.provider.ActivityModule appModule) {
			// Null is rejected with NullPointerException, so a set value cannot be cleared. Each
			// setter returns this for chaining.
			this.appModule = dagger.internal.Preconditions
					.checkNotNull(appModule);
			return this;
		}

		public Builder setUserModule(ForgetModule userModule) {
			// Optional; replaces the ForgetModule that build() would create.
			this.userModule = dagger.internal.Preconditions
					.checkNotNull(userModule);
			return this;
		}

		public Builder setAppComponent(
				com.dormevia.zevercloud.internal.di.component.AppComponent appComponent) {
			// Required; null fails here rather than in build().
			this.appComponent = dagger.internal.Preconditions
					.checkNotNull(appComponent);
			return this;
		}
	}
}
