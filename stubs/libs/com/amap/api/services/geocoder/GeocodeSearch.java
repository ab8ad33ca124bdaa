package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;

/**
 * Stand-in for AMap reverse geocoding (AMap's servers can't be had here): answers a point with the
 * address of the nearest place of the stand-in's list of Shaanxi places (PlaceData), off the main
 * thread, and calls back on it. A point farther than 100 km from every listed place has no
 * address: the result is null.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    /** Result code when no listed place is within reach. */
    static final int CODE_NO_ADDRESS = 1901;
    private static final double MAX_DISTANCE_KM = 100;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            LatLonPoint point = query.getPoint();
            PlaceData.Place place = PlaceData.nearest(point.getLatitude(), point.getLongitude());
            RegeocodeResult result = place != null && distanceKm(point, place.point) <= MAX_DISTANCE_KM
                    ? new RegeocodeResult(new RegeocodeAddress(place)) : null;
            main.post(() -> {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, result != null ? AMapException.CODE_AMAP_SUCCESS : CODE_NO_ADDRESS);
                }
            });
        }).start();
    }

    private static double distanceKm(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude()) * Math.cos(Math.toRadians(a.getLatitude()));
        return 6371 * Math.sqrt(dLat * dLat + dLng * dLng);
    }
}
