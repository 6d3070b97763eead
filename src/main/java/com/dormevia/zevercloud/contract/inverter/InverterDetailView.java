/*
 * Adds to StateView one callback that hands the view a list of EquipChildModel entries to show.
 */
package com.dormevia.zevercloud.contract.inverter;

import com.dormevia.zevercloud.base.mvp.StateView;
import com.dormevia.zevercloud.model.EquipChildModel;

import java.util.List;

public interface InverterDetailView extends StateView {
    void showInverterDetails(List<EquipChildModel> users);
}
