/*
 * Backs a demo plant card. On construction it copies four display strings from a home page entity,
 * stamps the current year, and fixes the image, the view type and a corner radius read from
 * resources. The values sit in public @Bindable fields with no setters, so nothing notifies
 * binding after construction.
 */
package com.dormevia.zevercloud.model;

import android.content.Context;
import android.databinding.Bindable;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.entity.home.HomePageEntity;
import com.tc.library.utils.DateUtils;

import java.util.Date;

/**
 * 演示电站
 */
public class DemoPlantModel extends BaseModel {

    private Context context;
    private HomePageEntity plantData;

    @Bindable
    public String demoName;
    @Bindable
    public String demoAddress;
    @Bindable
    public String demoCode;
    @Bindable
    public String demoType;
    @Bindable
    public int createTime;
    @Bindable
    public int imageResId;
    @Bindable
    public int viewType;
    @Bindable
    public int roundRadius;

    /**
     * Both arguments are dereferenced in this constructor, so a null for either one throws
     * NullPointerException.
     */
    public DemoPlantModel(Context context, HomePageEntity plantData) {
        this.context = context;
        this.plantData = plantData;
        demoName = this.plantData.getETotal();
        demoAddress = this.plantData.getETotalUnit();
        demoCode = this.plantData.getCo2Total();
        demoType = this.plantData.getCo2TotalUnit();
        // Set once from the clock at construction, as the year DateUtils.getYear produces, and
        // never updated afterwards.
        createTime = DateUtils.getYear(new Date(System.currentTimeMillis()));
        imageResId = R.drawable.demo_plant;
        viewType = 1;
        roundRadius = this.context.getResources().getDimensionPixelSize(R.dimen.home_demo_plant_round_radius);
    }

}
