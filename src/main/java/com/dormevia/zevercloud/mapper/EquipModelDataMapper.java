/*
 * Turns device entities into view models: tree nodes become child rows tagged with a position,
 * inventory items become inverter picker entries, and occurrence records become thin wrappers.
 * Each list method walks its input in order and calls the matching single-item method, so output
 * order matches input order. A null or empty list gives an empty list, while a null element inside
 * a list throws IllegalArgumentException.
 */
package com.dormevia.zevercloud.mapper;

import com.dormevia.zevercloud.entity.device.OccurrenceRecord;
import com.dormevia.zevercloud.entity.device.DeviceTreeNode;
import com.dormevia.zevercloud.entity.device.EquipInventoryItem;
import com.dormevia.zevercloud.internal.di.PerActivity;
import com.dormevia.zevercloud.model.EquipChildModel;
import com.dormevia.zevercloud.model.EquipDataModel;
import com.dormevia.zevercloud.model.EquipInverterModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PerActivity
public class EquipModelDataMapper {

    @Inject
    public EquipModelDataMapper() {
    }

    public EquipChildModel transformChild(DeviceTreeNode data, int position) {
        if (data == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        // The node is stored by reference, not copied, so later changes to the node show through
        // the model.
        return new EquipChildModel(data, position);
    }

    public List<EquipChildModel> transformChildren(List<DeviceTreeNode> dataList, int position) {
        List<EquipChildModel> models = new ArrayList<>();
        // All children built in one call share the same position value passed in, not their own
        // index in the list.
        if (dataList != null && !dataList.isEmpty()) {
            for (DeviceTreeNode data : dataList) {
                models.add(transformChild(data, position));
            }
        }
        return models;
    }

    /**
     * The model's name carries the serial number, which the charts send as isno. online stays
     * false: the inverter picker sets it to mark the inverter shown.
     */
    public EquipInverterModel transformInverter(EquipInventoryItem data) {
        if (data == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        EquipInverterModel model = new EquipInverterModel();
        model.setCode(data.getCode());
        model.setName(data.getSn());

        return model;
    }

    /**
     * Returns ArrayList rather than List; an input of three items gives three models, each with
     * online still false.
     */
    public ArrayList<EquipInverterModel> transformInverters(List<EquipInventoryItem> dataList) {
        ArrayList<EquipInverterModel> models = new ArrayList<>();
        if (dataList != null && !dataList.isEmpty()) {
            for (EquipInventoryItem data : dataList) {
                models.add(transformInverter(data));
            }
        }

        return models;
    }

    public EquipDataModel transformWrapper(OccurrenceRecord data) {
        if (data == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        // The record is wrapped without copying, and EquipDataModel only hands the same object
        // back through getSource.
        return new EquipDataModel(data);
    }

    /**
     * The list keeps input order, so index i of the result wraps record i of the input.
     */
    public List<EquipDataModel> transformWrappers(List<OccurrenceRecord> dataList) {
        List<EquipDataModel> models = new ArrayList<>();
        if (dataList != null && !dataList.isEmpty()) {
            for (OccurrenceRecord data : dataList) {
                models.add(transformWrapper(data));
            }
        }

        return models;
    }

}
