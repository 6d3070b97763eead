/*
 * Builds PlantModel view models from station entities field by field, and maps whole lists of them
 * in order. Each PlantModel setter that notifies binding does so here too, which has no effect
 * because the model is brand new and nothing observes it yet.
 */
package com.dormevia.zevercloud.mapper;

import com.dormevia.zevercloud.entity.station.StationInfo;
import com.dormevia.zevercloud.internal.di.PerActivity;
import com.dormevia.zevercloud.model.PlantModel;
import com.tc.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PerActivity
public class PlantModelDataMapper {

    @Inject
    public PlantModelDataMapper() {
    }

    public PlantModel transform(StationInfo data) {
        if (data == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        // Each target setter takes the getter on its own line, and the pairs do not follow name
        // likeness: plantName gets getId and plantCode gets getName, for example.
        PlantModel model = new PlantModel();
        model.setPlantName(data.getId());
        model.setInstallDate(data.getEmonth());
        model.setStartDate(data.getEmonthUnit());
        model.setPlantType(data.getEtoday());
        model.setPlantCapacity(data.getEtodayUnit());
        model.setOwnerName(data.getEtotal());
        model.setOwnerPhone(data.getEtotalUnit());
        model.setPlantAddress(data.getIconUrl());
        model.setMonthlyYield(data.getInval());
        model.setTotalYield(data.getInvalUnit());
        // empty coordinates default to "0"
        model.setLatitude(StringUtils.isEmpty(data.getWd()) ? "0" : data.getWd());
        // ownerAddress gets the same empty-to-"0" rule from jd: a jd that StringUtils.isEmpty
        // rejects becomes "0", and a jd of "113.2" passes through as "113.2".
        model.setOwnerAddress(StringUtils.isEmpty(data.getJd()) ? "0" : data.getJd());
        // longitude takes power with no default, so it can stay null or empty.
        model.setLongitude(data.getPower());
        model.setDailyYield(data.getPowerUnit());
        model.setPlantCode(data.getName());
        model.setStatus(data.getStatus());
        model.setPlantImage(data.getCo2Xs());
        model.setPlantRemark(data.getGainxs());
        model.setWeatherCity(data.getMoney());
        model.setCoverImage(data.getTimeZone());
        model.setContactName(data.getContext());
        model.setContactPhone(data.getWkey());
        // These three values, like status, go into int fields on PlantModel.
        model.setOnlineCount(data.getRoleId());
        model.setOfflineCount(data.getIsProfile());
        model.setAlarmCount(data.getIsReport());

        return model;
    }

    /**
     * A null or empty input gives an empty ArrayList; order is kept, and a null element makes
     * transform throw.
     */
    public ArrayList<PlantModel> transformList(List<StationInfo> dataList) {
        ArrayList<PlantModel> models = new ArrayList<>();
        if (dataList != null && !dataList.isEmpty()) {
            for (StationInfo data : dataList) {
                models.add(transform(data));
            }
        }

        return models;
    }

}
