/*
 * Adds to StateView one callback that gives the view a list of DictModel entries.
 */
package com.dormevia.zevercloud.contract.plant;

import com.dormevia.zevercloud.base.mvp.StateView;
import com.dormevia.zevercloud.model.DictModel;

import java.util.List;

public interface PlantListView extends StateView {
    void showPlants(List<DictModel> users);
}
