/*
 * Adds to StateView for a map: it draws plants as single markers or as clusters, each from an
 * ArrayList of PlantModel, and it clears them.
 */
package com.dormevia.zevercloud.contract.plantlist;

import com.dormevia.zevercloud.base.mvp.StateView;
import com.dormevia.zevercloud.model.PlantModel;

import java.util.ArrayList;

public interface PlantMapView extends StateView {
    void showPlantMarkers(ArrayList<PlantModel> plantsMarkers);
    void showPlantClusters(ArrayList<PlantModel> plants);
    void clearPlants();
}
