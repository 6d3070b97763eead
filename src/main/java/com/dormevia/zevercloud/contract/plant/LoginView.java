/*
 * Two void callbacks. refreshPlant takes nothing, and bindPlant hands the view the model to
 * display.
 */
package com.dormevia.zevercloud.contract.plant;

import com.dormevia.zevercloud.base.mvp.MvpView;
import com.dormevia.zevercloud.model.UserModel;

/**
 * A plant is bound from a UserModel rather than a PlantModel.
 */
public interface LoginView extends MvpView {
    void refreshPlant();
    void bindPlant(UserModel user);
}
