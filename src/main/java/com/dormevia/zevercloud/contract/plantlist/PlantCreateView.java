/*
 * loadPlantList returns nothing, so results reach the view through the separate showPlantList
 * call, as a list of DictModel entries.
 */
package com.dormevia.zevercloud.contract.plantlist;

import com.dormevia.zevercloud.base.mvp.MvpView;
import com.dormevia.zevercloud.model.DictModel;

import java.util.List;

/**
 * showPlantList receives DictModel entries, the same type PlantListView.showPlants displays.
 */
public interface PlantCreateView extends MvpView {
    void loadPlantList();
    void showPlantList(List<DictModel> plantModelList);
}
