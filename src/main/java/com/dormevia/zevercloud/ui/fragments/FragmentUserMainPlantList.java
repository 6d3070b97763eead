/*
 * Shows a toolbar and a locked pager whose two pages come from PlantListPagerAdapter. The
 * toolbar's right button flips between page 0 and page 1, and switchPage swaps the title and icon
 * to match; showingMap records which page is current.
 */
package com.dormevia.zevercloud.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dormevia.zevercloud.R;
import com.dormevia.zevercloud.databinding.FragmentUserMainPlantListBinding;
import com.dormevia.zevercloud.base.BaseFragment;
import com.dormevia.zevercloud.ui.adapter.PlantListPagerAdapter;

/**
 * 电站列表
 */

public class FragmentUserMainPlantList extends BaseFragment {
    private FragmentUserMainPlantListBinding binding;
    /**
     * False means page 0 is showing; it flips after each switch.
     */
    private boolean showingMap;

    public static FragmentUserMainPlantList newInstance() {
        return new FragmentUserMainPlantList();
    }

    public FragmentUserMainPlantList() {
        this.binding=null;
        this.showingMap=false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_main_plant_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        getToolbarHelper().setTitleRes(R.string.title_user_main_plant_list_list);
        // The handler reads binding only when tapped, which happens after onViewCreated has bound
        // it below.
        getToolbarHelper().setRightImageButton(R.drawable.ic_map, this::onToggleClick);
        binding = DataBindingUtil.bind(getView());
        binding.pager.setLocked(true);
        binding.pager.setAdapter(new PlantListPagerAdapter(getContext(),getChildFragmentManager()));
    }

    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    @Override
    protected void loadData() {

    }

    // 在列表和地图之间切换
    void onToggleClick(View view) {
        // From page 1 it goes to 0, and from 0 it goes to 1; the flag is flipped only after the
        // switch.
        if(showingMap){
            switchPage(0);
        }else{
            switchPage(1);
        }
        showingMap=!showingMap;
    }

    private void switchPage(int index) {
        binding.pager.setCurrentItem(index,false);
        // Title and icon are updated only for indexes 0 and 1.
        switch (index){
            case 0:
                // 开启列表
                getToolbarHelper().setTitleRes(R.string.title_user_main_plant_list_list);
                getToolbarHelper().setRightImageResource(R.drawable.ic_map);
                break;
            case 1:
                // 开启地图
                getToolbarHelper().setTitleRes(R.string.title_user_main_plant_list_map);
                getToolbarHelper().setRightImageResource(R.drawable.ic_list);
                break;
        }
    }
}
