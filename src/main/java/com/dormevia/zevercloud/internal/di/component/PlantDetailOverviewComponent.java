/*
 * Declares a PerActivity component that injects FragmentPlantDetailOverview. It combines
 * PresenterModule and the provider-package ActivityModule with what AppComponent exposes.
 */
package com.dormevia.zevercloud.internal.di.component;

import com.dormevia.zevercloud.internal.di.PerActivity;
import com.dormevia.zevercloud.internal.di.provider.ActivityModule;
import com.dormevia.zevercloud.internal.di.module.PresenterModule;
import com.dormevia.zevercloud.ui.fragments.FragmentPlantDetailOverview;

import dagger.Component;

/**
 * An activity-scoped {@link Component} for the plant overview fragment.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {PresenterModule.class,ActivityModule.class})
public interface PlantDetailOverviewComponent {
    // Fills only the members of the declared fragment type and its supertypes.
    void inject(FragmentPlantDetailOverview activity);

}
