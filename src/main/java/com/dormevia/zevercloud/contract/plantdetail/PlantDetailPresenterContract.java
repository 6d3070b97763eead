package com.dormevia.zevercloud.contract.plantdetail;

import com.dormevia.zevercloud.base.mvp.MvpPresenter;
import com.dormevia.zevercloud.model.UserModel;

/**
 * Detail is bound from a UserModel, not from a plant model.
 */
public interface PlantDetailPresenterContract extends MvpPresenter {
    void refreshDetail();
    void bindDetail(UserModel status);
}
