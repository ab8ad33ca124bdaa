package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap geocoding (AMap's servers can't be had here): the app asks for no forward
 * geocoding, so this answer type carries nothing.
 */
public class GeocodeResult {
}
