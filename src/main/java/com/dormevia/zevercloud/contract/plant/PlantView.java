/*
 * Adds to StateView three separate display callbacks, taking a PlantModel, a DemoPlantModel and an
 * AppVersionResponse, so each kind of data can reach the view on its own.
 */
package com.dormevia.zevercloud.contract.plant;

import com.dormevia.zevercloud.base.mvp.StateView;
import com.dormevia.zevercloud.response.AppVersionResponse;
import com.dormevia.zevercloud.model.DemoPlantModel;
import com.dormevia.zevercloud.model.PlantModel;

public interface PlantView extends StateView {
    void showPlant(PlantModel user);
    void showPlantInfo(DemoPlantModel statisticsModel);
    void showPlantStatus(AppVersionResponse user);
}
