/*
 * Declares the @PerActivity injector for equipment screens: two plant detail fragments and three
 * activities get their injected fields from ActivityModule, EquipModule, PresenterModule and
 * whatever AppComponent exposes.
 */
package com.dormevia.zevercloud.internal.di.component;

import com.dormevia.zevercloud.internal.di.PerActivity;
import com.dormevia.zevercloud.internal.di.provider.ActivityModule;
import com.dormevia.zevercloud.internal.di.module.EquipModule;
import com.dormevia.zevercloud.internal.di.module.PresenterModule;
import com.dormevia.zevercloud.ui.activitys.EquipErrorListActivity;
import com.dormevia.zevercloud.ui.activitys.EquipOperateActivity;
import com.dormevia.zevercloud.ui.activitys.ModifyInverterNameActivity;
import com.dormevia.zevercloud.ui.fragments.FragmentPlantDetailCharts;
import com.dormevia.zevercloud.ui.fragments.FragmentPlantDetailDevices;

import dagger.Component;

/**
 * A scope {@link PerActivity} component.
 * Injects to all activities requiring this component.
 */
@PerActivity
@Component(dependencies = AppComponent.class,
        modules = {ActivityModule.class, EquipModule.class, PresenterModule.class})
public interface EquipComponent {

    // Scoped bindings are cached per built component, so screens injected through the same
    // component instance share them. Each inject call returns nothing and only fills fields of the
    // object passed in, so that object must already exist.
    void inject(FragmentPlantDetailDevices fragmentPlantDetailDevices);

    void inject(FragmentPlantDetailCharts fragmentPlantDetailCharts);

    void inject(EquipErrorListActivity equipErrorListActivity);

    void inject(EquipOperateActivity equipOperateActivity);

    void inject(ModifyInverterNameActivity modifyInverterNameActivity);
}
