package com.dormevia.zevercloud.model;

import com.dormevia.zevercloud.data.remote.entity.equip.EquipEntity;

/**
 * No setters: child and position are fixed at construction, with position being whatever the
 * mapper passed.
 */
public class EquipChildModel extends BaseModel {

    private EquipEntity child;
    private int position;

    public EquipChildModel(EquipEntity child, int position) {
        this.child = child;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public EquipEntity getChild() {
        return child;
    }

}
