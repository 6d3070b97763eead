/*
 * Loads home and plant data for a PlantView. loadPlant shows loading, runs the home-info use case,
 * then sets the app name from resources on the version use case and runs it; the two results come
 * back separately through SaveSubscriber and DetailSubscriber. refreshListener runs the demo plant
 * use case, and its StationInfo is mapped through plantMapper, given status 2 and shown. Each
 * subscriber logs errors and asks the view to show the message for any error that handleError does
 * not take. detachView unsubscribes all three use cases.
 */
package com.dormevia.zevercloud.presenter2;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.contract.plant.PlantView;
import com.dormevia.zevercloud.entity.home.HomePageEntity;
import com.dormevia.zevercloud.entity.station.StationInfo;
import com.dormevia.zevercloud.response.AppVersionResponse;
import com.dormevia.zevercloud.data.exception.ApiException;
import com.dormevia.zevercloud.data.interactor.ResultSubscriber;
import com.dormevia.zevercloud.domain.interactor.usecase.GetDemoPlantUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.GetHomeInfoUseCase;
import com.dormevia.zevercloud.domain.interactor.usecase.VersionInfoUseCase;
import com.dormevia.zevercloud.mapper.PlantModelDataMapper;
import com.dormevia.zevercloud.model.DemoPlantModel;
import com.dormevia.zevercloud.model.PlantModel;
import com.dormevia.zevercloud.presenter.BasePresenter;
import com.tc.library.logger.Logger;

import javax.inject.Inject;

import rx.functions.Action1;

public class PlantPresenter
        extends BasePresenter<PlantView>
{

    private final GetHomeInfoUseCase plantLoader;
    private final GetDemoPlantUseCase detailLoader;
    private final VersionInfoUseCase appNameSaver;
    /**
     * This field is injected after construction, so it stays null until the members injector has
     * run; PlantModelSubscriber depends on it.
     */
    @Inject
    PlantModelDataMapper plantMapper;

    /**
     * 初始化
     */
    @Inject
    public PlantPresenter(GetHomeInfoUseCase plantLoader,GetDemoPlantUseCase detailLoader,VersionInfoUseCase appNameSaver)
    {
        this.plantLoader = plantLoader;
        this.detailLoader = detailLoader;
        this.appNameSaver = appNameSaver;
    }

    @Override
    public void detachView(boolean retainInstance)
    {
        this.plantLoader.unsubscribe();
        this.detailLoader.unsubscribe();
        this.appNameSaver.unsubscribe();
        super.detachView(retainInstance);
    }

    /**
     * 加载厂站
     */
    public void loadPlant()
    {
        getView().showLoading();
        // The home load is started without waiting for its result, and the version request below
        // is started right after it.
        this.plantLoader.execute(new SaveSubscriber());

        // 传入应用名称
        appNameSaver.setAppName(getView().getContext().getResources().getString(R.string.app_name));
        appNameSaver.execute(new DetailSubscriber());


    }

    private class DetailSubscriber extends ResultSubscriber<AppVersionResponse> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Logger.error(e.getMessage());

            if (!handleError((Exception) e)) {
                getView().showError(
                        getErrorMessage(new ApiException((Exception) e)),
                        true);
            }
        }

        @Override
        public void onNext(AppVersionResponse entity) {
            // The version response goes to the view unchanged.
            getView().showPlantStatus(entity);
    }
    }

    /**
     * A raw Action1 that ignores its argument. Each call starts one more run of the demo plant use
     * case with a new PlantModelSubscriber.
     */
    public Action1 refreshListener = new Action1()
    {
        @Override
        public void call(Object o)
        {
            detailLoader.execute(new PlantModelSubscriber());
        }
    };

    private class SaveSubscriber
            extends ResultSubscriber<HomePageEntity>
    {
        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
            Logger.error(e.getMessage());

            if (!handleError((Exception) e))
            {
                getView().showError(
                        getErrorMessage(new ApiException((Exception) e)),
                        true);
            }
        }

        @Override
        public void onNext(HomePageEntity entity)
        {
            // Content is shown before the plant info. The DemoPlantModel is built from the view's
            // context and the home entity.
            getView().showContent();

            getView().showPlantInfo(new DemoPlantModel(getView().getContext(),entity));
        }
    }

    private class PlantModelSubscriber
            extends ResultSubscriber<StationInfo>
    {
        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
            Logger.error(e.getMessage());

            if (!handleError((Exception) e))
            {
                getView().showError(
                        getErrorMessage(new ApiException((Exception) e)),
                        true);
            }
        }

        @Override
        public void onNext(StationInfo stationInfo)
        {
            PlantModel model = plantMapper.transform(stationInfo);
            // Every plant shown through this path gets status 2, whatever status the mapper set.
            model.setStatus(2);
            getView().showPlant(model);
        }
    }

}
