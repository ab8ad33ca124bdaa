package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap reverse geocoding (AMap's servers can't be had here): a query's answer.
 */
public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
