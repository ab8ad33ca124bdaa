/*
 * Runs the launch screen. It first gets privacy consent, stored as the "hasAgreePrivacy"
 * preference, then asks for location and storage permissions. Once they are granted it starts
 * three things at the same time: a 1.5 second splash timer, a chained crop-data load and an update
 * check. Their callbacks share the flags timerFinished, dataLoaded and launched: whichever of the
 * timer or the data load finishes second calls enterMainScreen, and launched makes sure the next
 * screen opens at most once. If the check finds an update, the timer is cancelled and the update
 * dialog's confirm button moves the app on instead.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.lib.base.dialog.UpdateDialog;
import app.network.ResponseObserver;
import app.util.PrefUtils;
import app.util.ScreenUtil;
import app.util.ToastUtil;
import app.network.api.ApiProvider;
import app.network.api.ApiUrls;
import app.network.api.MainApi;

import cn.com.cynovo.common_base.base.BaseActivity;
import cn.com.cynovo.common_base.bean.AppUpdate;
import cn.com.cynovo.shanxifarming.MyApp;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.BaseResponse;
import cn.com.cynovo.shanxifarming.entity.CategoryCrop;
import cn.com.cynovo.shanxifarming.entity.Cities;
import cn.com.cynovo.shanxifarming.entity.Crop;
import cn.com.cynovo.shanxifarming.entity.CurrLocation;
import cn.com.cynovo.shanxifarming.entity.Regions;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * app启动窗
 */

public class LaunchActivity extends BaseActivity {
    /**
     * Shown by the crop-data success callback. A tap leaves at once through enterMainScreen
     * without waiting for the timer.
     */
    @BindView(R.id.tv_skip)
    public TextView tvSkip;

    /**
     * Created on the first request and kept, so a later re-request subscribes to the same
     * observable again with the same consumer.
     */
    public Observable<Permission> permissionObservable;
    /**
     * Built in setupPermissions, which must run before requestPermissions subscribes it.
     */
    public PermissionResultConsumer permissionConsumer;
    /**
     * Holds only the update-check subscription, so enterMainScreen can dispose it and a late
     * response cannot act after the screen is left.
     */
    public Disposable disposable;
    // 倒计时结束标志
    public boolean timerFinished;
    // 作物数据是否加载完成标志
    public boolean dataLoaded;
    /**
     * Cancelled in three places: enterMainScreen, onDestroy, and the update check when an update
     * is found.
     */
    public CountDownTimer splashTimer;
    /**
     * Timer length in milliseconds; the 100 ms ticks do nothing.
     */
    public final int splashDuration = 1500;
    /**
     * Set by enterMainScreen; every exit path checks it first so the next activity starts only
     * once.
     */
    public boolean launched;

    /**
     * Set true once the update check has answered, whether with a response or an error.
     */
    public boolean updateChecked;

    @Override
    public void initData(Bundle savedInstanceState) {
        ScreenUtil.setWindow(new WeakReference<>(getWindow()));

        // Until consent is stored, nothing else starts here. Permissions, and through them the
        // launch sequence, begin only from the privacy dialog's agree button.
        if (PrefUtils.getBoolean(this, "hasAgreePrivacy", false)) {
            setupPermissions();
        } else {
            showPrivacyDialog();
        }
    }

    @OnClick(R.id.tv_skip)
    public void onClick() {
        enterMainScreen();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from calling enterMainScreen on an activity that is already
        // destroyed.
        if (splashTimer != null) {
            splashTimer.cancel();
        }
    }

    /**
     * Asks for an update. A non-empty response shows the first row as an update dialog. An empty
     * response or an error counts as "no update" and may leave the screen if the timer and data
     * are both done.
     */
    private void checkUpdate() {
        disposable = ApiProvider.getWeatherApi()
                .getAppUpdate(ApiUrls.getSoftUpdateUrl())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    // After leaving, a late response is ignored.
                    if (launched) {return;}

                    // Only the first row is used. An ISMANDATORY value of 1 makes the dialog
                    // forced.
                    if (response != null && !response.isEmpty()) {
                        AppUpdate appUpdate = response.Rows.get(0);
                        showUpdateDialog(appUpdate.getSOFTUPDLOG(),
                                appUpdate.getSOFTFILEMD5CHECKSUM(),
                                appUpdate.getSOFTFILEPATH(),
                                appUpdate.getISMANDATORY() == 1);
                        // Stops the timer's onFinish, or a timer already run out, from leaving while
                        // the update dialog is up: its confirm goes on.
                        splashTimer.cancel();
                        timerFinished = false;
                    } else {
                        // If either the timer or the data is still pending, that callback will do
                        // the leaving when it finishes.
                        if (timerFinished && dataLoaded) {
                            enterMainScreen();
                        }
                    }
                    updateChecked = true;
                }, throwable -> {
                    // An error is handled like an empty response.
                    if (launched) {return;}

                    if (timerFinished && dataLoaded) {
                        enterMainScreen();
                    }
                    updateChecked = true;
                });
        addDisposable(disposable);
    }

    /**
     * The timer starts first so its 1.5 s runs alongside both network calls; none of the three
     * waits for another.
     */
    private void startLaunchSequence() {
        startSplashTimer();
        loadCropData();
        checkUpdate();
    }

    private void startSplashTimer() {
        splashTimer = new CountDownTimer(splashDuration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The flag is set before dataLoaded is checked, so a data load that finishes later
                // sees the timer as done and leaves by itself.
                timerFinished = true;
                if (dataLoaded) {
                    enterMainScreen();
                }
            }
        };
        splashTimer.start();
    }

    /**
     * Picks the next screen from the preferences. With "isFirstTime" still true (its default) or
     * an empty "currLocationJson", it opens LocationChooseActivity. Otherwise it parses the stored
     * JSON into a CurrLocation, sets it on MyApp and opens MainActivity.
     */
    private void enterMainScreen() {
        if (launched) {
            return;
        }
        // Stops the update subscription and the timer so neither can call back after the next
        // screen opens.
        if (disposable != null) {
            disposable.dispose();
        }
        if (splashTimer != null) {
            splashTimer.cancel();
        }
        launched = true;
        Intent intent;
        boolean neverOpenApp = PrefUtils.getBoolean(this, "isFirstTime", true);
        String currLocationJson = PrefUtils.getString(this, "currLocationJson");
        if (neverOpenApp || currLocationJson.isEmpty()) {
            intent = new Intent(this, LocationChooseActivity.class);
        } else {
            Type type = new TypeToken<CurrLocation>() {}.getType();
            MyApp.setCurrLocation(new Gson().fromJson(currLocationJson, type));
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        // Finishing removes the launch screen, so pressing back from the next screen does not
        // return here.
        finish();
    }

    private void setupPermissions() {
        RxPermissions permissionHelper = new RxPermissions(this);
        permissionConsumer = new PermissionResultConsumer(permissionHelper);
        requestPermissions(permissionHelper);
    }

    /**
     * Chains three requests: regions, then the cities of the chosen region, then the categorized
     * crops. Results are stored on MyApp along the way. A failure, or an empty crop list, shows a
     * retry/exit dialog.
     */
    private void loadCropData() {
        final MainApi api = ApiProvider.getMainApi();
        api.getRegions("region")
                .flatMap(new Function<List<Regions>, ObservableSource<Cities>>() {
                    @Override
                    public ObservableSource<Cities> apply(List<Regions> regions) throws Exception {
                        // regionId stays 0 if no region has that name. If several match, the last
                        // one wins because the loop does not break.
                        int regionId = 0;
                        for (int i = 0; i < regions.size(); i++) {
                            Regions region = regions.get(i);
                            if ("全省".equals(region.getName())) {
                                regionId = region.getId();
                            }
                        }
                        return api.getCities(regionId);
                    }
                })
                .flatMap(new Function<Cities, ObservableSource<List<CategoryCrop>>>() {
                    @Override
                    public ObservableSource<List<CategoryCrop>> apply(Cities cities) throws Exception {
                        if (cities == null || cities.getAreaInfoList() == null) {
                            return null;
                        }
                        // This city list is what LocationChooseFragment later searches for an area
                        // code.
                        MyApp.setCities(cities.getAreaInfoList());
                        return api.getCategoryCrops("crops", 1);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<List<CategoryCrop>>(this) {
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // Resetting the flag keeps the timer's onFinish from leaving while the dialog is
                // up. Retry reruns the whole chain from the regions request.
                dataLoaded = false;
                AlertDialog alertDialog = new AlertDialog.Builder(LaunchActivity.this)
                        .setMessage("农作物数据加载失败,请检查网络")
                        .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                loadCropData();
                            }
                        })
                        .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LaunchActivity.this.finish();
                            }
                        })
                        .create();
                // A tap outside does not dismiss the dialog, so the user has to choose retry or
                // exit.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }

            @Override
            public void onSuccess(List<CategoryCrop> categoryCrops) {
                // An empty list is handled as a failure so the user gets the retry dialog.
                if (categoryCrops == null || categoryCrops.isEmpty()) {
                    onFailure(new Throwable());
                } else {
                    MyApp.setCategoryCrops(categoryCrops);
                    // 存储作物数据到缓存
                    List<Crop> crops = new ArrayList<>();
                    for (int i = 0; i < categoryCrops.size(); i++) {
                        crops.addAll(categoryCrops.get(i).getChildren());
                    }
                    MyApp.setCrops(crops);

                    tvSkip.setVisibility(View.VISIBLE);
                    // If the timer has already run out, leave now. Otherwise onFinish will see
                    // dataLoaded once the flag is set below.
                    if (!launched && timerFinished) {
                        enterMainScreen();
                    }
                    dataLoaded = true;
                }
            }
        });
    }

    /**
     * Shows the privacy page from the app's assets in a WebView. Agreeing stores the consent flag
     * and goes on to permissions; disagreeing finishes the activity.
     */
    private void showPrivacyDialog() {
        Dialog dialog = new Dialog(this, R.style.customLayoutDialog);
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_privacy, null);
        WebView wv = view.findViewById(R.id.wv);
        wv.loadUrl("file:///android_asset/privacy.htm");

        view.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            dialog.dismiss();
            PrefUtils.put(this, "hasAgreePrivacy", true);
            setupPermissions();
        });
        view.findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            finish();
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * The confirm callback always calls enterMainScreen, whatever value succConnect has.
     */
    private void showUpdateDialog(String content, String md5, String path, boolean isForced) {
        UpdateDialog updateDialog = new UpdateDialog(this, content, md5, path, isForced, new UpdateDialog.OnConfirmListener() {
            @Override
            public void onConfirm(boolean succConnect) {
                enterMainScreen();
            }
        });
        updateDialog.show();
    }

    /**
     * Each call adds one more subscription with the shared consumer. The consumer itself calls
     * back here to ask again.
     */
    private void requestPermissions(RxPermissions permissionHelper) {
        if (permissionObservable == null) {
            permissionObservable = permissionHelper.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        addDisposable(permissionObservable.subscribe(permissionConsumer));
    }

    /**
     * Receives one combined result for both permissions. It starts the launch sequence only when
     * both are granted.
     */
    public class PermissionResultConsumer implements Consumer<Permission> {

        public RxPermissions permissionHelper;

        public PermissionResultConsumer(RxPermissions permissionHelper) {
            this.permissionHelper = permissionHelper;
        }

        @Override
        public void accept(Permission permission) throws Exception {
            // When granted is set, the sequence starts without checking again.
            if (permission.granted) {
                startLaunchSequence();
            } else if (permission.shouldShowRequestPermissionRationale) {
                if (permissionHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
                        permissionHelper.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    startLaunchSequence();
                } else {
                    ToastUtil.show("请允许应用所需的相关权限");
                    requestPermissions(permissionHelper);
                }
            } else {
                if (permissionHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
                        permissionHelper.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    startLaunchSequence();
                } else {
                    ToastUtil.show("请转到设置-->应用列表里勾选该应用的所需权限");
                }
            }
        }
    }
}
