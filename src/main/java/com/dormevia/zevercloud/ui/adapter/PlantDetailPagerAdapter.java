/*
 * Supplies the five pages of a plant's detail screen to a ViewPager: overview, charts, devices,
 * map and property, in that order. Each page is a new fragment built from the one PlantModel given
 * to the constructor. FragmentPagerAdapter keeps created pages in the fragment manager and calls
 * getItem when it holds no fragment for a position yet.
 */
package com.dormevia.zevercloud.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dormevia.zevercloud.base.BaseFragment;
import com.dormevia.zevercloud.model.PlantModel;
import com.dormevia.zevercloud.ui.fragments.FragmentPlantDetailCharts;
import com.dormevia.zevercloud.ui.fragments.FragmentPlantDetailDevices;
import com.dormevia.zevercloud.ui.fragments.FragmentPlantDetailMap;
import com.dormevia.zevercloud.ui.fragments.FragmentPlantDetailOverview;
import com.dormevia.zevercloud.ui.fragments.FragmentPlantDetailProperty;

public class PlantDetailPagerAdapter extends FragmentPagerAdapter {

    private Context context = null;
    private PlantModel plant = null;

    public PlantDetailPagerAdapter(Context context, final FragmentManager fm, PlantModel plant) {
        super(fm);
        this.context = context;
        this.plant = plant;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = FragmentPlantDetailOverview.newInstance(plant);
                break;
            case 1:
                fragment = FragmentPlantDetailCharts.newInstance(plant);
                break;
            case 2:
                fragment = FragmentPlantDetailDevices.newInstance(plant);
                break;
            case 3:
                fragment = FragmentPlantDetailMap.newInstance(plant);
                break;
            case 4:
                fragment = FragmentPlantDetailProperty.newInstance(plant);
                break;
            // Any position outside 0 to 4 returns null; getCount keeps the pager from asking for
            // those.
            default:break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases handled in getItem.
        return 5;
    }
}
