/*
 * Receives reverse-geocode results for a tapped point and writes them into the picking fragment
 * through the MapClickListener it was given. On success it fills the address field and the tvLoc
 * label; with no result it shows a toast and removes the marker.
 */
package cn.com.cynovo.shanxifarming.ui;

import app.util.ToastUtil;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * @Description 逆向地址解析
 */
public class RegeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {

    public final MapClickListener mapClickListener;

    public RegeocodeListener(MapClickListener mapClickListener) {
        this.mapClickListener = mapClickListener;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only a null result counts as failure here, and rCode is not read.
        if (regeocodeResult == null) {
            ToastUtil.show("没有找到该地区的信息,请检查网络或重新选择");
            mapClickListener.marker.remove();
        } else {
            mapClickListener.fragment.address = regeocodeResult.getRegeocodeAddress();
            // The label joins province, city, district and township with no separators.
            mapClickListener.fragment.tvLoc.setText(mapClickListener.fragment.address.getProvince() + mapClickListener.fragment.address.getCity() +
                    mapClickListener.fragment.address.getDistrict() + mapClickListener.fragment.address.getTownship());

            // An address outside the province is still stored and shown; only the confirm button
            // refuses it.
            if (!regeocodeResult.getRegeocodeAddress().getProvince().contains("陕西"))
                ToastUtil.show("请选择陕西境内的位置");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }
}
