package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the AMap stand-ins (AMap's servers can't be had here): the small list of Shaanxi places,
 * places.json beside this class, that input tips and the location's address are answered from.
 * One place across the border (山西 运城) answers points east of the Yellow River.
 */
public final class PlaceData {

    /** One place; point is null for one without a location (e.g. a metro line). */
    public static final class Place {
        public final String name;
        public final String province;
        public final String city;
        public final String district;
        public final LatLonPoint point;

        Place(JSONObject o) {
            name = o.optString("name");
            province = o.optString("province");
            city = o.optString("city");
            district = o.optString("district");
            point = o.isNull("lat") ? null : new LatLonPoint(o.optDouble("lat"), o.optDouble("lng"));
        }
    }

    private static List<Place> places;

    private PlaceData() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = PlaceData.class.getResourceAsStream("places.json")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                JSONArray array = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    list.add(new Place(array.getJSONObject(i)));
                }
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("places.json", e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** The place with a point nearest to the given one, or null when there is none. */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : all()) {
            if (place.point == null) {
                continue;
            }
            double dLat = place.point.getLatitude() - latitude;
            double dLng = (place.point.getLongitude() - longitude) * Math.cos(Math.toRadians(latitude));
            double distance = dLat * dLat + dLng * dLng;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = place;
            }
        }
        return best;
    }
}
