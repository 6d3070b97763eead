/*
 * Dagger factory for SchedulerProvider: get() builds a new instance on every call, and create()
 * returns the enum's single constant as the shared factory.
 */
package com.dormevia.zevercloud.scheduler;

import dagger.internal.Factory;

public enum UIThread_Factory implements Factory<SchedulerProvider> {
    INSTANCE;

    @Override
    public SchedulerProvider get() {
        return new SchedulerProvider();
    }

    public static Factory<SchedulerProvider> create() {
        return INSTANCE;
    }
}
