/*
 * Thin wrapper holding one occurrence record, set at construction and returned unchanged by
 * getSource.
 */
package com.dormevia.zevercloud.model;

import com.dormevia.zevercloud.entity.device.OccurrenceRecord;

public class EquipDataModel extends BaseModel {

    private OccurrenceRecord source;

    public EquipDataModel(OccurrenceRecord source) {
        this.source = source;
    }

    public OccurrenceRecord getSource() {
        return source;
    }
}
