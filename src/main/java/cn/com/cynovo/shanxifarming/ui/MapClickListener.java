/*
 * Handles taps on the location-picking map. Each tap stores the point on the fragment, replaces
 * the single marker and starts a reverse geocode, whose result goes to a RegeocodeListener that
 * points back to this object.
 */
package cn.com.cynovo.shanxifarming.ui;

import cn.com.cynovo.shanxifarming.R;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

/**
 * @Description 地图点击监听器
 */
public class MapClickListener implements AMap.OnMapClickListener {

    public final LocationMapChooseFragment fragment;
    /**
     * Marker for the latest tap; RegeocodeListener removes it when the lookup returns no result.
     */
    public Marker marker;

    public MapClickListener(LocationMapChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        fragment.selectedLatLng = latLng;
        placeMarker(latLng);
        reverseGeocode(latLng);
    }

    private void reverseGeocode(LatLng latLng) {
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Looks up the address within 200 metres of the point, using AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 经纬度、外扩半径
        GeocodeSearch geocodeSearch = new GeocodeSearch(fragment.contextOf(fragment));
        geocodeSearch.getFromLocationAsyn(query);
        geocodeSearch.setOnGeocodeSearchListener(new RegeocodeListener(this));
    }

    /**
     * 在用户选择的点上放置标记
     *
     */
    private void placeMarker(LatLng latLng) {
        // 旧的marker不为null,移除
        if (null != marker) {
            marker.remove();
        }
        // The new marker uses the loc_map icon and is added through the fragment's map, then kept
        // so the next tap can remove it.
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.loc_map))
                .position(latLng);
        // 新的marker
        marker = fragment.aMap.addMarker(markerOptions);

    }
}
