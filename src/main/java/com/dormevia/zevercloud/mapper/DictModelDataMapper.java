/*
 * Turns dictionary entries into DictModel view models, one at a time or as a whole list, and every
 * result starts unselected.
 */
package com.dormevia.zevercloud.mapper;

import com.dormevia.zevercloud.entity.home.DictItem;
import com.dormevia.zevercloud.internal.di.PerActivity;
import com.dormevia.zevercloud.model.DictModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PerActivity
public class DictModelDataMapper {

    @Inject
    public DictModelDataMapper() {
    }

    public DictModel transform(DictItem data) {
        if (data == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }
        DictModel dict = new DictModel();
        dict.setCode(data.getCode());
        dict.setName(data.getName());
        dict.setValue(data.getValue());
        // Forcing false means a freshly mapped list has no pick, whatever the entry held before.
        dict.setSelected(false);

        return dict;
    }

    public List<DictModel> transformList(List<DictItem> dataList) {
        List<DictModel> dicts = new ArrayList<>();
        // A null or empty input gives an empty mutable list, never null, and a null element inside
        // the list still throws from transform.
        if (dataList != null && !dataList.isEmpty()) {
            for (DictItem data : dataList) {
                dicts.add(transform(data));
            }
        }

        return dicts;
    }

}
