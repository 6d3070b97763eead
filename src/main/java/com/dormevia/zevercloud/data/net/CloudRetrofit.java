/*
 * Builds one shared Retrofit that converts bodies with the scalars converter, which handles
 * strings and primitives, and adapts calls to RxJava Observables. getInstance creates it lazily,
 * and createService then turns an interface such as DeviceApi into working calls. The OkHttp
 * client is built here with its own logging, timeouts and in-memory cookie jar, so it shares no
 * cookies with the client that OkHttpManager builds.
 */
package com.dormevia.zevercloud.data.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class CloudRetrofit {
    /**
     * volatile lets the unlocked first check in getInstance see either null or a fully built
     * instance, never a partly built one.
     */
    private static volatile CloudRetrofit instance;

    public static CloudRetrofit getInstance() {
        if (instance == null) {
            synchronized (CloudRetrofit.class) {
                // This second check inside the lock stops two threads that both saw null from
                // building two instances.
                if (instance == null) {
                    instance = new CloudRetrofit();
                }
            }

        }
        return instance;
    }

    private Retrofit retrofit;

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    public CloudRetrofit() {
        this(true);
    }

    private CloudRetrofit(boolean supportRx) {
        // When the system property is set, it replaces the default base URL; Retrofit requires the
        // URL to end with a slash, and relative paths such as wifi.cgi resolve beneath it.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(System.getProperty("device.base.url", "http://203.0.113.1/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(buildHttpClient());

        if (supportRx) {
            builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        }
        retrofit = builder.build();
    }

    private OkHttpClient buildHttpClient() {
        // 日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //添加日志拦截器
        builder.addInterceptor(loggingInterceptor)
                //设置超时
                .connectTimeout(5L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS);

        // Cookies
        CookieJar cookieJar = new CookieJar() {
            private final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();

            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> list) {
                // Each response replaces the list stored under this key rather than merging with
                // it.
                cookieStore.put(HttpUrl.parse(url.host()), list);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies = cookieStore.get(HttpUrl.parse(url.host()));
                // An empty list stands for no cookies, so OkHttp never receives null.
                if (cookies == null) {
                    cookies = new ArrayList<>();
                }
                return cookies;
            }
        };
        builder.cookieJar(cookieJar);

        return builder.build();
    }
}
