/*
 * Parent row for an expandable list: wraps a device tree node and a position, hands the node's
 * children to the expandable adapter, and always starts expanded.
 */
package com.dormevia.zevercloud.model;

import com.dormevia.zevercloud.entity.device.DeviceTreeNode;
import com.dormevia.zevercloud.entity.device.EquipInventoryItem;

import java.util.List;

/**
 * 父节点实体类
 */
public class EquipGroupModel implements com.bignerdranch.expandablerecyclerview.Model.ParentListItem {
    private int position;
    private DeviceTreeNode group;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public DeviceTreeNode getGroup() {
        return group;
    }

    public void setGroup(DeviceTreeNode group) {
        this.group = group;
    }

    /**
     * Reads through group on every call, so setGroup must run first; otherwise this throws
     * NullPointerException.
     */
    @Override
    public List<EquipInventoryItem> getChildItemList() {
        return group.getChild();
    }

    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }
}
