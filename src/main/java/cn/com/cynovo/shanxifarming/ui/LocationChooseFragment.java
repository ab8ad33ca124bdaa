/*
 * Lets the user set the app's location. On init it starts a single high-accuracy AMap fix and
 * fills both address views from it. Alternatively, the user opens LocationMapChooseFragment and
 * the picked location comes back through onActivityResult. Either path sets currentLocation and
 * locationReady, which the confirm button requires. Confirm looks up an area code in MyApp's city
 * list, then publishes the location to MyApp, the RxBus and the "currLocationJson" preference that
 * LaunchActivity reads on the next start. It then goes on to crop choice on first run, or finishes
 * the activity.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.events.RxBus;
import app.util.PrefUtils;
import app.util.ToastUtil;
import app.util.WindowUtil;

import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.shanxifarming.MyApp;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.City;
import cn.com.cynovo.shanxifarming.entity.CurrLocation;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import com.google.gson.Gson;

public class LocationChooseFragment extends BaseFragment {
    /**
     * Created and started in initData, stopped in onDestroy.
     */
    public AMapLocationClient locationClient;
    public CurrLocation currentLocation;
    /**
     * Becomes true only after a successful fix or a map pick; confirm refuses until then.
     */
    public boolean locationReady;
    public String locationName;
    @BindView(R.id.tv_address_start)
    public TextView tvAddressStart;
    @BindView(R.id.tv_address)
    public TextView tvAddress;


    @Override
    public boolean interceptsBackPress() {
        return false;
    }

    private void initLocationClient() {
        locationClient = new AMapLocationClient(context);
        AMapLocationClientOption option;
        option = new AMapLocationClientOption();
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // An error code of 0 means the fix succeeded. On any failure only a toast
                    // appears and locationReady stays false, leaving the manual map pick as the
                    // way forward.
                    if (amapLocation.getErrorCode() == 0) {
                        currentLocation = new CurrLocation(amapLocation.getLatitude(),
                                amapLocation.getLongitude(),
                                amapLocation.getProvince(),
                                amapLocation.getCity(),
                                amapLocation.getDistrict(),
                                amapLocation.getStreet(),
                                amapLocation.getStreetNum());
                        String shortAddressText = amapLocation.getCity() + " " +
                                amapLocation.getDistrict() +
                                " " + amapLocation.getStreet();
                        tvAddressStart.setText(shortAddressText);
                        tvAddress.setText(amapLocation.getAddress());
                        locationReady = true;
                    } else {
                        ToastUtil.show("定位失败,请手动选择位置");
                    }
                } else {
                    ToastUtil.show("定位失败,请手动选择位置");
                }
            }
        });
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A single fix is requested, so the listener answers one startLocation call rather than
        // tracking continuously.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
    }

    /**
     * Replaces this fragment inside the container whose id is the root view's id, and adds the
     * change to the back stack so back returns here.
     */
    private void openCropsChooser() {
        getFragmentManager()
                .beginTransaction()
                .addToBackStack("product_choose")
                .replace(rootView.getId(), new CropsChooseFragment())
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The map picker's result arrives here because it was registered with this fragment as
        // target. requestCode is not checked, so any OK result with data is taken.
        if (resultCode == Activity.RESULT_OK && data != null) {
            currentLocation = data.getParcelableExtra("currLocation");
            tvAddressStart.setText(currentLocation.getCity() + " " + currentLocation.getDistrict());
            // The long address joins its parts with no separators, unlike the short line above.
            tvAddress.setText(currentLocation.getProvince() + currentLocation.getCity()
                    + currentLocation.getDistrict()
                    + currentLocation.getStreet() + currentLocation.getStreetNum());
            locationReady = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_location_confirm;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationClient.stopLocation();
    }

    @OnClick({R.id.tv_confirm, R.id.tv_manual_loc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (!locationReady) {
                    ToastUtil.show("正在定位中");
                    return;
                }
                // Only a province name containing "陕西" is accepted.
                if (currentLocation != null && !currentLocation.getProvince().contains("陕西")) {
                    ToastUtil.show("请手动定位到陕西境内的位置");
                    return;
                }
                // The first city whose area name appears inside the location's city string gives
                // the area code. For example, a city "AB" matches an area named "A". If nothing
                // matches, the area code is left as it was.
                for (int i = 0; i < MyApp.getCities().size(); i++) {
                    City city = MyApp.getCities().get(i);
                    if (currentLocation.getCity().contains(city.getAreaName())) {
                        currentLocation.setAreaCode(city.getAreaCode());
                        break;
                    }
                }
                MyApp.setCurrLocation(currentLocation);
                RxBus.getDefault().post(currentLocation);

                String currLocationJson = new Gson().toJson(currentLocation);
                // Stored as JSON under the key that LaunchActivity parses to skip this screen next
                // time.
                PrefUtils.putString(context, "currLocationJson", currLocationJson);

                // The flag defaults to true and is not cleared here, so the choice below depends
                // on code elsewhere having set it to false.
                boolean neverOpenApp = PrefUtils.getBoolean(context, "isFirstTime", true);

                if (neverOpenApp) {
                    openCropsChooser();
                } else {
                    activity.finish();
                }
                break;
            case R.id.tv_manual_loc:
                // Added on top rather than replacing, so this fragment stays alive and receives
                // the pick through onActivityResult with request code 1.
                Fragment targetFragment = new LocationMapChooseFragment();
                targetFragment.setTargetFragment(this, 1);
                getFragmentManager()
                        .beginTransaction()
                        .addToBackStack("location_map_choose")
                        .add(rootView.getId(), targetFragment)
                        .commit();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        WindowUtil.setStatusBarColor(activity, Color.BLACK);
        WindowUtil.setLightStatusBar(activity);
        // The client must be built with its listener and options before startLocation is called.
        initLocationClient();
        locationClient.startLocation();
    }
}
