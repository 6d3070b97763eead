/*
 * bindStatus receives the model to show. Both methods return void, so data flows into the view
 * only through these calls.
 */
package com.dormevia.zevercloud.contract.plantlist;

import com.dormevia.zevercloud.base.mvp.MvpView;
import com.dormevia.zevercloud.model.PlantInfoModel;

/**
 * Status is bound from a PlantInfoModel. refreshStatus takes no arguments.
 */
public interface ReportConfigView extends MvpView {
    void refreshStatus();
    void bindStatus(PlantInfoModel status);
}
