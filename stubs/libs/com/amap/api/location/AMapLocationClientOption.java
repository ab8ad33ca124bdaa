package com.amap.api.location;

/**
 * Stand-in for AMap location (not served here): how the client locates.
 */
public class AMapLocationClientOption {
    /** Hight_Accuracy uses both satellite and network fixes, whichever comes first. */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }
}
