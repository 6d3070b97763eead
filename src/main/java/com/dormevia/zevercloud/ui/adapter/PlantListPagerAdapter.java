/*
 * Supplies the two pages of the plant list screen to a ViewPager: the list at position 0 and the
 * map at position 1, each a new fragment from its newInstance factory. Positions past getCount's 2
 * fall to the default case and get null.
 */
package com.dormevia.zevercloud.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dormevia.zevercloud.base.mvp.MsvMvpFragment;
import com.dormevia.zevercloud.ui.fragments.FragmentUMPlantListList;
import com.dormevia.zevercloud.ui.fragments.FragmentUMPlantListMap;

public class PlantListPagerAdapter extends FragmentPagerAdapter {

    private Context context = null;

    public PlantListPagerAdapter(Context context, final FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        MsvMvpFragment fragment = null;
        switch (position) {
            case 0:
                fragment = FragmentUMPlantListList.newInstance();
                break;
            case 1:
                fragment = FragmentUMPlantListMap.newInstance();
                break;
            default:break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
