/*
 * Dagger module that creates the two network service interfaces as singletons. ApiService comes
 * from the ServiceFactory instance and DeviceApi from the CloudRetrofit instance, so each API is
 * built by a different creator.
 */
package com.dormevia.zevercloud.internal.di.module;

import com.dormevia.zevercloud.data.net.CloudRetrofit;
import com.dormevia.zevercloud.data.net.ServiceFactory;
import com.dormevia.zevercloud.data.net.api.ApiService;
import com.dormevia.zevercloud.data.net.api.DeviceApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DataSourceModule {

    public DataSourceModule() {

    }

    @Provides
    @Singleton
    ApiService provideApiService() {
        return createApi(ApiService.class);
    }

    @Provides
    @Singleton
    DeviceApi provideDeviceApi() {
        return createDeviceApi(DeviceApi.class);
    }

    private <T> T createApi(final Class<T> service) {
        return ServiceFactory.getInstance().createService(service);
    }

    private <T> T createDeviceApi(final Class<T> service) {
        // Differs from createApi only in delegating to CloudRetrofit instead of ServiceFactory.
        return CloudRetrofit.getInstance().createService(service);
    }
}
