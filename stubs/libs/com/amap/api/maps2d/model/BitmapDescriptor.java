package com.amap.api.maps2d.model;

/**
 * Stand-in for AMap's 2D map (not served here): a marker image, by drawable resource.
 */
public class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
