/*
 * Builds the shared Retrofit for JSON endpoints: Gson converts bodies, RxJava adapts calls, and
 * the HTTP client comes from OkHttpManager. createService turns an interface such as ApiService
 * into callable methods.
 */
package com.dormevia.zevercloud.data.net;

import com.tc.library.converter.GsonFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class ServiceFactory {
    private static volatile ServiceFactory instance;

    public static ServiceFactory getInstance() {
        if (instance == null) {
            synchronized (ServiceFactory.class) {
                if (instance == null) {
                    instance = new ServiceFactory();
                }
            }

        }
        return instance;
    }

    private Retrofit retrofit;

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    public ServiceFactory() {
        this(true);
    }

    private ServiceFactory(boolean supportRx) {
        // The client is read only once, here, so OkHttpManager.configure must already have run;
        // Retrofit rejects a null client, and later configure calls don't reach this instance.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "http://portal.example/"))
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.createGson()))
                .client(OkHttpManager.getInstance().getClient());

        if (supportRx) {
            builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        }
        retrofit = builder.build();
    }
}
