/*
 * Declares the @PerActivity injector for plant screens: four fragments and four activities get
 * their fields from ActivityModule, FragmentModule, MiscModule and AppComponent.
 * PlantComponentImpl implements it. Building it needs an ActivityModule and an AppComponent, while
 * the other two modules default to new instances.
 */
package com.dormevia.zevercloud.internal.di.component;

import com.dormevia.zevercloud.internal.di.PerActivity;
import com.dormevia.zevercloud.internal.di.provider.ActivityModule;
import com.dormevia.zevercloud.internal.di.module.MiscModule;
import com.dormevia.zevercloud.internal.di.module.FragmentModule;
import com.dormevia.zevercloud.ui.activitys.ModifyPlantNameActivity;
import com.dormevia.zevercloud.ui.activitys.PlantDetailActivity;
import com.dormevia.zevercloud.ui.activitys.ReportConfigActivity;
import com.dormevia.zevercloud.ui.activitys.SharePlantActivity;
import com.dormevia.zevercloud.ui.fragments.FragmentPlantDetailProperty;
import com.dormevia.zevercloud.ui.fragments.FragmentUMPlantListList;
import com.dormevia.zevercloud.ui.fragments.FragmentUMPlantListMap;
import com.dormevia.zevercloud.ui.fragments.FragmentUserMainPlantCreate;

import dagger.Component;

/**
 * A scope {@link PerActivity} component.
 * Injects to all activities requiring this component.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {
        ActivityModule.class, FragmentModule.class, MiscModule.class})
public interface PlantComponent {

    // Each inject fills the @Inject members of a fragment or activity that already exists. A
    // second call on the same object fills its fields again.
    void inject(FragmentUMPlantListList fragmentUMPlantListList);

    void inject(FragmentUMPlantListMap fragmentUMPlantListMap);

    void inject(FragmentPlantDetailProperty fragmentPlantDetailProperty);

    void inject(FragmentUserMainPlantCreate fragmentUserMainPlantCreate);

    void inject(SharePlantActivity sharePlantActivity);

    void inject(ReportConfigActivity reportConfigActivity);

    void inject(PlantDetailActivity plantDetailActivity);

    void inject(ModifyPlantNameActivity modifyPlantNameActivity);
}
