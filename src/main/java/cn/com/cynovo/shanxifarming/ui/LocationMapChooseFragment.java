/*
 * Lets the user pick a location by tapping a map, then hands the tapped point and its resolved
 * address back to the target fragment. initData builds an AMap MapView in code and places it in
 * the frame layout. It then moves the camera to a fixed bounding box and registers a
 * MapClickListener. That listener writes selectedLatLng and places a marker, and its
 * RegeocodeListener later fills address and the tvLoc label, so both fields are written outside
 * this class. The confirm button reads them, and the lifecycle overrides forward to the MapView as
 * the map SDK requires.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ScreenUtil;
import app.util.PrefUtils;
import app.util.ToastUtil;

import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.common_base.widget.StrokeTextView;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.CurrLocation;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.services.geocoder.RegeocodeAddress;

/**
 * @Description 手动定位
 */
public class LocationMapChooseFragment extends BaseFragment {
    @BindView(R.id.fl)
    public FrameLayout fl;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_loc)
    public StrokeTextView tvLoc;
    @BindView(R.id.cl_title)
    public ConstraintLayout clTitle;
    @BindView(R.id.v_cutout)
    public View vCutout;

    /**
     * Intent extra key under which the CurrLocation result reaches the target fragment's
     * onActivityResult.
     */
    public static final String EXTRA_CURR_LOCATION = "currLocation";

    public MapView mapView;
    public AMap aMap;// 对应一个地图视图
    /**
     * Set by RegeocodeListener after a successful reverse geocode and null until then, which is
     * what the confirm button checks first.
     */
    public RegeocodeAddress address;
    /**
     * Written by MapClickListener on every tap, before the asynchronous address lookup for that
     * point has answered.
     */
    public LatLng  selectedLatLng;

    /**
     * 供地图点击监听器获取上下文
     */
    public static Context contextOf(LocationMapChooseFragment fragment) {
        return fragment.context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_location_map_choose;
    }

    @Override
    public boolean interceptsBackPress() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("手动定位");
        // The cutout spacer takes the status bar height only while the "isFirstTime" preference is
        // still true, which is also the default when it is unset. MainActivity sets it to false on
        // start, so after that the spacer keeps its layout height.
        if (PrefUtils.getBoolean(context, "isFirstTime", true)) {
            // noinspection SuspiciousNameCombination
            vCutout.getLayoutParams().height = ScreenUtil.getStatusBarHeight();
        }
        initMap(savedInstanceState);
    }

    /**
     * 初始化地图
     *
     * @param savedInstanceState
     */
    private void initMap(Bundle savedInstanceState) {
        final AMapOptions aMapOptions = new AMapOptions();
        aMapOptions.camera(new CameraPosition(new LatLng(109.3, 108.5), 9, 0, 0));

        // The MapView is created in code with these options and inserted at index 0, so it is
        // drawn beneath the other children of the frame layout.
        mapView = new MapView(context, aMapOptions);
        fl.addView(mapView, 0);
        // The saved state goes to the map's onCreate before getMap and any other use of the map.
        mapView.onCreate(savedInstanceState);// 创建地图
        aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false); // 不显示定位按钮
        uiSettings.setZoomControlsEnabled(false); // 不显示缩放按钮
        // The box spans latitudes 31 to 40 and longitudes 106 to 112. moveCamera with padding 0
        // then replaces the initial camera given in the options.
        LatLngBounds shanxiBounds = new LatLngBounds.Builder()
                .include(new LatLng(31, 106))
                .include(new LatLng(40, 112))
                .build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(shanxiBounds, 0));// 将地图显示在指定区域
        // The listener keeps a reference to this fragment so it can write selectedLatLng and add
        // markers through aMap.
        aMap.setOnMapClickListener(new MapClickListener(this));
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                // Back pops this fragment off the back stack without sending any result.
                getFragmentManager().popBackStack();
                break;
            case R.id.btn_confirm:
                // Confirm is refused with a toast until a tap has been resolved to an address, and
                // again when that address's province name does not contain the Shaanxi name.
                if (address == null) {
                    ToastUtil.show("请选择地理位置");
                    return;
                } else {
                    if (!address.getProvince().contains("陕西")) {
                        ToastUtil.show("请选择陕西境内的位置");
                        return;
                    }
                }
                // Built from the tapped coordinates and the province, city, district and township
                // of the resolved address, with an empty string as the last argument.
                CurrLocation currLocation = new CurrLocation(
                        selectedLatLng.latitude,
                        selectedLatLng.longitude,
                        address.getProvince(),
                        address.getCity(),
                        address.getDistrict(),
                        address.getTownship(),
                        "");
                Intent intent = new Intent();
                intent.putExtra(EXTRA_CURR_LOCATION, currLocation);
                // The result goes straight to the target fragment's onActivityResult with request
                // code 0. With no target fragment nothing is delivered and this fragment stays on
                // screen.
                if (getTargetFragment() != null) {
                    getTargetFragment().onActivityResult(0, Activity.RESULT_OK, intent);
                    getFragmentManager().popBackStack();
                }
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /**
         * 在fragment执行onDestroy时执行mapView.onDestroy()，销毁地图
         */
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 在fragment执行onResume时执行mapView.onResume ()，重新绘制加载地图
         */
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        /**
         * 在fragment执行onPause时执行mapView.onPause ()，暂停地图的绘制
         */
        mapView.onPause();
    }
}
