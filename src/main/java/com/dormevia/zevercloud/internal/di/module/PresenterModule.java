package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.domain.executor.PostExecutionThread;
import com.dormevia.zevercloud.domain.executor.ThreadExecutor;
import com.dormevia.zevercloud.domain.interactor.stats.OverviewPresenter;
import com.dormevia.zevercloud.domain.interactor.stats.OverviewRouterSource;
import com.dormevia.zevercloud.domain.interactor.stats.OverviewStore;
import com.dormevia.zevercloud.domain.interactor.stats.PlantChartsDataStore;
import com.dormevia.zevercloud.domain.interactor.stats.PlantChartsPresenter;
import com.dormevia.zevercloud.domain.interactor.stats.PlantChartsRouter;
import com.dormevia.zevercloud.domain.interactor.stats.PlantOverviewDataSource;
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
     * PlantOverviewDataSourceFactory yields PlantOverviewDataSource and PlantChartsDataStoreFactory yields
     * PlantChartsDataStore.
     */
    @Provides
    @PerActivity
    PlantOverviewDataSource providePlantOverviewDataSource(ThreadExecutor threadExecutor,
                                              PostExecutionThread postExecutionThread,
                                              StatsService repository){
        return new PlantOverviewDataSource(threadExecutor, postExecutionThread, repository);
    }

    /**
     * provideOverviewRouterSource builds OverviewRouterSource. Every binding in this module takes the
     * executor, the post-execution thread and StatsService, in that order.
     */
    @Provides
    @PerActivity
    public OverviewRouterSource provideOverviewRouterSource(ThreadExecutor threadExecutor,
                                                 PostExecutionThread postExecutionThread,
                                                 StatsService repository){
        return new OverviewRouterSource(threadExecutor, postExecutionThread, repository);
    }

    /**
     * provideOverviewPresenter builds OverviewPresenter. Renaming any of these methods also requires
     * updating the factory that calls it by name.
     */
    @Provides
    @PerActivity
    public OverviewPresenter provideOverviewPresenter(ThreadExecutor threadExecutor,
                                            PostExecutionThread postExecutionThread,
                                            StatsService repository){
        return new OverviewPresenter(threadExecutor, postExecutionThread, repository);
    }

    @Provides
    @PerActivity
    public OverviewStore provideOverviewStore(ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread,
                                       StatsService repository){
        return new OverviewStore(threadExecutor, postExecutionThread, repository);
    }

    @Provides
    @PerActivity
    public PlantChartsPresenter providePlantChartsPresenter(ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread,
                                     StatsService repository){
        return new PlantChartsPresenter(threadExecutor, postExecutionThread, repository);
    }

    /**
     * providePlantChartsDataStore builds PlantChartsDataStore, which is the type PlantChartsDataStoreFactory
     * returns.
     */
    @Provides
    @PerActivity
    PlantChartsDataStore providePlantChartsDataStore(ThreadExecutor threadExecutor,
                                                  PostExecutionThread postExecutionThread,
                                                  StatsService repository){
        return new PlantChartsDataStore(threadExecutor, postExecutionThread, repository);
    }

    /**
     * providePlantChartsRouter builds PlantChartsRouter. Look factories up by the method name or
     * by the returned type.
     */
    @Provides
    @PerActivity
    public PlantChartsRouter providePlantChartsRouter(ThreadExecutor threadExecutor,
                                               PostExecutionThread postExecutionThread,
                                               StatsService repository){
        return new PlantChartsRouter(threadExecutor, postExecutionThread, repository);
    }

}
