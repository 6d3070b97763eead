/*
 * Process-wide image loader shared through getInstance. loadImage records the requested url per
 * view and shows the placeholder on the calling thread, downloads on a pool thread, then applies
 * the result on the main looper only if that view has not since been given another url.
 */
package com.dormevia.zevercloud.plugins.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载：先显示占位图，后台线程从 HTTP 读取并用 BitmapFactory 解码，失败时显示错误图
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * At most two downloads run at once; further requests wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 每个 ImageView 最近一次请求的地址，复用的列表项只显示最后一次的结果
    private final Map<ImageView, String> requests = new WeakHashMap<>();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, final ImageLoaderOptions options) {
        final ImageView view = options.getImageView();
        if (view == null) {
            return;
        }
        final String url = options.getUrl();
        // Recorded before any early return, so a null or non-http url also supersedes a pending
        // download for this view: a row bound to an http url and then to null drops the http
        // result.
        synchronized (requests) {
            requests.put(view, url);
        }
        if (options.getPlaceholder() != 0) {
            view.setImageResource(options.getPlaceholder());
        }
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            if (options.getError() != 0) {
                view.setImageResource(options.getError());
            }
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (requests) {
                            // Example: a view asks for A, then B; if A finishes last, the map
                            // holds B, so A is dropped and only B's result is shown. A null entry
                            // never matches, as url is non-null here.
                            if (!url.equals(requests.get(view))) {
                                return;
                            }
                        }
                        if (bitmap != null) {
                            view.setImageBitmap(bitmap);
                        } else if (options.getError() != 0) {
                            view.setImageResource(options.getError());
                        }
                    }
                });
            }
        });
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            try {
                // decodeStream returns null for data that is not a decodable image, which takes
                // the same error-image path as a network failure.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
