/*
 * Supplies the four pages of the user's main screen to a ViewPager: plant list, plant creation,
 * Wi-Fi creation and the user's own page, in that order. Each page is a new fragment from its
 * newInstance factory.
 */
package com.dormevia.zevercloud.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dormevia.zevercloud.base.BaseFragment;
import com.dormevia.zevercloud.ui.fragments.FragmentUserMainMine;
import com.dormevia.zevercloud.ui.fragments.FragmentUserMainPlantCreate;
import com.dormevia.zevercloud.ui.fragments.FragmentUserMainPlantList;
import com.dormevia.zevercloud.ui.fragments.FragmentUserMainWifiCreate;

public class UserMainPagerAdapter extends FragmentPagerAdapter {

    private Context context = null;

    public UserMainPagerAdapter(Context context, final FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = FragmentUserMainPlantList.newInstance();
                break;
            case 1:
                fragment = FragmentUserMainPlantCreate.newInstance();
                break;
            case 2:
                fragment = FragmentUserMainWifiCreate.newInstance();
                break;
            case 3:
                fragment = FragmentUserMainMine.newInstance();
                break;
            // Any position outside 0 to 3 returns null; getCount's 4 keeps the pager within that
            // range.
            default:break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
