/*
 * refreshDetail takes no arguments and bindDetail receives the model to display. Both return void.
 */
package com.dormevia.zevercloud.contract.plantdetail;

import com.dormevia.zevercloud.base.mvp.MvpView;
import com.dormevia.zevercloud.model.UserModel;

/**
 * Detail is bound from a UserModel, not from a plant model.
 */
public interface UserInfoView extends MvpView {
    void refreshDetail();
    void bindDetail(UserModel status);
}
