package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap location (not served here): takes fixes from the device's LocationManager
 * (satellite and network providers) and hands them to the listener on the main thread. With
 * setOnceLocation(true) it stops after the first fix. It reports a failure when location access
 * isn't granted, no provider is on, or no fix comes within 30 seconds.
 */
public class AMapLocationClient {
    private static final long TIMEOUT_MS = 30000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener fixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            handler.removeCallbacks(timeout);
            if (option.isOnceLocation()) {
                stopLocation();
            }
            // The fix is passed on as the platform provider reported it. LocationManager gives
            // WGS-84 coordinates, while AMap's own client reports GCJ-02 coordinates inside
            // mainland China, and nothing in this class converts between the two.
            deliver(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            stopLocation();
            deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES));
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        int providers = 0;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    manager.requestLocationUpdates(provider, 1000, 0, fixListener, Looper.getMainLooper());
                    providers++;
                }
            }
        } catch (SecurityException e) {
            stopLocation();
            deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION));
            return;
        }
        if (providers == 0) {
            deliver(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION));
            return;
        }
        started = true;
        handler.postDelayed(timeout, TIMEOUT_MS);
    }

    public void stopLocation() {
        handler.removeCallbacks(timeout);
        if (started) {
            started = false;
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(fixListener);
        }
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            handler.post(() -> listener.onLocationChanged(location));
        }
    }
}
