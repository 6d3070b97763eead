/*
 * Wraps one report-settings object, set at construction and handed back unchanged through
 * getSource.
 */
package com.dormevia.zevercloud.model;

import com.dormevia.zevercloud.entity.station.ReportSettings;

public class PlantInfoModel extends BaseModel {

    private ReportSettings source;

    public PlantInfoModel(ReportSettings source) {
        this.source = source;
    }

    public ReportSettings getSource() {
        return source;
    }

}
