/*
 * Binding adapter that chooses between showing a local resource and starting a remote load.
 */
package com.dormevia.zevercloud.plugins.binding;

import android.widget.ImageView;

import com.dormevia.zevercloud.plugins.imageloader.ImageLoader;
import com.dormevia.zevercloud.plugins.imageloader.ImageLoaderOptions;
import com.tc.library.utils.StringUtils;

/**
 * 数据绑定的图片：有地址时按地址加载（资源图作占位），否则直接显示资源图
 */
public class ImageAdapter {
    public static void loadImage(ImageView view, String url, int imageResId, int viewType, int width, int height, int roundRadius) {
        if (StringUtils.isEmpty(url)) {
            // With no url and a zero resource id, the view keeps whatever image it already shows.
            if (imageResId != 0) {
                view.setImageResource(imageResId);
            }
            return;
        }
        // The same resource id serves as both placeholder and error image, so a failed load ends
        // on it.
        ImageLoader.getInstance().loadImage(view.getContext(), new ImageLoaderOptions.Builder().url(url).imageView(view)
                .type(viewType).placeholder(imageResId).error(imageResId).build());
    }
}
