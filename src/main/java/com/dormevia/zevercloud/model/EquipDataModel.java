package com.dormevia.zevercloud.model;

import com.dormevia.zevercloud.data.remote.entity.equip.EquipDataEntity;

/**
 * Holds the entity by reference without copying or validating it, so the source may be null.
 */
public class EquipDataModel extends BaseModel {

    private EquipDataEntity source;

    public EquipDataModel(EquipDataEntity source) {
        this.source = source;
    }

    public EquipDataEntity getSource() {
        return source;
    }
}
