/*
 * Dagger factory that exposes DataSourceModule.provideDeviceApi as a Factory<DeviceApi>. get and
 * provideDeviceApi share one null-checked path.
 */
package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.data.net.api.DeviceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls DataSourceModule.provideDeviceApi on every get(). That method returns a DeviceApi built
 * by CloudRetrofit, and no instance is kept here.
 */
public final class DeviceApiFactory implements Factory<DeviceApi> {
    private final DataSourceModule module;

    @Override
    public DeviceApi get() {
        return provideDeviceApi();
    }

    /**
     * The assert runs only when assertions are enabled. Otherwise a null module is stored and
     * fails on the first get.
     */
    public DeviceApiFactory(DataSourceModule module) {
        assert module != null;
        this.module = module;
    }

    public DeviceApi provideDeviceApi() {
        // A null DeviceApi throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideDeviceApi(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut for the constructor.
     */
    public static Factory<DeviceApi> create(DataSourceModule module) {
        return new DeviceApiFactory(module);
    }
}
