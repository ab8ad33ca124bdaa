package com.amap.api.location;

/**
 * Stand-in for AMap location (not served here): receives each fix or failure.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
