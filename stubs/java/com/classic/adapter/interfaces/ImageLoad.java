// Stand-in for com.classic.adapter's ImageLoad: how BaseAdapterHelper.setImageUrl loads a picture.
package com.classic.adapter.interfaces;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoad {
    void load(Context context, ImageView imageView, String imageUrl);
}
