// Stand-in for AMap location SDK's AMapLocationClientOption (com.amap.api.location, not served): how the client locates.
package com.amap.api.location;

public class AMapLocationClientOption {
    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    /**
     * Only stored here: this client reads just the interval, so its fixes never carry an address,
     * unlike the library's.
     */
    boolean needAddress = true;
    long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /** Milliseconds between fixes; the library's floor is 1000. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = Math.max(1000, interval);
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
