/*
 * Adds to StateView one callback that passes the view a list of EquipDataModel entries.
 */
package com.dormevia.zevercloud.contract.inverter;

import com.dormevia.zevercloud.base.mvp.StateView;
import com.dormevia.zevercloud.model.EquipDataModel;

import java.util.List;

public interface InverterListView extends StateView {
    void showInverters(List<EquipDataModel> users);
}
