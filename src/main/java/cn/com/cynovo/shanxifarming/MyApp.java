/*
 * Holds app-wide data in static fields and runs startup work when the process starts. onCreate
 * installs crash reporting, initialises density scaling, switches logging off and then sends a
 * one-time download report. The cached city, crop, category and location fields are read and
 * written through the static accessors from anywhere in the process, and they stay null until a
 * setter runs.
 */
package cn.com.cynovo.shanxifarming;

import android.app.Application;
import android.os.Build;

import app.data.BuildConfig;
import app.util.DensityUtils;
import app.lib.common.base.util.LogUtils;
import app.util.PrefUtils;
import app.util.UserUtil;
import app.network.api.ApiProvider;

import cn.com.cynovo.shanxifarming.entity.CategoryCrop;
import cn.com.cynovo.shanxifarming.entity.City;
import cn.com.cynovo.shanxifarming.entity.Crop;
import cn.com.cynovo.shanxifarming.entity.CurrLocation;

import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import java.util.List;

/**
 * @desc 应用全局Application，在这里可以保存一些全局状态
 */
public class MyApp extends Application {

    // 一些全局状态
    public static List<City> cities;
    public static List<Crop> crops;
    public static List<CategoryCrop> categoryCrops;
    public static CurrLocation currLocation;

    public static List<CategoryCrop> getCategoryCrops() {
        return categoryCrops;
    }

    public static List<City> getCities() {
        return cities;
    }

    public static List<Crop> getCrops() {
        return crops;
    }

    /**
     * Never returns null. When nothing is stored it logs and returns a new zero/empty CurrLocation
     * that is not saved, so every call before setCurrLocation runs logs again and gets a fresh
     * object.
     */
    public static CurrLocation getCurrLocation() {
        CurrLocation location = currLocation;
        if (location == null) {
            LogUtils.print("没有存储任何位置信息");
            location = new CurrLocation(0, 0, "", "", "", "", "");
        }
        return location;
    }

    public static void setCategoryCrops(List<CategoryCrop> categoryCrops) {
        MyApp.categoryCrops = categoryCrops;
    }

    public static void setCities(List<City> cities) {
        MyApp.cities = cities;
    }

    public static void setCrops(List<Crop> crops) {
        MyApp.crops = crops;
    }

    public static void setCurrLocation(CurrLocation currLocation) {
        MyApp.currLocation = currLocation;
    }

    /**
     * Not assigned in this class, so it reads 0 until something sets it.
     */
    public static int statusBarHeight;

    // 开发者设备id
    public final String[] developerDeviceIds = new String[]{
            "7b73fb831c258dc2",
            "82150161c3cc79aa"
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first, so the crash reporter is already installed when the later startup steps
        // execute.
        setupCrashReport(); // 初始化Bugly
        DensityUtils.init(getApplicationContext()); // 密度适配
        LogUtils.setEnabled(false); // 日志全局开关

        reportDownloadStat(); // 应用下载统计
    }

    private void setupCrashReport() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppReportDelay(0);
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true, strategy);
        boolean isDeveloper = false;
        // Compares this device's id with each listed id. A match marks the device as a development
        // device for crash reporting; any other device is reported as a normal one.
        for (String deviceId : developerDeviceIds) {
            if (UserUtil.getDeviceId(this).equals(deviceId)) {
                isDeveloper = true;
            }
        }
        CrashReport.setIsDevelopmentDevice(this, isDeveloper);
    }

    private void reportDownloadStat() {
        // The flag is written only in the success callback. A failed request leaves it false, so
        // the report is sent again on the next process start; after one success this method sends
        // nothing more.
        boolean isReported = PrefUtils.getBoolean(this, "hasStatDownload", false);
        if (!isReported) {
            String deviceId = UserUtil.getDeviceId(this);
            String os = "Android";
            String model = Build.MODEL;
            String localVersion = BuildConfig.versionName;
            ApiProvider.getMainApi()
                    .countAppDownload(deviceId, os, model, localVersion)
                    .subscribe(new Consumer<ResponseBody>() {
                        @Override
                        public void accept(ResponseBody body) throws Exception {
                            PrefUtils.put(MyApp.this, "hasStatDownload", true);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        }
    }
}
