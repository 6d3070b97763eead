/*
 * Holds a device node with its devno, kind, state and child list of EquipInventoryItem entries,
 * all read by Gson through @SerializedName. These fields carry no @Expose, so a Gson instance that
 * excludes unexposed fields leaves them all at null or 0.
 */
package com.dormevia.zevercloud.entity.device;

import com.google.gson.annotations.SerializedName;
import com.dormevia.zevercloud.entity.BaseEntity;

import java.util.List;

public class DeviceTreeNode extends BaseEntity {

    @SerializedName("devno")
    private String devno;

    @SerializedName("kind")
    private String kind;

    /**
     * An absent state key leaves this at 0, so a missing value and a real 0 cannot be told apart.
     */
    @SerializedName("state")
    private int state;

    @SerializedName("child")
    private List<EquipInventoryItem> child;

    public String getKind() {
        return kind;
    }

    public int getState() {
        return state;
    }

    public List<EquipInventoryItem> getChild() {
        return child;
    }

    public String getDevno() {
        return devno;
    }
}
