/*
 * Contract with two void methods: selectPlant receives the chosen PlantModel, named couple, and
 * showSaveSuccess takes no arguments.
 */
package com.dormevia.zevercloud.contract.plantlist;

import com.dormevia.zevercloud.base.mvp.MvpView;
import com.dormevia.zevercloud.model.PlantModel;

/**
 * A plant is selected by PlantModel. showSaveSuccess is part of this contract as well.
 */
public interface PlantPropertyView extends MvpView {
    void selectPlant(PlantModel couple);

    void showSaveSuccess();
}
