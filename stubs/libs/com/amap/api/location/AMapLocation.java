package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.core.PlaceData;

/**
 * Stand-in for AMap location (not served here): a fix from the device with its address, taken from
 * the nearest place of the stand-in's place list, or a failure with its error code (0 = success).
 * The place list has no streets: the place's own name stands for the street.
 */
public class AMapLocation extends Location {
    static final int LOCATION_SUCCESS = 0;
    static final int ERROR_CODE_FAILURE_LOCATION = 4;
    static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private final int errorCode;
    private String address = "";
    private String province = "", city = "", district = "", street = "";

    AMapLocation(Location fix) {
        super(fix);
        errorCode = LOCATION_SUCCESS;
        PlaceData.Place place = PlaceData.nearest(fix.getLatitude(), fix.getLongitude());
        if (place != null) {
            address = place.province + place.city + place.district + place.name;
            province = place.province;
            city = place.city;
            district = place.district;
            street = place.name;
        }
    }

    AMapLocation(int errorCode) {
        super("");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return "";
    }
}
