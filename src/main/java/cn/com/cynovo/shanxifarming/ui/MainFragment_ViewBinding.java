/*
 * Connects MainFragment to the views under a root supplied by the caller. The constructor looks up
 * each required view by id, checks its type where the field has one, and assigns it to the
 * fragment. The location text, the measure text and the add icon also get debounced click
 * listeners that forward to the fragment's onViewClicked. unbind must be called once after
 * construction: it nulls the fragment's fields, removes the three listeners and drops the views
 * held for them, and a second call throws.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.cynovo.common_base.widget.AutoHeightImageView;
import cn.com.cynovo.common_base.widget.HoursLineChart;
import cn.com.cynovo.common_base.widget.MarqueeView;
import cn.com.cynovo.common_base.widget.WeekLineChart;
import cn.com.cynovo.shanxifarming.R;

/**
 * Binds the views and click listeners of MainFragment and releases them on unbind.
 */
public class MainFragment_ViewBinding implements Unbinder {
    @Override
    public @CallSuper
    void unbind() {
        // Reading target into a local before nulling the field lets the fragment's fields be
        // cleared afterwards; a null field is how a repeated unbind is detected.
        final MainFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.nsvMain = null;
        target.ivWeatherBg = null;
        target.vCutout = null;
        target.tvLoc = null;
        target.tvRefreshTime = null;
        target.vAqiIcon = null;
        target.tvAqiStr = null;
        target.llAqi = null;
        target.tvTempCurr = null;
        target.tvWindCurr = null;
        target.tvHumidityCurr = null;
        target.tvRainCurr = null;
        target.tvMeasure = null;
        target.vHuman = null;
        target.rvWarn = null;
        target.rvAdvice = null;
        target.mvMarquee = null;
        target.tvChoseProducts = null;
        target.tvUpdateTimeHours = null;
        target.hlc = null;
        target.tvUpdateTimeWeek = null;
        target.lcWeekWeather = null;
        target.vsFirstTimeLoading = null;
        target.srlRefresh = null;
        target.vRemindDot = null;
        target.flRemind = null;
        // Listeners are removed before the references go, since each one captures the fragment.
        tvLocView.setOnClickListener(null);
        tvLocView = null;
        tvMeasureView.setOnClickListener(null);
        tvMeasureView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
    }
    public MainFragment target;
    /**
     * Held only for the three click bindings so unbind can detach them; tvLocView and
     * tvMeasureView are the same objects as the fragment's tvLoc and tvMeasure.
     */
    public View tvLocView;
    public View tvMeasureView;
    public View ivAddView;
    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, final View viewContainer) {
        this.target = target;
        // Lookups run one after another, so the first missing or mistyped view throws and leaves
        // every later field unbound.
        target.nsvMain = Utils.findRequiredViewAsType(viewContainer, R.id.nsv_main, "field 'nsvMain'", NestedScrollView.class);
        target.ivWeatherBg = Utils.findRequiredViewAsType(viewContainer, R.id.iv_weather_bg, "field 'ivWeatherBg'", AutoHeightImageView.class);
        target.vCutout = Utils.findRequiredView(viewContainer, R.id.v_cutout, "field 'vCutout'");
        // tv_loc is both a field and a click target: it is looked up once, castView checks that it
        // is a TextView, and the uncast view keeps the listener. The description names both uses,
        // so the error for a missing view mentions each.
        View view = Utils.findRequiredView(viewContainer, R.id.tv_loc, "field 'tvLoc' and method 'onViewClicked'");
        target.tvLoc = Utils.castView(view, R.id.tv_loc, "field 'tvLoc'", TextView.class);
        tvLocView = view;
        tvLocView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRefreshTime = Utils.findRequiredViewAsType(viewContainer, R.id.tv_refresh_time, "field 'tvRefreshTime'", TextView.class);
        target.vAqiIcon = Utils.findRequiredView(viewContainer, R.id.v_aqi_icon, "field 'vAqiIcon'");
        target.tvAqiStr = Utils.findRequiredViewAsType(viewContainer, R.id.tv_aqi_str, "field 'tvAqiStr'", TextView.class);
        target.llAqi = Utils.findRequiredViewAsType(viewContainer, R.id.ll_aqi, "field 'llAqi'", LinearLayout.class);
        target.tvTempCurr = Utils.findRequiredViewAsType(viewContainer, R.id.tv_temp_curr, "field 'tvTempCurr'", TextView.class);
        target.tvWindCurr = Utils.findRequiredViewAsType(viewContainer, R.id.tv_wind_curr, "field 'tvWindCurr'", TextView.class);
        target.tvHumidityCurr = Utils.findRequiredViewAsType(viewContainer, R.id.tv_humidity_curr, "field 'tvHumidityCurr'", TextView.class);
        target.tvRainCurr = Utils.findRequiredViewAsType(viewContainer, R.id.tv_rain_curr, "field 'tvRainCurr'", TextView.class);
        // Same pattern as tv_loc: one lookup serves both the tvMeasure field and its listener.
        view = Utils.findRequiredView(viewContainer, R.id.tv_measure, "field 'tvMeasure' and method 'onViewClicked'");
        target.tvMeasure = Utils.castView(view, R.id.tv_measure, "field 'tvMeasure'", TextView.class);
        tvMeasureView = view;
        tvMeasureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Field names don't always match their ids: vHuman uses iv_human and rvAdvice uses
        // rv_product. Renaming an id means changing these lookups.
        target.vHuman = Utils.findRequiredView(viewContainer, R.id.iv_human, "field 'vHuman'");
        target.rvWarn = Utils.findRequiredViewAsType(viewContainer, R.id.rv_warn, "field 'rvWarn'", RecyclerView.class);
        target.rvAdvice = Utils.findRequiredViewAsType(viewContainer, R.id.rv_product, "field 'rvAdvice'", RecyclerView.class);
        target.mvMarquee = Utils.findRequiredViewAsType(viewContainer, R.id.mv_marquee, "field 'mvMarquee'", MarqueeView.class);
        target.tvChoseProducts = Utils.findRequiredViewAsType(viewContainer, R.id.tv_chose_products, "field 'tvChoseProducts'", TextView.class);
        target.tvUpdateTimeHours = Utils.findRequiredViewAsType(viewContainer, R.id.tv_update_time_hours, "field 'tvUpdateTimeHours'", TextView.class);
        target.hlc = Utils.findRequiredViewAsType(viewContainer, R.id.hlc, "field 'hlc'", HoursLineChart.class);
        target.tvUpdateTimeWeek = Utils.findRequiredViewAsType(viewContainer, R.id.tv_update_time_week, "field 'tvUpdateTimeWeek'", TextView.class);
        target.lcWeekWeather = Utils.findRequiredViewAsType(viewContainer, R.id.lc_week_weather, "field 'lcWeekWeather'", WeekLineChart.class);
        // The ViewStub is looked up at bind time, so it must still be in the layout then; an
        // inflated stub removes itself, and this lookup would then throw.
        target.vsFirstTimeLoading = Utils.findRequiredViewAsType(viewContainer, R.id.vs_first_time_loading, "field 'vsFirstTimeLoading'", ViewStub.class);
        target.srlRefresh = Utils.findRequiredViewAsType(viewContainer, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        // vRemindDot and flRemind are bound as plain Views, so no type check is made.
        target.vRemindDot = Utils.findRequiredView(viewContainer, R.id.v_remind_dot, "field 'vRemindDot'");
        target.flRemind = Utils.findRequiredView(viewContainer, R.id.fl_remind, "field 'flRemind'");
        // iv_add has a click binding but no field, so only this class holds the view.
        ivAddView = Utils.findRequiredView(viewContainer, R.id.iv_add, "method 'onViewClicked'");
        ivAddView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Clicks reach the fragment captured at construction; once unbind removes the
                // listener, later clicks no longer reach it.
                target.onViewClicked(v);
            }
        });
    }
}
