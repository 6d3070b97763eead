// Stand-in for AMap 3D map SDK's UiSettings (com.amap.api.maps; the served 3dmap engine is native): the map's controls and gestures switches.
package com.amap.api.maps;

public final class UiSettings {
    /**
     * This stub only stores these switches; unlike the library, no compass, zoom buttons or scale
     * bar are drawn and no gesture is enabled or blocked.
     */
    private boolean compass, zoomControls = true, zoomGestures = true, scaleControls, myLocationButton;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }
}
