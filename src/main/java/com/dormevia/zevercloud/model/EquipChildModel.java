/*
 * Pairs a device tree node with an int position; both are set once in the constructor and only
 * read back afterwards.
 */
package com.dormevia.zevercloud.model;

import com.dormevia.zevercloud.entity.device.DeviceTreeNode;

public class EquipChildModel extends BaseModel {

    private DeviceTreeNode child;
    private int position;

    public EquipChildModel(DeviceTreeNode child, int position) {
        this.child = child;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public DeviceTreeNode getChild() {
        return child;
    }

}
