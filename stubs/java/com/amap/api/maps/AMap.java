// Stand-in for AMap 3D map SDK's AMap (com.amap.api.maps; the served 3dmap engine is native): keeps markers, camera and listeners in memory.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    /** Half the side, in pixels, of the square around a marker's position that a tap hits. */
    private static final float MARKER_HIT = 48f;

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private LatLng target = new LatLng(39.90923, 116.397428);
    private float zoom = 10f;
    private boolean trafficEnabled, myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnMapLongClickListener mapLongClickListener;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setTrafficEnabled(boolean enabled) {
        // Only stored: this stub draws no map, so no traffic layer appears, unlike the library.
        trafficEnabled = enabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only stored: unlike the library, no my-location dot is drawn and no locating starts.
        myLocationEnabled = enabled;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = Math.max(3f, Math.min(20f, update.zoom));
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    /** The map has nothing to load here: the listener hears onMapLoaded on the main thread's next turn. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onMapLoaded();
                }
            });
        }
    }

    /** A tap at (dx, dy) pixels from the view's centre: the topmost marker there is clicked. */
    void onTap(float dx, float dy) {
        for (int i = markers.size() - 1; i >= 0 && markerClickListener != null; i--) {
            LatLng p = markers.get(i).getPosition();
            // The hit square ignores each marker's icon and anchor, which in the library decide
            // where a tap lands on a marker.
            if (p != null && Math.abs((x(p.longitude) - x(target.longitude)) * scale() - dx) <= MARKER_HIT
                    && Math.abs((y(p.latitude) - y(target.latitude)) * scale() - dy) <= MARKER_HIT) {
                markerClickListener.onMarkerClick(markers.get(i));
                return;
            }
        }
    }

    /** A long press at (dx, dy) pixels from the view's centre reports the point there (Web Mercator, 256-pixel world at zoom 0). */
    void onLongPress(float dx, float dy) {
        if (mapLongClickListener != null) {
            double x = x(target.longitude) + dx / scale();
            double y = y(target.latitude) + dy / scale();
            mapLongClickListener.onMapLongClick(new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180));
        }
    }

    private double scale() {
        return 256 * Math.pow(2, zoom);
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double s = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }
}
