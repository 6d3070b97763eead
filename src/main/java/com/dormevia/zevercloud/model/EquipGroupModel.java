package com.dormevia.zevercloud.model;

import com.dormevia.zevercloud.data.remote.entity.equip.EquipEntity;
import com.dormevia.zevercloud.data.remote.entity.equip.InverterEntity;

import java.util.List;

/**
 * 父节点实体类
 */
public class EquipGroupModel implements com.a.a.b.a {
    private int position;
    private EquipEntity group;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public EquipEntity getGroup() {
        return group;
    }

    public void setGroup(EquipEntity group) {
        this.group = group;
    }

    /**
     * Dereferences group, so setGroup must be called first or this throws NullPointerException.
     */
    @Override
    public List<InverterEntity> a() {
        return group.getChild();
    }

    @Override
    public boolean b() {
        return true;
    }
}
