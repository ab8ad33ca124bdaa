package com.amap.api.maps2d.model;

/**
 * Stand-in for AMap's 2D map (not served here).
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
