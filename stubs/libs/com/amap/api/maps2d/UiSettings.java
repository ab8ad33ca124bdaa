package com.amap.api.maps2d;

/**
 * Stand-in for AMap's 2D map (not served here): the map's own buttons (the stand-in draws none).
 */
public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
