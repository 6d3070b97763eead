// Stand-in for AMap 3D map SDK's Marker (com.amap.api.maps.model; the served 3dmap engine is native): a marker on the map, made by AMap.addMarker.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> markers;

    /** The map's list of markers, which remove() takes this marker out of. */
    public Marker(MarkerOptions options, List<Marker> markers) {
        this.options = options;
        this.markers = markers;
    }

    public String getTitle() {
        return options.title;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void remove() {
        markers.remove(this);
    }
}
