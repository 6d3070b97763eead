package com.dormevia.zevercloud.mapper;

import com.dormevia.zevercloud.data.remote.entity.equip.EquipDataEntity;
import com.dormevia.zevercloud.data.remote.entity.equip.EquipEntity;
import com.dormevia.zevercloud.data.remote.entity.equip.InverterEntity;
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

    /**
     * Wraps the entity itself rather than copying its fields, so later changes to the entity show
     * through the model.
     */
    public EquipChildModel transformChild(EquipEntity data, int position) {
        if (data == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        return new EquipChildModel(data, position);
    }

    /**
     * Every child in the list gets the same position argument. Null or empty input gives an empty
     * list, and a null element throws.
     */
    public List<EquipChildModel> transformChildren(List<EquipEntity> dataList, int position) {
        List<EquipChildModel> models = new ArrayList<>();
        if (dataList != null && !dataList.isEmpty()) {
            for (EquipEntity data : dataList) {
                models.add(transformChild(data, position));
            }
        }
        return models;
    }

    /**
     * Only code and online are copied, so the model's name stays null.
     */
    public EquipInverterModel transformInverter(InverterEntity data) {
        if (data == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        EquipInverterModel model = new EquipInverterModel();
        model.setCode(data.getCode());
        model.setOnline(data.isOnline());

        return model;
    }

    /**
     * Returns a mutable ArrayList. Null or empty input gives an empty one, and a null element
     * throws.
     */
    public ArrayList<EquipInverterModel> transformInverters(List<InverterEntity> dataList) {
        ArrayList<EquipInverterModel> models = new ArrayList<>();
        if (dataList != null && !dataList.isEmpty()) {
            for (InverterEntity data : dataList) {
                models.add(transformInverter(data));
            }
        }

        return models;
    }

    /**
     * Keeps a reference to the entity without copying or checking its contents.
     */
    public EquipDataModel transformWrapper(EquipDataEntity data) {
        if (data == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        return new EquipDataModel(data);
    }

    /**
     * Null or empty input gives an empty list, and a null element throws IllegalArgumentException.
     */
    public List<EquipDataModel> transformWrappers(List<EquipDataEntity> dataList) {
        List<EquipDataModel> models = new ArrayList<>();
        if (dataList != null && !dataList.isEmpty()) {
            for (EquipDataEntity data : dataList) {
                models.add(transformWrapper(data));
            }
        }

        return models;
    }

}
