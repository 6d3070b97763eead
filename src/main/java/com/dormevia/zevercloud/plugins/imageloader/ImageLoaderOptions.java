/*
 * Carries one load request's url, view and image resources to ImageLoader, built either through
 * Builder or, for list adapters, as an ImageLoad whose load call builds a fresh request for each
 * image.
 */
package com.dormevia.zevercloud.plugins.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.classic.adapter.interfaces.ImageLoad;

/**
 * 图片加载参数；(type, 占位图) 构造的实例也作为列表适配器的 ImageLoad 使用
 */
public class ImageLoaderOptions implements ImageLoad {
    private String url;
    private ImageView imageView;
    // 显示方式，原样保存
    private int type;
    private int placeholder;
    private int error;

    /**
     * The error image defaults to the placeholder, so list rows that fail keep showing it.
     */
    public ImageLoaderOptions(int type, int placeholder) {
        this.type = type;
        this.placeholder = placeholder;
        this.error = placeholder;
    }

    @Override
    public void load(Context context, ImageView imageView, String imageUrl) {
        // A new options object per call keeps one shared ImageLoad from mixing up views and urls
        // across rows.
        ImageLoader.getInstance().loadImage(context, new Builder().url(imageUrl).imageView(imageView)
                .type(type).placeholder(placeholder).error(error).build());
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getError() {
        return error;
    }

    public static class Builder {
        /**
         * Starts from (0, 0), so an unset placeholder or error stays 0, which ImageLoader treats
         * as no image.
         */
        private final ImageLoaderOptions options = new ImageLoaderOptions(0, 0);

        public Builder url(String url) {
            options.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            options.imageView = imageView;
            return this;
        }

        public Builder type(int type) {
            options.type = type;
            return this;
        }

        public Builder placeholder(int placeholder) {
            options.placeholder = placeholder;
            return this;
        }

        public Builder error(int error) {
            options.error = error;
            return this;
        }

        /**
         * Returns the same instance each time, so builder calls made after build still change it.
         */
        public ImageLoaderOptions build() {
            return options;
        }
    }
}
