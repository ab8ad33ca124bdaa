/*
 * Drives a home screen that shows local weather, air quality, warnings, crop farming advice and a
 * production measure for the user's current location. initData restores cached state from
 * preferences (background weather code, chosen crops), wires up pull-to-refresh and RxBus
 * subscriptions, then calls loadData. loadData fires several independent network requests, and
 * each one updates its own views on the main thread. Location events rerun loadData, while
 * crop-selection events rebuild the advice list and measure from the adviceMap that the
 * product-index response filled. The station request chains into checkRemind, which reads the
 * stationCode set in that same chain, and only the delayed warnings request turns the refresh
 * spinner off.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.events.RxBus;
import app.network.ResponseObserver;
import app.lib.common.base.text.SpanTextBuilder;
import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.PrefUtils;
import app.util.StringUtils;
import app.util.ToastUtil;
import app.util.WeatherText;
import app.data.CropUtils;
import app.data.NurseAdviceData;
import app.data.WeatherUtils;
import app.network.api.ApiProvider;
import app.network.api.ApiUrls;
import app.network.api.WeatherApi;

import cn.com.cynovo.common_base.ContainerActivity;
import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.common_base.bean.HourWeatherBean;
import cn.com.cynovo.common_base.bean.WeekWeatherBean;
import cn.com.cynovo.common_base.widget.AutoHeightImageView;
import cn.com.cynovo.common_base.widget.HoursLineChart;
import cn.com.cynovo.common_base.widget.MarqueeView;
import cn.com.cynovo.common_base.widget.WeekLineChart;
import cn.com.cynovo.shanxifarming.MyApp;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.adapter.MainAdviceAdapter;
import cn.com.cynovo.shanxifarming.adapter.WarnAdapter;
import cn.com.cynovo.shanxifarming.entity.AdviceText;
import cn.com.cynovo.shanxifarming.entity.AnyPointWeather;
import cn.com.cynovo.shanxifarming.entity.Aqi;
import cn.com.cynovo.shanxifarming.entity.BaseResponse;
import cn.com.cynovo.shanxifarming.entity.CropNames;
import cn.com.cynovo.shanxifarming.entity.CurrLocation;
import cn.com.cynovo.shanxifarming.entity.MeasureInfo;
import cn.com.cynovo.shanxifarming.entity.NurseAdvice;
import cn.com.cynovo.shanxifarming.entity.ProductIndex;
import cn.com.cynovo.shanxifarming.entity.RemindSetting;
import cn.com.cynovo.shanxifarming.entity.Warn;
import cn.com.cynovo.shanxifarming.entity.ZdzBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFragment extends BaseFragment {

    @BindView(R.id.ll_aqi)
    public LinearLayout llAqi;
    @BindView(R.id.tv_update_time_hours)
    public TextView tvUpdateTimeHours;
    @BindView(R.id.hlc)
    public HoursLineChart hlc;
    @BindView(R.id.tv_update_time_week)
    public TextView tvUpdateTimeWeek;
    @BindView(R.id.lc_week_weather)
    public WeekLineChart lcWeekWeather;
    @BindView(R.id.tv_temp_curr)
    public TextView tvTempCurr;
    @BindView(R.id.tv_wind_curr)
    public TextView tvWindCurr;
    @BindView(R.id.tv_rain_curr)
    public TextView tvRainCurr;
    @BindView(R.id.tv_humidity_curr)
    public TextView tvHumidityCurr;
    @BindView(R.id.tv_loc)
    public TextView tvLoc;
    @BindView(R.id.tv_chose_products)
    public TextView tvChoseProducts;
    @BindView(R.id.iv_weather_bg)
    public AutoHeightImageView ivWeatherBg;
    @BindView(R.id.fl_remind)
    public View flRemind;
    @BindView(R.id.rv_product)
    public RecyclerView rvAdvice;
    @BindView(R.id.srl_refresh)
    public SwipeRefreshLayout srlRefresh;
    @BindView(R.id.vs_first_time_loading)
    public ViewStub vsFirstTimeLoading;
    @BindView(R.id.v_remind_dot)
    public View vRemindDot;
    @BindView(R.id.rv_warn)
    public RecyclerView rvWarn;
    @BindView(R.id.tv_refresh_time)
    public TextView tvRefreshTime;
    @BindView(R.id.mv_marquee)
    public MarqueeView mvMarquee;
    @BindView(R.id.iv_human)
    public View vHuman;
    @BindView(R.id.nsv_main)
    public NestedScrollView nsvMain;
    @BindView(R.id.tv_measure)
    public TextView tvMeasure;
    @BindView(R.id.v_aqi_icon)
    public View vAqiIcon;
    @BindView(R.id.tv_aqi_str)
    public TextView tvAqiStr;
    @BindView(R.id.v_cutout)
    public View vCutout;

    /**
     * Written inside the station request chain in loadData and read by checkRemind for its
     * rain-sum URLs, so it holds a usable value only after the first station response has arrived.
     */
    public String stationCode;//自动站code
    /**
     * Stays null until checkRemind finds saved JSON under remindSettingJson. Once parsed, it is
     * kept across later loads even if that preference becomes empty, because an empty string skips
     * the parse without resetting the field.
     */
    public RemindSetting remindSetting = null;
    /**
     * Order matters: the first entry picks the crop for refreshMeasure, and the order of the
     * entries sets the order of displayAdvices in updateAdviceList.
     */
    public List<String> selectedProducts = new ArrayList<>();//用户选择的农产品

    public MainAdviceAdapter adviceAdapter;
    /**
     * Filled by buildAdvices and never cleared, so entries from an earlier response stay until a
     * later response writes the same name again.
     */
    public Map<String, NurseAdvice> adviceMap = new HashMap<>();//农产品名称-产品农事信息map
    /**
     * This exact list instance is handed to MainAdviceAdapter, so it is cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    public List<NurseAdvice> displayAdvices = new ArrayList<>();//展示的农事信息

    /**
     * Format is "yyyy-MM-dd HH:mm:ss": the code builds it from the first 11 characters plus a
     * clock time, and updateHourlyUI shows characters 11 to 16 as HH:mm.
     */
    public String hourlyForecastTime;//细网格逐小时预报中最接近当前时间的一句时间
    public String dailyForecastTime;//逐日预报的起报时间
    // RxBus subscriptions and the delayed warnings request end when the fragment is destroyed.
    private final CompositeDisposable busEvents = new CompositeDisposable();
    /**
     * Used only to delay the warnings request in loadData; onDestroy empties its queue so a
     * request posted just before teardown never starts.
     */
    private final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onDestroy() {
        // Disposing first stops RxBus events from calling loadData or updateSelectedProducts on a
        // fragment being torn down.
        busEvents.dispose();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean interceptsBackPress() {
        return false;
    }

    @Override
    public void initData(Bundle save) {
        //状态栏适配
        vCutout.getLayoutParams().height = MyApp.statusBarHeight;

        //设置天气背景
        int weatherCode = PrefUtils.getInt(context, "mainBgWeatherCode");
        // Reuses the weather code that loadHourlyForecast saved on an earlier run, so a matching
        // background shows before any request returns.
        int weatherBgRes = WeatherUtils.getWeatherBgRes(weatherCode);
        ivWeatherBg.setBackgroundResource(weatherBgRes);

        //初始化初始用户位置
        CurrLocation location = MyApp.getCurrLocation();
        // With no location yet, the label stays empty until a CurrLocation event arrives through
        // RxBus.
        if (location != null) {
            tvLoc.setText(location.getCity() + location.getDistrict() + location.getStreet());
        }

        // initProductList must run before loadData, because the product-index response calls
        // updateAdviceList, which notifies adviceAdapter.
        initProductList();// 初始化农事建议列表
        setupRefresh();// 下拉刷新
        subscribeEvents();// 订阅事件
        loadData();// 加载数据
    }

    /**
     * 农事建议初始化
     */
    private void initProductList() {
        // 设置用户关心的农产品
        String choseProducts = PrefUtils.getString(context, "choseProducts");
        tvChoseProducts.setText(choseProducts);
        // The preference holds a comma-separated list, so "A,B" becomes [A, B]. An empty string
        // leaves selectedProducts empty, and refreshMeasure then hides the measure text.
        if (!choseProducts.isEmpty()) {
            // Arrays.asList returns a fixed-size view, so its items are copied into the mutable
            // selectedProducts rather than assigned to it; this keeps the later clear and addAll
            // calls working.
            List<String> tempProducts = Arrays.asList(choseProducts.split(","));
            selectedProducts.clear();
            selectedProducts.addAll(tempProducts);
        }
        // 填充农产品农事建议信息
        adviceAdapter = new MainAdviceAdapter(R.layout.item_nurse_advice_product, displayAdvices);
        // The adapter shares displayAdvices, which is still empty here and is filled when the
        // product index arrives.
        rvAdvice.setAdapter(adviceAdapter);
    }

    /**
     * 下拉刷新
     */
    private void setupRefresh() {
        // Each pull reruns the whole of loadData; the spinner stops only when the warnings
        // response or its error arrives.
        srlRefresh.setOnRefreshListener(() -> loadData());
    }

    /**
     * 更新周逐日天气内容显示
     */
    private void updateWeekWeather(List<WeekWeatherBean> weekWeatherBeans) {
        lcWeekWeather.setWeathers(weekWeatherBeans);
        // dailyForecastTime is set before the daily request is sent, so characters 11 to 16 give
        // its HH:mm; a start of "... 20:00:00" shows "20:00更新". The default 未 is passed for when
        // that slice cannot be taken.
        String updateTime = StringUtils.substringOrDefault(dailyForecastTime, 11, 16, "未");
        tvUpdateTimeWeek.setText(updateTime + "更新");
    }

    /**
     * 更新预警信息
     *
     * @param warnings 预警信息
     */
    private void updateWarnings(List<Warn> warnings) {
        StringBuilder marqueeSb = new StringBuilder();
        // Warnings are matched by exact county name against the district of the current location.
        String currDistrict = MyApp.getCurrLocation().getDistrict();
        List<Warn> result = new ArrayList<>();
        if (!warnings.isEmpty()) {
            for (int i = 0; i < warnings.size(); i++) {
                boolean isRepeat = false;
                Warn warn = warnings.get(i);
                // A warning is skipped when it names another county, has zero valid hours, has
                // CHANGE of 3 or more, has ID 0, or has expired. Expiry is the issue time plus
                // SIGNALVALIDHOUR hours: a warning issued at 10:00 with 6 valid hours is dropped
                // from 16:00 on.
                if (!warn.getCOUNTY().equals(currDistrict) || warn.getSIGNALVALIDHOUR() == 0 || warn.getCHANGE() >= 3 || warn.getID() == 0 || System.currentTimeMillis() - DateUtils.parseTime(warn.getISSUETIME2()) - warn.getSIGNALVALIDHOUR() * 60 * 60 * 1000 >= 0) {
                    continue;
                }
                // 去重
                for (int j = 0; j < result.size(); j++) {
                    if (result.get(j).getSIGNALTYPE().equals(warn.getSIGNALTYPE())) {
                        isRepeat = true;
                        break;
                    }
                }
                if (!isRepeat) {
                    // Each kept warning adds one marquee line made of its issue content followed
                    // by its defense guide.
                    marqueeSb.append(warn.getISSUECONTENT()).append(warn.getDEFENSEGUIDE()).append("\n");
                    result.add(warn);
                    // The loop stops as soon as the fourth distinct warning is accepted, so at
                    // most four reach both the list and the marquee.
                    if (result.size() >= 4) {
                        break;
                    }
                }
            }

            if (result.size() > 0) {
                // The click lambda captures result, which does not change after this point, so the
                // clicked position indexes the same list the adapter shows.
                WarnAdapter warnAdapter = new WarnAdapter(result, position -> openWarnDetail(result.get(position)));
                rvWarn.setVisibility(View.VISIBLE);
                rvWarn.setAdapter(warnAdapter);
                //update marquee
                mvMarquee.setContent(marqueeSb.toString());
                mvMarquee.setVisibility(View.VISIBLE);
                //warn container padding
                rvWarn.setPadding(0, 0, 0, DensityUtils.dpToPx(30.0f));
                //human position
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vHuman.getLayoutParams();
                params.bottomMargin = DensityUtils.dpToPx(20.0f);
                vHuman.setLayoutParams(params);
            } else {
                // Reached when every warning was filtered out, unlike the outer else for an empty
                // response; only this branch also resets the figure's margin.
                mvMarquee.setVisibility(View.GONE);
                rvWarn.setVisibility(View.GONE);
                // 无预警信息时人像向下移动
                rvWarn.setPadding(0, 0, 0, DensityUtils.dpToPx(10.0f));
                // human position
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vHuman.getLayoutParams();
                params.bottomMargin = 0;
                vHuman.setLayoutParams(params);
            }
        } else {
            // With an empty response the warning list and the marquee are hidden. The figure's
            // margin keeps whatever the last non-empty load set.
            warnings.clear();
            rvWarn.setVisibility(View.GONE);
            mvMarquee.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转到预警信息详情页
     *
     * @param warn 预警信息
     */
    private void openWarnDetail(Warn warn) {
        Bundle args = new Bundle();
        // putParcelable compiles only because Warn is Parcelable. ContainerActivity receives the
        // fragment class name under "fragment" and these arguments under "bundle".
        args.putParcelable("warn", warn);
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("fragment", WarnFragment.class.getCanonicalName());
        intent.putExtra("bundle", args);
        startActivity(intent);
    }

    private void subscribeEvents() {
        //订阅位置变化
        busEvents.add(RxBus.getDefault().toObservable(CurrLocation.class)
                .subscribe(new Consumer<CurrLocation>() {
                    @Override
                    public void accept(CurrLocation currLocation) throws Exception {
                        // The label update is skipped while tvLoc is null, but loadData still runs
                        // for the new location.
                        if (tvLoc != null) {
                            tvLoc.setText(currLocation.getCity() + currLocation.getDistrict() + currLocation.getStreet());
                        }
                        loadData();
                    }
                }));
        //订阅作物选择变化
        busEvents.add(RxBus.getDefault().toObservable(CropNames.class)
                .subscribe(new Consumer<CropNames>() {
                    @Override
                    public void accept(CropNames cropNames) throws Exception {
                        // Posting through tvChoseProducts runs the update on the main thread's
                        // queue, whatever thread delivers the event.
                        tvChoseProducts.post(() -> updateSelectedProducts(cropNames.getCropNames()));
                    }
                }));
    }

    private void loadData() {
        // The spinner is turned on before any request starts; only the delayed warnings observer
        // turns it off.
        srlRefresh.setRefreshing(true);

        //load product index
        WeatherApi weatherApi = ApiProvider.getWeatherApi();
        weatherApi.getProductIndex(ApiUrls.getForecastUrl(MyApp.getCurrLocation().getLongitude(), MyApp.getCurrLocation().getLatitude()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ProductIndex>(this) {
                    @Override
                    public void onNext(ProductIndex productIndex) {
                        List<ProductIndex.DataBean> dataBeanList = productIndex.getData();
                        // An empty data list leaves adviceMap and the shown advice unchanged.
                        if (dataBeanList.size() > 0) {
                            buildAdvices(dataBeanList);
                        }
                    }

                    /**
                     * 构建农事预报数据
                     */
                    private void buildAdvices(List<ProductIndex.DataBean> dataBeanList) {
                        // Keys for composite products come from these resource arrays, so they
                        // match the names that updateAdviceList looks up from selectedProducts.
                        String[] fieldArray = getResources().getStringArray(R.array.products_field);
                        String[] economicArray = getResources().getStringArray(R.array.products_economic);
                        getResources().getStringArray(R.array.products_equipment);
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            List<NurseAdvice.Detail> details = new ArrayList<>();
                            ProductIndex.DataBean dataBean = dataBeanList.get(i);
                            String productNameChinese = dataBean.getProductNameCh();
                            // Each index in the product becomes one Detail holding morning,
                            // afternoon, next-day and day-after advice texts.
                            for (int j = 0; j < dataBean.getIndexList().size(); j++) {
                                ProductIndex.DataBean.IndexListBean indexListBean = dataBean.getIndexList().get(j);
                                NurseAdvice.Detail detail = new NurseAdvice.Detail();
                                detail.setActivity(indexListBean.getIndexNameCh());
                                detail.setMorning(indexListBean.getMorningCh());
                                detail.setAfternoon(indexListBean.getAfternoonCh());
                                detail.setTomo(indexListBean.getSecondDayCh());
                                detail.setAfterTomo(indexListBean.getThirdDayCh());
                                details.add(detail);
                            }

                            //遍历判断是否为复合作物
                            if (productNameChinese.endsWith("大田")) {
                                adviceMap.put(fieldArray[0], new NurseAdvice(fieldArray[0], details));
                                adviceMap.put(fieldArray[1], new NurseAdvice(fieldArray[1], details));
                                adviceMap.put(fieldArray[2], new NurseAdvice(fieldArray[2], details));
                                adviceMap.put(fieldArray[3], new NurseAdvice(fieldArray[3], details));

                            } else if (productNameChinese.endsWith("苹果")) {
                                NurseAdvice advice = new NurseAdvice(economicArray[0], details);
                                adviceMap.put(economicArray[0], advice);
                                NurseAdvice.Detail sprayingDetail = null;
                                // Only the first detail whose activity equals 农药喷洒 is taken.
                                for (int j = 0; j < details.size(); j++) {
                                    NurseAdvice.Detail detail = details.get(j);
                                    if ("农药喷洒".equals(detail.getActivity())) {
                                        sprayingDetail = detail;
                                        break;
                                    }
                                }
                                List<NurseAdvice.Detail> sprayingDetails = new ArrayList<>();
                                if (sprayingDetail != null) {
                                    sprayingDetails.add(sprayingDetail);
                                }
                                NurseAdvice advice2 = new NurseAdvice(economicArray[2], sprayingDetails);
                                adviceMap.put(economicArray[2], advice2);
                                // advice2 through advice7 all share the same sprayingDetails list.
                                NurseAdvice advice3 = new NurseAdvice(economicArray[3], sprayingDetails);
                                adviceMap.put(economicArray[3], advice3);
                                NurseAdvice advice4 = new NurseAdvice(economicArray[4], sprayingDetails);
                                adviceMap.put(economicArray[4], advice4);
                                NurseAdvice advice5 = new NurseAdvice(economicArray[5], sprayingDetails);
                                adviceMap.put(economicArray[5], advice5);
                                NurseAdvice advice6 = new NurseAdvice(economicArray[6], sprayingDetails);
                                adviceMap.put(economicArray[6], advice6);
                                NurseAdvice advice7 = new NurseAdvice(economicArray[7], sprayingDetails);
                                adviceMap.put(economicArray[7], advice7);
                            } else {
                                // Keyed by the response's own Chinese name, so it is found only
                                // when a selected product uses the identical string.
                                adviceMap.put(productNameChinese, new NurseAdvice(productNameChinese, details));
                            }

                        }
                        //add advices to display
                        updateAdviceList();
                    }
                });

        //请求自动站数据
        weatherApi.getRawBody(ApiUrls.getLatestZdzStationUrl("shanxi_county", MyApp.getCurrLocation().getLongitude(), MyApp.getCurrLocation().getLatitude()))
                .flatMap(body -> {
                    // Stored in the field because checkRemind later builds its rain-sum URLs from
                    // stationCode. The station query right below uses this same value.
                    stationCode = body.string();
                    return weatherApi.getZdzInfo(ApiUrls.getZdzDataUrl(stationCode, "airtemp_current,rain_sum_tenminute,wind_current,rh_current", DateUtils.getCurrentDateTime()));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<ZdzBean>>(this) {
                    @Override
                    public void onNext(BaseResponse<ZdzBean> zdzBeanBaseResponse) {
                        // Only the first row is used. An empty row list keeps the previous
                        // readings and skips the remind check.
                        if (zdzBeanBaseResponse.Rows.size() > 0) {
                            ZdzBean zdzBean = zdzBeanBaseResponse.Rows.get(0);
                            // The int cast truncates toward zero, so 23.8 shows 23 and -0.6 shows
                            // 0.
                            tvTempCurr.setText(String.valueOf((int) zdzBean.getAIRTEMP_CURRENT_VALUE()));
                            // Wind speed is converted to a Beaufort level and shown with the 级
                            // suffix.
                            tvWindCurr.setText(WeatherText.beaufortScale(zdzBean.getWIND_CURRENT_SPEEDVALUE()) + "级");
                            tvRainCurr.setText(String.valueOf(zdzBean.getRAIN_SUM_TENMINUTE_VALUE()));
                            tvHumidityCurr.setText(zdzBean.getRH_CURRENT_VALUE() + "%");
                            //查询是否提醒
                            checkRemind(zdzBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the temperature shows 0 and the other readings are blanked.
                        // checkRemind is not called, so the remind indicator keeps its previous
                        // state.
                        super.onError(e);
                        //查询自动站数据失败
                        tvTempCurr.setText("0");
                        tvWindCurr.setText("");
                        tvRainCurr.setText("");
                        tvHumidityCurr.setText("");
                    }
                });

        //查询空气质量
        weatherApi.getAqi(ApiUrls.getAirQualityUrl(MyApp.getCurrLocation().getLongitude(), MyApp.getCurrLocation().getLatitude()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse<Aqi>>(this) {

                    @Override
                    public void onNext(BaseResponse<Aqi> aqiBaseResponse) {
                        Aqi aqi = aqiBaseResponse.Rows.get(0);
                        llAqi.setVisibility(View.VISIBLE);
                        tvAqiStr.setText(aqi.getAqi() + " " + aqi.getAqiGrade());
                        // The icon resource is chosen from the numeric AQI value, not from the
                        // grade text.
                        vAqiIcon.setBackgroundResource(WeatherText.aqiLevelCode(aqi.getAqi()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // INVISIBLE rather than GONE keeps the row's space in the layout.
                        llAqi.setVisibility(View.INVISIBLE);
                    }
                });

        //获取逐日时间 --》 根据逐日时间查询逐小时的任意点气象
        weatherApi.getForecastTime(ApiUrls.getTimeListUrl("RLAPPJXH_SIX"))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(forecastTimeBaseResponse -> {
                    // Maps the latest run to the run the hourly chart uses. A 20:00 run fetched
                    // before 20:00 gives the same date at 08:00:00. An 08:00 run fetched after
                    // 20:00 or before 08:00 gives the previous day at 20:00:00, for example at
                    // 22:00. An 08:00 run at hour 20 exactly, and every other case, uses the run
                    // time as is.
                    String time = forecastTimeBaseResponse.Rows.get(0).getPREDICTIONTIME();
                    // observeOn sits before this flatMap, so the field writes and the
                    // loadHourlyForecast call run on the main thread.
                    int runHour = DateUtils.getHour(time);
                    int hour = DateUtils.getCurrentHour();

                    if (runHour == 20 && hour < runHour) {
                        hourlyForecastTime = time.substring(0, 11) + "08:00:00";
                    } else if (runHour == 8 && (hour > 20 || hour < 8)) {
                        long runTime = DateUtils.parseTime(time);
                        hourlyForecastTime = DateUtils.formatTime(runTime - 86400000L).substring(0, 11) + "20:00:00";
                    } else {
                        hourlyForecastTime = time;
                    }

                    // Daily forecast start: hours 8–19 use today 08:00; hours 0–7 use yesterday
                    // 20:00; hours 20–23 use today 20:00.
                    if (hour < 20 && hour >= 8) {
                        dailyForecastTime = DateUtils.getCurrentDateTime().substring(0, 11) + "08:00:00";
                    } else if (hour < 8) {
                        dailyForecastTime = DateUtils.formatTime(System.currentTimeMillis() - 86400000L).substring(0, 11) + "20:00:00";
                    } else {
                        dailyForecastTime = DateUtils.getCurrentDateTime().substring(0, 11) + "20:00:00";
                    }

                    // The hourly request starts here, so it uses hourlyForecastTime from this same
                    // response. The daily request then follows with dailyForecastTime.
                    loadHourlyForecast(hourlyForecastTime);

                    return weatherApi.getAnyPointWeather(ApiUrls.getStreamDataUrl("RLAPPJXH_H", "RLAPPJXH_SIX", dailyForecastTime,
                            12, MyApp.getCurrLocation().getLongitude(), MyApp.getCurrLocation().getLatitude()));
                })
                .subscribe(new ResponseObserver<AnyPointWeather>(this) {
                    @Override
                    public void onNext(AnyPointWeather anyPointWeather) {
                        // The week chart is built only from the daily response; the hourly chart
                        // is filled separately by loadHourlyForecast.
                        List<WeekWeatherBean> weekWeatherBeans = buildWeekWeather(anyPointWeather);
                        updateWeekWeather(weekWeatherBeans);
                    }
                });

        //生产措施
        refreshMeasure();

        //预警信息
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ApiProvider.getWeatherApi().getWarn(ApiUrls.getAlmtUrl())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResponseObserver<BaseResponse<Warn>>(MainFragment.this) {
                            @Override
                            public void onNext(BaseResponse<Warn> warnResponse) {
                                updateWarnings(warnResponse.Rows);
                                //refresh
                                srlRefresh.setRefreshing(false);
                                //refresh time
                                tvRefreshTime.setText(DateUtils.getCurrentHour() + ":" + DateUtils.getCurrentMinute() + "更新");
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ToastUtil.show("预警信号数据加载失败");
                                srlRefresh.setRefreshing(false);
                            }
                        });
            }
        }, 1000L);
    }

    /**
     * 查询生产措施
     */
    private void refreshMeasure() {
        // With no chosen crop, the measure line is hidden but keeps its space, and no request is
        // made.
        if (selectedProducts.isEmpty()) {
            tvMeasure.setVisibility(View.INVISIBLE);
            return;
        }

        tvMeasure.setVisibility(View.VISIBLE);

        Map<String, String> params = new HashMap<>();
        int day = Integer.parseInt(DateUtils.getDayOfMonth());
        int startTenDay, endTenDay;
        // The month is split into three ten-day periods: days 1 to 10 give 1, days 11 to 20 give
        // 2, and day 21 onward gives 3. The 15th gives 2 and the 31st gives 3. Begin and end are
        // equal, so only the current period is queried.
        if (day <= 10) {
            startTenDay = endTenDay = 1;
        } else if (day <= 20) {
            startTenDay = endTenDay = 2;
        } else {
            startTenDay = endTenDay = 3;
        }
        params.put("beginTenDay", String.valueOf(startTenDay));
        params.put("endTenDay", String.valueOf(endTenDay));
        String month = DateUtils.getCurrentMonth();
        params.put("beginMonth", month);
        params.put("endMonth", month);
        // Only the first chosen crop is queried, and pageSize 1 asks for a single row.
        String cropName = selectedProducts.get(0);
        params.put("cropsId", String.valueOf(CropUtils.getCropIdByName(cropName)));
        params.put("areaCode", MyApp.getCurrLocation().getAreaCode());
        params.put("pageIndex", "1");
        params.put("pageSize", "1");

        ApiProvider.getMainApi().getMeasureByAreaCode(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<MeasureInfo>(this) {
                    @Override
                    public void onNext(MeasureInfo measureInfo) {
                        // An empty result shows a "no measure for this crop" text naming the crop
                        // instead of the bold heading.
                        if (measureInfo.getRows().isEmpty()) {
                            String str = "目前没有" + cropName + "的生产措施";
                            tvMeasure.setText(str);
                        } else {
                            MeasureInfo.RowsBean bean = measureInfo.getRows().get(0);
                            SpanTextBuilder builder = new SpanTextBuilder();
                            // Only the heading is bold; the crop name and the measure text follow
                            // it in plain style.
                            builder.appendSpan("生产措施:\n", new StyleSpan(Typeface.BOLD))
                                .append(cropName).append(": ").append(bean.getMeasure());
                            tvMeasure.setText(builder);
                        }
                    }
                });
    }

    /**
     * 查询用户是否设置提醒信息、满足条件并进行相关提醒
     *
     * @param zdzBean 自动站数据
     */
    private void checkRemind(ZdzBean zdzBean) {
        // The setting is read again on every call, so changes saved elsewhere apply at the next
        // station response.
        String json = PrefUtils.getString(context, "remindSettingJson");
        if (!json.isEmpty()) {
            Type type = new TypeToken<RemindSetting>() {
            }.getType();
            remindSetting = new Gson().fromJson(json, type);
        }

        if (remindSetting != null) {
            // 43200000 ms is 12 hours and 86400000 ms is 24 hours; both rain windows end at the
            // current time.
            String timeOfTwelveHoursAgo = DateUtils.formatTime(System.currentTimeMillis() - 43200000L);
            String timeOfTwentyFourHoursAgo = DateUtils.formatTime(System.currentTimeMillis() - 86400000L);
            WeatherApi weatherApi = ApiProvider.getWeatherApi();
            // zip waits for both rain queries and emits a list with the 12-hour sum at index 0 and
            // the 24-hour sum at index 1.
            Observable.zip(weatherApi.getZdzBean(ApiUrls.getRainSumUrl("onehour", stationCode, timeOfTwelveHoursAgo, DateUtils.getCurrentDateTime())),
                    weatherApi.getZdzBean(ApiUrls.getRainSumUrl("onehour", stationCode, timeOfTwentyFourHoursAgo, DateUtils.getCurrentDateTime())),
                    new BiFunction<BaseResponse<ZdzBean>, BaseResponse<ZdzBean>, List<String>>() {
                        @Override
                        public List<String> apply(BaseResponse<ZdzBean> twelve, BaseResponse<ZdzBean> twentyFour) throws Exception {
                            List<String> rains = new ArrayList<>();
                            rains.add(twelve.Rows.get(0).getRAIN_SUM_VALUE());
                            rains.add(twentyFour.Rows.get(0).getRAIN_SUM_VALUE());
                            return rains;
                        }
                    })
                    .flatMap(strings -> {
                        // -999 is sent for any reminder type that is switched off; each enabled
                        // setting replaces it with the user's threshold before all values go into
                        // the remind URL together with the current readings.
                        int maxTemp = -999;
                        int minTemp = -999;
                        int rain12h = -999;
                        int rain24h = -999;
                        int humidity = -999;
                        int wind = -999;
                        if (remindSetting.isEnableTempRemind()) {
                            maxTemp = remindSetting.getMaxTemp();
                            minTemp = remindSetting.getMinTemp();
                        }
                        if (remindSetting.isEnableRainRemind()) {
                            rain12h = remindSetting.getRain12();
                            rain24h = remindSetting.getRain24();
                        }
                        if (remindSetting.isEnableHumidityRemind()) {
                            humidity = remindSetting.getHumidity();
                        }
                        if (remindSetting.isEnableWindRemind()) {
                            wind = remindSetting.getWind();
                        }
                        return weatherApi.getAdviceText(ApiUrls.getWordsRemindUrl(zdzBean.getAIRTEMP_CURRENT_VALUE(), strings.get(0), strings.get(1),
                                zdzBean.getRH_CURRENT_VALUE(), zdzBean.getWIND_CURRENT_SPEEDVALUE(), maxTemp, minTemp,
                                rain12h, rain24h, humidity, wind));
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseObserver<BaseResponse<AdviceText>>(this) {
                        @Override
                        public void onNext(BaseResponse<AdviceText> adviceTextBaseResponse) {
                            // Shown again after a failed request had hidden it.
                            flRemind.setVisibility(View.VISIBLE);
                            // Only the first row is used.
                            AdviceText text = adviceTextBaseResponse.Rows.get(0);
                            if (text != null) {
                                // When the content equals 无影响, the dot is hidden and no dialog
                                // pops up. Any other content shows the dot.
                                if ("无影响".equals(text.getContentValue())) {
                                    vRemindDot.setVisibility(View.INVISIBLE);
                                } else {
                                    vRemindDot.setVisibility(View.VISIBLE);
                                    // The dialog pops up by itself only while the fragment is
                                    // visible, but the dot and the click listener below are set
                                    // either way.
                                    if (isVisible()) {
                                        showAdviceDialog(text);
                                    }
                                }
                                // Each response replaces the listener, so a tap always opens the
                                // latest advice and clears the dot.
                                flRemind.setOnClickListener(view -> {
                                    vRemindDot.setVisibility(View.INVISIBLE);
                                    showAdviceDialog(text);
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            flRemind.setVisibility(View.INVISIBLE);
                        }
                    });
        }
    }

    /**
     * 加载逐小时天气
     */
    private void loadHourlyForecast(String startTime) {
        // The hourly request starts from the run time chosen in loadData's forecast-time chain.
        ApiProvider.getWeatherApi().getAnyPointWeather(ApiUrls.getStreamDataUrl("RLAPPJXH_H", "RLAPPJXH_SIX", startTime, 1,
                MyApp.getCurrLocation().getLongitude(), MyApp.getCurrLocation().getLatitude()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<AnyPointWeather>(this) {
                    @Override
                    public void onNext(AnyPointWeather anyPointWeather) {
                        List<HourWeatherBean> beans = buildHourlyWeather(anyPointWeather);
                        updateHourlyUI(beans);
                        // The first bean is the hour after now. Its code is saved so that initData
                        // can show a matching background on the next launch.
                        if (beans.size() > 0) {
                            //预报时间最近的天气代码
                            int code = beans.get(0).getWEATHERCODE();
                            PrefUtils.put(context, "mainBgWeatherCode", code);
                            ivWeatherBg.setBackgroundResource(WeatherUtils.getWeatherBgRes(code));
                        }
                    }
                });
    }

    /**
     * 构建逐小时天气数据
     *
     * @param anyPointWeather 原数据
     * @return 逐小时实际预报数据
     */
    private List<HourWeatherBean> buildHourlyWeather(AnyPointWeather anyPointWeather) {
        AnyPointWeather.WeatherInfo weatherInfo = anyPointWeather.getData().get(0);
        List<AnyPointWeather.WeatherInfo.ForecasttimeBean> forecasttimes = weatherInfo.getForecasttime();
        List<HourWeatherBean> beans = new ArrayList<>();
        // Entries are skipped until the first one whose hour equals the hour after now, with 23
        // wrapping to 0 through % 24. From then on every entry is taken, up to 24. If no entry
        // matches, the result is empty.
        boolean reachedNextHour = false;
        for (int i = 0; i < forecasttimes.size(); i++) {
            //逐小时数据从当前小时的下一小时开始显示
            if (DateUtils.getHour(forecasttimes.get(i).getText()) != (DateUtils.getCurrentHour() + 1) % 24 && !reachedNextHour) {
                continue;
            } else {
                reachedNextHour = true;
            }

            HourWeatherBean bean = new HourWeatherBean();
            //温度
            float temperature = Float.parseFloat(weatherInfo.getTemper().get(i).getText());
            bean.setTEMPERATURE(temperature);
            //时间
            String dateStr = forecasttimes.get(i).getText();
            // Characters 11 to 13 of the forecast time are the two-digit hour.
            String hourStr = StringUtils.substringOrDefault(dateStr, 11, 13, "0");
            int hourInt = Integer.parseInt(hourStr);
            bean.setHOUR(hourInt);
            bean.setPREDICTIONTIME(dateStr);
            //天气代码
            String text = weatherInfo.getWeatherdesc().get(i).getText();
            int weatherCode = WeatherUtils.getWeatherCode(text);
            bean.setWEATHERCODE(weatherCode);
            //风力等级
            String windSpeed = String.valueOf(WeatherText.beaufortScale(Float.parseFloat(weatherInfo.getWindspeed().get(i).getText())));
            bean.setWINDSPEED(windSpeed);

            beans.add(bean);
            if (beans.size() >= 24) {
                break;
            }
        }
        return beans;
    }

    /**
     * 更新逐小时图内容
     */
    private void updateHourlyUI(List<HourWeatherBean> beans) {
        String updateTime = StringUtils.substringOrDefault(hourlyForecastTime, 11, 16, "未");
        tvUpdateTimeHours.setText(updateTime + "更新");
        hlc.setData(beans);
    }

    /**
     * 构建逐日天气数据
     */
    private List<WeekWeatherBean> buildWeekWeather(AnyPointWeather anyPointWeather) {
        // Entries come in day/night pairs, so the 14 entries make 7 beans. i advances twice per
        // pass: the day description is read at the even index, and everything else at the odd
        // index 1, 3, ... 13.
        AnyPointWeather.WeatherInfo weatherInfo = anyPointWeather.getData().get(0);
        Calendar calendar = Calendar.getInstance();
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        // DAY_OF_WEEK counts Sunday as 1, so this gives 0 for Sunday through 6 for Saturday.
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        List<WeekWeatherBean> weekWeatherBeans = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            WeekWeatherBean bean = new WeekWeatherBean();
            String day = weatherInfo.getWeatherdesc().get(i).getText();
            bean.setWEATHERDESC_BEGIN(day);
            bean.setWEATHERCODE_BEGIN(WeatherText.weatherTextToConstant(day));

            // 每天占两条数据，下一条为夜间
            i++;
            bean.setTEMPERATURE_LOW(weatherInfo.getLowtemper().get(i).getText());
            bean.setTEMPERATURE_HIGH(weatherInfo.getHeighttemper().get(i).getText());
            String nightDesc = weatherInfo.getWeatherdesc().get(i).getText();
            // 夜间晴和多云的图标与白天不同
            if (nightDesc.equals("晴")) {
                bean.setWEATHERCODE_LATER(R.drawable.weather_sunny_night);
            } else if (nightDesc.equals("多云")) {
                bean.setWEATHERCODE_LATER(R.drawable.weather_cloudy_partly_night);
            } else {
                bean.setWEATHERCODE_LATER(WeatherText.weatherTextToConstant(nightDesc));
            }
            bean.setWEATHERDESC_LATER(nightDesc);
            //风向
            float winDir = Float.parseFloat(weatherInfo.getWinddir().get(i).getText());
            String speedLevel = weatherInfo.getWindspeed().get(i).getText();
            bean.setWINDDIRDESC(WeatherText.windDirectionText(winDir, Float.parseFloat(speedLevel)));
            bean.setWINDSPEEDDESC("" + WeatherText.beaufortScale(Float.parseFloat(weatherInfo.getWindspeed().get(i).getText())));
            //时间
            String dateStr = WeatherUtils.formatDate(year, month, date + (i / 2));
            bean.setDATE(dateStr);
            // The first bean is labelled 今天 and the second 明天. Later ones use the offset plus
            // today's weekday, which reaches up to 12, so weekdayName receives values past 6.
            if (i == 1) {
                bean.setWEEK("今天");
            } else if (i == 3) {
                bean.setWEEK("明天");
            } else {
                String weekStr = WeatherText.weekdayName((i / 2) + weekDay);
                bean.setWEEK(weekStr);
            }
            weekWeatherBeans.add(bean);
        }
        return weekWeatherBeans;
    }

    /**
     * 刷新农事信息列表
     */
    private void refreshAdapter(ArrayList<String> items) {
        adviceAdapter.notifyDataSetChanged();
    }

    /**
     * 显示农事信息
     *
     * @param checkedChoices 用户选择的要显示的内容
     * @return 对应的农事建议
     */
    private List<NurseAdvice> filterAdvices(List<String> checkedChoices) {
        List<NurseAdvice> advices = NurseAdviceData.getNurseAdvices();
        for (int i = 0; i < checkedChoices.size(); i++) {
            String choice = checkedChoices.get(i);
            for (int j = 0; j < advices.size(); j++) {
                NurseAdvice advice = advices.get(j);
                if (advice.getName().equals(choice)) {
                    displayAdvices.add(advice);
                }
            }
        }
        return displayAdvices;
    }

    /**
     * 提醒信息提示
     */
    private void showAdviceDialog(AdviceText adviceText) {
        // The dialog uses a fixed 提示信息 title and shows the advice content as its body.
        Dialog dialog = new Dialog(activity, R.style.customLayoutDialog);
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_warn, null);
        TextView tvLoc, tvContent;
        tvLoc = view.findViewById(R.id.tv_loc);
        tvContent = view.findViewById(R.id.tv_content);
        tvLoc.setText("提示信息");
        tvContent.setText(adviceText.getContentValue());

        dialog.setContentView(view);
        dialog.show();
    }

    @OnClick({R.id.tv_loc, R.id.tv_measure, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                Intent intent1 = new Intent(context, ContainerActivity.class);
                intent1.putExtra("fragment", CropsChooseFragment.class.getCanonicalName());
                // Only the crop chooser is started for a result, with request code 100; the
                // location and measure screens are plain starts.
                startActivityForResult(intent1, 100);
                break;
            case R.id.tv_loc:
                Intent intent2 = new Intent(context, ContainerActivity.class);
                intent2.putExtra("fragment", LocationChooseFragment.class.getCanonicalName());
                startActivity(intent2);
                break;
            case R.id.tv_measure:
                Intent intent3 = new Intent(context, ContainerActivity.class);
                intent3.putExtra("fragment", ProductMeasureFragment.class.getCanonicalName());
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    /**
     * 用户选择的农产品发生变化
     */
    private void updateSelectedProducts(List<String> list) {
        // The label is read from preferences, not from the event, so the event has to be sent
        // after that preference is saved.
        String choseProducts = PrefUtils.getString(context, "choseProducts");
        tvChoseProducts.setText(choseProducts);
        selectedProducts.clear();
        selectedProducts.addAll(list);
        updateAdviceList();
        // The measure is refreshed after the list because the first chosen crop may have changed.
        refreshMeasure();
    }

    /**
     * 农事列表更新
     */
    private void updateAdviceList() {
        // Called after a product-index response and after a crop change, so it rebuilds the list
        // from the latest map and selection, in selection order.
        displayAdvices.clear();
        for (int i = 0; i < selectedProducts.size(); i++) {
            String product = selectedProducts.get(i);
            NurseAdvice advice = adviceMap.get(product);
            displayAdvices.add(advice);
        }
        adviceAdapter.notifyDataSetChanged();
    }

}
