// Stand-in for AMap location SDK's AMapLocationListener (com.amap.api.location, not served): hears each fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
