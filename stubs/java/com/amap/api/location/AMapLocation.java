// Stand-in for AMap location SDK's AMapLocation (com.amap.api.location, not served): a fix, or a failure with its error code (0, 0 then).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** 0 for a fix; 12 when the app may not locate, 4 when there is no fix. */
    private final int errorCode;

    public AMapLocation(String provider, int errorCode) {
        super(provider);
        this.errorCode = errorCode;
    }

    public AMapLocation(Location location) {
        super(location);
        this.errorCode = 0;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
