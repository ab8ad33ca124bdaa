package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;

/**
 * Stand-in for AMap input tips (AMap's servers can't be had here): one suggested place.
 */
public class Tip {
    private final PlaceData.Place place;

    Tip(PlaceData.Place place) {
        this.place = place;
    }

    public String getName() {
        return place.name;
    }

    /** Province, city and district, e.g. "陕西省西安市雁塔区". */
    public String getDistrict() {
        return place.province + place.city + place.district;
    }

    /** null for a tip without a location. */
    public LatLonPoint getPoint() {
        return place.point;
    }
}
