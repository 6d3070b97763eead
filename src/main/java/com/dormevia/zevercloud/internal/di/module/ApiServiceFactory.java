/*
 * Adapts DataSourceModule.provideApiService to Dagger's Factory interface; get() calls the module
 * method on every call and keeps no instance of its own.
 */
package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.data.net.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<ApiService> {
    private final DataSourceModule module;

    @Override
    public ApiService get() {
        return provideApiService();
    }

    public ApiServiceFactory(DataSourceModule module) {
        assert module != null;
        this.module = module;
    }

    public ApiService provideApiService() {
        // Throws NullPointerException with this message if the module returns null, since the
        // binding is not @Nullable.
        return Preconditions.checkNotNull(module.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiService> create(DataSourceModule module) {
        return new ApiServiceFactory(module);
    }
}
