package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's 2D map (not served here): the map's camera, markers and click listener. The
 * view shows a plain latitude/longitude plane (equirectangular); a tap is reported as the point
 * under it.
 */
public class AMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private OnMapClickListener clickListener;
    private final CameraPosition position;
    private CameraUpdate fit;

    AMap(MapView view, CameraPosition position) {
        this.view = view;
        this.position = position != null ? position : new CameraPosition(new LatLng(34.3, 108.9), 9, 0, 0);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        // Only the last update is remembered, and camera() re-fits its box to the view's current
        // size at every projection. The box therefore stays fitted after a resize and overrides
        // the starting position for good, whereas a camera move in the real AMap happens once.
        fit = update;
        view.invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] marker = new Marker[1];
        marker[0] = new Marker(options, () -> {
            markers.remove(marker[0]);
            view.invalidate();
        });
        markers.add(marker[0]);
        view.invalidate();
        return marker[0];
    }

    List<Marker> getMarkers() {
        return markers;
    }

    void click(float x, float y) {
        if (clickListener != null) {
            clickListener.onMapClick(fromScreen(x, y));
        }
    }

    /** {center latitude, center longitude, degrees per pixel} for the view's current size. */
    private double[] camera() {
        int w = view.getWidth(), h = view.getHeight();
        if (fit != null && w > 0 && h > 0) {
            LatLngBounds b = fit.bounds;
            double lngSpan = b.northeast.longitude - b.southwest.longitude;
            double latSpan = b.northeast.latitude - b.southwest.latitude;
            double perPx = Math.max(lngSpan / Math.max(1, w - 2 * fit.padding), latSpan / Math.max(1, h - 2 * fit.padding));
            if (perPx > 0) {
                return new double[]{(b.southwest.latitude + b.northeast.latitude) / 2,
                        (b.southwest.longitude + b.northeast.longitude) / 2, perPx};
            }
        }
        return new double[]{position.target.latitude, position.target.longitude, 360 / (256 * Math.pow(2, position.zoom))};
    }

    LatLng fromScreen(float x, float y) {
        double[] c = camera();
        return new LatLng(c[0] - (y - view.getHeight() / 2f) * c[2], c[1] + (x - view.getWidth() / 2f) * c[2]);
    }

    float[] toScreen(double latitude, double longitude) {
        double[] c = camera();
        return new float[]{(float) (view.getWidth() / 2f + (longitude - c[1]) / c[2]),
                (float) (view.getHeight() / 2f - (latitude - c[0]) / c[2])};
    }
}
