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
     * Method names do not match the types they return. providePresenterOne builds
     * PlantOverviewDataSource, and the factories are named after the returned types. So
     * PlantOverviewDataSourceFactory yields PlantOverviewDataSource and PlantChartsDataStoreFactory yields
     * PlantChartsDataStore.
     */
    @Provides
    @PerActivity
    PlantOverviewDataSource providePresenterOne(ThreadExecutor threadExecutor,
                                              PostExecutionThread postExecutionThread,
                                              StatsService repository){
        return new PlantOverviewDataSource(threadExecutor, postExecutionThread, repository);
    }

    /**
     * providePresenterThree builds OverviewRouterSource. Every binding in this module takes the
     * executor, the post-execution thread and StatsService, in that order.
     */
    @Provides
    @PerActivity
    public OverviewRouterSource providePresenterThree(ThreadExecutor threadExecutor,
                                                 PostExecutionThread postExecutionThread,
                                                 StatsService repository){
        return new OverviewRouterSource(threadExecutor, postExecutionThread, repository);
    }

    /**
     * providePresenterSeven builds OverviewPresenter. Renaming any of these methods also requires
     * updating the factory that calls it by name.
     */
    @Provides
    @PerActivity
    public OverviewPresenter providePresenterSeven(ThreadExecutor threadExecutor,
                                            PostExecutionThread postExecutionThread,
                                            StatsService repository){
        return new OverviewPresenter(threadExecutor, postExecutionThread, repository);
    }

    @Provides
    @PerActivity
    public OverviewStore providePresenterFive(ThreadExecutor threadExecutor,
                                       PostExecutionThread postExecutionThread,
                                       StatsService repository){
        return new OverviewStore(threadExecutor, postExecutionThread, repository);
    }

    @Provides
    @PerActivity
    public PlantChartsPresenter providePresenterSix(ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread,
                                     StatsService repository){
        return new PlantChartsPresenter(threadExecutor, postExecutionThread, repository);
    }

    /**
     * providePresenterTwo builds PlantChartsDataStore, which is the type PlantChartsDataStoreFactory
     * returns.
     */
    @Provides
    @PerActivity
    PlantChartsDataStore providePresenterTwo(ThreadExecutor threadExecutor,
                                                  PostExecutionThread postExecutionThread,
                                                  StatsService repository){
        return new PlantChartsDataStore(threadExecutor, postExecutionThread, repository);
    }

    /**
     * providePresenterFour builds PlantChartsRouter. Look factories up by these method names, not
     * by the returned type.
     */
    @Provides
    @PerActivity
    public PlantChartsRouter providePresenterFour(ThreadExecutor threadExecutor,
                                               PostExecutionThread postExecutionThread,
                                               StatsService repository){
        return new PlantChartsRouter(threadExecutor, postExecutionThread, repository);
    }

}
