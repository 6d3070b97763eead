/*
 * Declares Dagger bindings for nine use cases that all work through MiscService. Every provider
 * method takes the same three dependencies, a ThreadExecutor, a PostExecutionThread and a
 * MiscService, and passes them in that order to the use case constructor. The module has no
 * fields, so its methods share no state and can be called in any order. Dagger supplies their
 * arguments from other bindings.
 */
package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.api.MiscService;
import com.dormevia.zevercloud.data.interactor.dict.GetTimezoneListUseCase;
import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.interactor.usecase.GetDemoPlantUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.GetCurrencyListUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.GetCountryListUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.GetHomeInfoUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.SignUpUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.GetProvinceListUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.UserLoginUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.VersionInfoUseCase;
import com.dormevia.zevercloud.internal.di.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * MiscService 用例
 */
@Module
public class MiscModule {

    /**
     * Each method constructs a new object whenever it is invoked. Reuse across calls depends on
     * how Dagger treats the PerActivity annotation, not on this code.
     */
    @Provides
    @PerActivity
    public UserLoginUseCase provideUserLoginUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        return new UserLoginUseCase(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public SignUpUseCase provideSignUpUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        return new SignUpUseCase(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public GetHomeInfoUseCase provideGetHomeInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        return new GetHomeInfoUseCase(threadExecutor, postExecutionThread, service);
    }

    /**
     * No argument is checked here; a null executor, thread or service goes straight into the
     * constructor.
     */
    @Provides
    @PerActivity
    public GetDemoPlantUseCase provideGetDemoPlantUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        return new GetDemoPlantUseCase(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public VersionInfoUseCase provideVersionInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        return new VersionInfoUseCase(threadExecutor, postExecutionThread, service);
    }

    /**
     * The country and province bindings are independent: neither takes the other's result as
     * input.
     */
    @Provides
    @PerActivity
    public GetCountryListUseCase provideGetCountryListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        return new GetCountryListUseCase(threadExecutor, postExecutionThread, service);
    }

    @Provides
    @PerActivity
    public GetProvinceListUseCase provideGetProvinceListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        return new GetProvinceListUseCase(threadExecutor, postExecutionThread, service);
    }

    /**
     * GetTimezoneListUseCase comes from the data.interactor.dict package, unlike the other use
     * cases here, but it is wired with the same three arguments.
     */
    @Provides
    @PerActivity
    public GetTimezoneListUseCase provideGetTimezoneListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        return new GetTimezoneListUseCase(threadExecutor, postExecutionThread, service);
    }

    /**
     * A new MiscService use case added here needs the same argument order to match these
     * constructors.
     */
    @Provides
    @PerActivity
    public GetCurrencyListUseCase provideGetCurrencyListUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MiscService service) {
        return new GetCurrencyListUseCase(threadExecutor, postExecutionThread, service);
    }
}
