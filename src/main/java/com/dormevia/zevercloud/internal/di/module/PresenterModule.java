package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.interactor.stats.GetYearlyStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetMonthlyStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetTotalStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetCurrentStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetVoltageStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetPowerStatsUseCase;
import com.dormevia.zevercloud.domain.interactor.stats.GetDailyStatsUseCase;
import com.dormevia.zevercloud.api.StatsService;

import com.dormevia.zevercloud.internal.di.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Provides per-activity use cases.
 */
@Module
public class PresenterModule {

    /**
     * Each method and the factory that calls it are named after the type they build. So
     * GetDailyStatsUseCaseFactory yields GetDailyStatsUseCase and GetCurrentStatsUseCaseFactory yields
     * GetCurrentStatsUseCase.
     */
    @Provides
    @PerActivity
    GetDailyStatsUseCase provideGetDailyStatsUseCase(ThreadExecutor threadExecutor,
                                              PostExecutionThread postExecutionThread,
                                              StatsService repository){
        return new GetDailyStatsUseCase(threadExecutor, postExecutionThread, repository);
    }

    /**
     * provideGetMonthlyStatsUseCase builds GetMonthlyStatsUseCase. Every binding in this module takes the
     * executor, the post-execution thread and StatsService, in that order.
     */
    @Provides
    @PerActivity
    public GetMonthlyStatsUseCase provideGetMonthlyStatsUseCase(ThreadExecutor threadExecutor,
                                                 PostExecutionThread postExecutionThread,
                                                 StatsService repository){
        return new GetMonthlyStatsUseCase(threadExecutor, postExecutionThread, repository);
    }

    /**
     * provideGetYearlyStatsUseCase builds GetYearlyStatsUseCase. Renaming any of these methods also requires
     * updating the factory that calls it by name.
     */
    @Provides
    @PerActivity
    public GetYearlyStatsUseCase provideGetYearlyStatsUseCase(ThreadExecutor threadExecutor,
                                            PostExecutionThread postExecutionThread,
                                            StatsService repository){
        return new GetYearlyStatsUseCase(threadExecutor, postExecutionThread, repository);
    }

    @Provides
    @PerActivity
    public GetTotalStatsUseCase provideGetTotalStatsUseCase(ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread,
                                       StatsService repository){
        return new GetTotalStatsUseCase(threadExecutor, postExecutionThread, repository);
    }

    @Provides
    @PerActivity
    public GetVoltageStatsUseCase provideGetVoltageStatsUseCase(ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread,
                                     StatsService repository){
        return new GetVoltageStatsUseCase(threadExecutor, postExecutionThread, repository);
    }

    /**
     * provideGetCurrentStatsUseCase builds GetCurrentStatsUseCase, which is the type GetCurrentStatsUseCaseFactory
     * returns.
     */
    @Provides
    @PerActivity
    GetCurrentStatsUseCase provideGetCurrentStatsUseCase(ThreadExecutor threadExecutor,
                                                  PostExecutionThread postExecutionThread,
                                                  StatsService repository){
        return new GetCurrentStatsUseCase(threadExecutor, postExecutionThread, repository);
    }

    /**
     * provideGetPowerStatsUseCase builds GetPowerStatsUseCase. Look factories up by the method name or
     * by the returned type.
     */
    @Provides
    @PerActivity
    public GetPowerStatsUseCase provideGetPowerStatsUseCase(ThreadExecutor threadExecutor,
                                               PostExecutionThread postExecutionThread,
                                               StatsService repository){
        return new GetPowerStatsUseCase(threadExecutor, postExecutionThread, repository);
    }

}
