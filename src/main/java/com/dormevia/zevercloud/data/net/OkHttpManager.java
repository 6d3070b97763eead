/*
 * Holds the single OkHttp client that ServiceFactory reads. The client exists only after configure
 * runs, and getClient returns null until then, so configure must come before the first
 * ServiceFactory is built. Each configure call builds a fresh client and cookie jar and drops the
 * cookies stored so far, while clients already handed out keep their own jar.
 */
package com.dormevia.zevercloud.data.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 封装OkHttp
 */

public class OkHttpManager {
    private OkHttpClient okHttpClient;

    /**
     * The holder class loads on the first getInstance call, which gives lazy, thread-safe creation
     * without locking.
     */
    private static class Holder {
        private static final OkHttpManager instance = new OkHttpManager();
    }

    public static OkHttpManager getInstance() {
        return Holder.instance;
    }

    private OkHttpManager() {
    }

    public void configure(List<Interceptor> interceptors) {
        // 日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //添加拦截器
        if (interceptors != null && !interceptors.isEmpty()) {
            // The caller's interceptors are added first, so the logging interceptor added after
            // them sees requests as they changed them.
            for (int i = 0; i < interceptors.size(); i++) {
                builder.addInterceptor(interceptors.get(i));
            }
        }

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
                // Each response's list replaces whatever was stored under this key.
                cookieStore.put(HttpUrl.parse(url.host()), list);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies = cookieStore.get(HttpUrl.parse(url.host()));
                // Returns an empty list, not null, when nothing is stored.
                if (cookies == null) {
                    cookies = new ArrayList<>();
                }
                return cookies;
            }
        };
        builder.cookieJar(cookieJar);

        okHttpClient = builder.build();
    }

    public OkHttpClient getClient() {
        return okHttpClient;
    }
}
