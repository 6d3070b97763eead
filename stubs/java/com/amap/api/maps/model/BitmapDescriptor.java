// Stand-in for AMap 3D map SDK's BitmapDescriptor (com.amap.api.maps.model; the served 3dmap engine is native): a marker icon image.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
