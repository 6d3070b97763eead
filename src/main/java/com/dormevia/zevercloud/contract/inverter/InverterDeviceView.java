/*
 * Adds to StateView one callback that hands the view a concrete ArrayList of EquipInverterModel
 * entries.
 */
package com.dormevia.zevercloud.contract.inverter;

import com.dormevia.zevercloud.base.mvp.StateView;
import com.dormevia.zevercloud.model.EquipInverterModel;

import java.util.ArrayList;

public interface InverterDeviceView extends StateView {
    void showInverterDevices(ArrayList<EquipInverterModel> users);
}
