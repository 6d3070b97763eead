// Stand-in for AMap location SDK's AMapLocation (com.amap.api.location, not served): a fix (0, 0 when there is none).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }
}
