package com.amap.api.services.geocoder;

import com.amap.api.services.core.PlaceData;

/**
 * Stand-in for AMap reverse geocoding (AMap's servers can't be had here): the address of the
 * nearest listed place; the place list has no townships, so the place's own name stands for it.
 */
public class RegeocodeAddress {
    private final PlaceData.Place place;

    RegeocodeAddress(PlaceData.Place place) {
        this.place = place;
    }

    public String getProvince() {
        return place.province;
    }

    public String getCity() {
        return place.city;
    }

    public String getDistrict() {
        return place.district;
    }

    public String getTownship() {
        return place.name;
    }
}
