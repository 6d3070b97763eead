package com.dormevia.zevercloud.model;

import com.dormevia.zevercloud.data.remote.entity.plant.PlantInfoEntity;

/**
 * Wraps the entity by reference with no copy or null check, so the source may be null.
 */
public class PlantInfoModel extends BaseModel {

    private PlantInfoEntity source;

    public PlantInfoModel(PlantInfoEntity source) {
        this.source = source;
    }

    public PlantInfoEntity getSource() {
        return source;
    }

}
