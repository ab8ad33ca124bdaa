/*
 * Robolectric tests that drive MainActivity, its tabs and its home MainFragment against the local
 * Backend, which is started before and stopped after each test. setUp fixes the same location,
 * crop list and chosen products for every test, so each home screen loads the same station
 * readings, forecasts, advice and warnings. Data arrives from separate requests, so tests wait on
 * the views with Backend.await. They advance the main looper by hand where work is posted with a
 * delay, such as the warnings call about one second after load. The last two tests cover a chart
 * drawn alone and a home screen with the server down.
 */
package cn.com.cynovo.shanxifarming.ui;

import static android.os.Looper.getMainLooper;
import static cn.com.cynovo.shanxifarming.ui.FarmProductsTest.layout;
import static cn.com.cynovo.shanxifarming.ui.FarmProductsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;


import app.data.WeatherUtils;
import app.util.DateUtils;
import app.util.PrefUtils;

import cn.com.cynovo.common_base.ContainerActivity;
import cn.com.cynovo.common_base.bean.HourWeatherBean;
import cn.com.cynovo.common_base.widget.HoursLineChart;
import cn.com.cynovo.shanxifarming.Backend;
import cn.com.cynovo.shanxifarming.MyApp;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.Crop;
import cn.com.cynovo.shanxifarming.entity.CurrLocation;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen and its home tab, against the backend stand-in (station, forecast and warnings near 雁塔区). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Application context shared by the prefs writes and the colour lookup below.
     */
    private final Context app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        // Started before any activity is built, because the home tab requests its data while it is
        // being set up.
        Backend.start();
        Backend.enableClicks();
        // These coordinates and the district 雁塔区 are what the station, AQI and warnings assertions
        // below depend on.
        CurrLocation location = new CurrLocation(34.22, 108.95, "陕西省", "西安市", "雁塔区", "", "");
        location.setAreaCode("610100");
        MyApp.setCurrLocation(location);
        // Gson's fromJson accepts the unquoted keys and single quotes here, giving crops 101 小麦
        // and 203 核桃.
        MyApp.setCrops(new Gson().<List<Crop>>fromJson("[{id:101,name:'小麦'},{id:203,name:'核桃'}]",
                new TypeToken<List<Crop>>() {}.getType()));
        // 核桃 comes first, which is why displayAdvices index 0 and the measure line are both about
        // 核桃.
        PrefUtils.putString(app, "choseProducts", "核桃,小麦");
    }

    @After
    public void tearDown() throws Exception {
        // Also runs after the tests that stopped the Backend themselves.
        Backend.stop();
    }

    /**
     * Every call builds a new MainActivity through create, start and resume, so a second call sees
     * only what the first left in prefs.
     */
    private MainFragment home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab is looked up by its tag "main".
        return (MainFragment) activity.getFragment("main");
    }

    /** Pulls the list down as the user does: the refresh listener runs, then the delayed warnings call. */
    private static void pull(SwipeRefreshLayout srl) throws Exception {
        // Idling one second lets the delayed warnings call run, and the wait then lasts until the
        // refresh indicator is cleared.
        FarmProductsTest.pull(srl);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.await(() -> !srl.isRefreshing());
    }

    @Test
    public void eachTabShowsItsFragmentHighlightedAloneAndBackTwiceLeaves() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.ll_tab_second, R.id.ll_tab_third, R.id.ll_tab_fourth, R.id.ll_tab_five, R.id.ll_tab_main};
        // the settings tab's crop rows reuse tv_tab_main, so the labels are taken from the activity's bindings
        TextView[] labels = {activity.tvTabSecond, activity.tvTabThird, activity.tvTabFourth, activity.tvTabFive, activity.tvTabMain};
        Class<?>[] shown = {SecondFragment.class, ThirdFragment.class, FourthFragment.class, SettingFragment.class, MainFragment.class};
        // The highlight colour that marks the selected tab label.
        int pressed = app.getResources().getColor(R.color.tab_text);
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            shadowOf(getMainLooper()).idle();
            // The fragment must be of the tab's class and also visible, not just added.
            assertTrue(shown[i].isInstance(activity.currentFragment) && activity.currentFragment.isVisible());
            for (int j = 0; j < labels.length; j++) {
                // For tab i, exactly label i has the highlight colour and every other label has
                // lost it.
                assertEquals(i == j, labels[j].getCurrentTextColor() == pressed);
            }
        }

        activity.onBackPressed();
        // The toast is only recorded once the main looper has run.
        shadowOf(getMainLooper()).idle();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press comes straight after the first, within the exit window, so the activity
        // finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeShowsPlaceStationReadingsAqiAndBothChartsAndKeepsTheBackground() throws Exception {
        MainFragment f = home();
        // The hourly chart, week chart, readings and AQI are filled by separate requests, so the
        // test waits for all of them.
        Backend.await(() -> f.hlc.hourlyData.size() == 24 && f.lcWeekWeather.weathers.size() == 7
                && f.tvHumidityCurr.length() > 0 && f.tvAqiStr.length() > 0);

        assertEquals("西安市雁塔区", text(f.tvLoc));
        // station 雁塔: 23.6 ℃, 2.4 m/s, 0.2 mm in ten minutes, 58 %
        assertEquals("23", text(f.tvTempCurr));
        // 2.4 m/s shows as Beaufort level 2 with the unit 级.
        assertEquals("2级", text(f.tvWindCurr));
        assertEquals("0.2", text(f.tvRainCurr));
        // The humidity 58 keeps one decimal and gets a percent sign.
        assertEquals("58.0%", text(f.tvHumidityCurr));
        // AQI value and category joined by one space.
        assertEquals("68 良", text(f.tvAqiStr));
        assertEquals(View.VISIBLE, f.llAqi.getVisibility());

        // the hourly chart starts at the next hour, 0 after 23:00
        assertEquals((DateUtils.getCurrentHour() + 1) % 24, f.hlc.hourlyData.get(0).getHOUR());
        // the chart labels wind as a Beaufort level (级), as the 7-day chart does, not m/s
        assertTrue(f.hlc.hourlyData.get(0).getWINDSPEED().matches("\\d+"));
        // The hourly update time is a two-digit hour on the full hour.
        assertTrue(text(f.tvUpdateTimeHours).matches("\\d\\d:00更新"));
        assertEquals("今天", f.lcWeekWeather.weathers.get(0).getWEEK());
        assertEquals("明天", f.lcWeekWeather.weathers.get(1).getWEEK());
        // The week forecast reports only an 08:00 or a 20:00 update.
        assertTrue(text(f.tvUpdateTimeWeek).matches("(08|20):00更新"));

        int code = f.hlc.hourlyData.get(0).getWEATHERCODE();
        // The first hour's weather code is stored under mainBgWeatherCode.
        assertEquals(code, PrefUtils.getInt(app, "mainBgWeatherCode"));
        // A new main screen reads that code and sets the matching background resource before any
        // data arrives.
        MainFragment next = home();
        assertEquals(WeatherUtils.getWeatherBgRes(code), shadowOf(next.ivWeatherBg.getBackground()).getCreatedFromResId());
    }

    @Test
    public void adviceRowsFollowTheChosenCropsAndTheMeasureLineOpensTheMeasures() throws Exception {
        MainFragment f = home();
        // Both chosen crops must have an advice entry, and the measure line must be filled, before
        // counting.
        Backend.await(() -> f.displayAdvices.size() == 2 && f.displayAdvices.get(0) != null && f.tvMeasure.length() > 0);
        // 核桃 is in the apple group (spraying only), 小麦 a field crop (all four field activities)
        assertEquals(1, f.displayAdvices.get(0).getDetails().size());
        assertEquals("农药喷洒", f.displayAdvices.get(0).getDetails().get(0).getActivity());
        assertEquals(4, f.displayAdvices.get(1).getDetails().size());
        // Laying out binds the RecyclerView rows so that getChildCount counts them.
        layout(f.rvAdvice);
        assertEquals(2, f.rvAdvice.getChildCount());
        assertEquals("目前没有核桃的生产措施", text(f.tvMeasure));

        f.tvMeasure.performClick();
        Intent intent = shadowOf(f.activity).getNextStartedActivity();
        // The measure line opens ContainerActivity, with the fragment class named in the
        // "fragment" extra.
        assertEquals(ProductMeasureFragment.class.getCanonicalName(), intent.getStringExtra("fragment"));
        // The started intent is replayed into a real ContainerActivity to check the screen it
        // opens.
        ContainerActivity host = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        ProductMeasureFragment m = (ProductMeasureFragment) host.currentFragment;
        // The spinner holds one entry per chosen crop.
        assertEquals(2, m.spnTitle.getCount());
        Backend.await(() -> m.tvItem4Content.length() > 0);
        assertEquals("物候期", text(m.tvItem1Title));
        assertFalse("无".equals(text(m.tvItem4Content)));

        // Choosing the second entry reloads the items, and this crop's items all show 无.
        m.spnTitle.setSelection(1);
        Backend.await(() -> "无".equals(text(m.tvItem1Content)));
        assertEquals("无", text(m.tvItem4Content));
    }

    @Test
    public void warningsOfTheDistrictShowAndOpenAndPullingReloadsThem() throws Exception {
        // a main screen closed within the second of its load leaves its delayed warnings call unmade
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        MainFragment f = home();
        // Advancing one second fires the second screen's delayed warnings call.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.await(() -> f.rvWarn.getAdapter() != null && !f.srlRefresh.isRefreshing());
        // 雁塔区's 暴雨 and 大风; its expired 高温 and other districts' warnings are left out
        assertEquals(2, f.rvWarn.getAdapter().getItemCount());
        assertTrue(text(f.mvMarquee).contains("暴雨黄色预警信号") && text(f.mvMarquee).contains("大风蓝色预警信号"));
        assertTrue(text(f.tvRefreshTime).endsWith("更新"));
        // One request across both activities: the destroyed one made none.
        assertEquals(1, Backend.requests("ALMT.GetDataByCollectionCode"));
        // No exception was recorded by the Backend during the load.
        assertEquals("[]", Backend.crashes.toString());

        // Layout is needed so that row 0 exists to be clicked.
        layout(f.rvWarn);
        f.rvWarn.getChildAt(0).performClick();
        Intent intent = shadowOf(f.activity).getNextStartedActivity();
        ContainerActivity host = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        assertEquals("暴雨黄色预警", text(host.findViewById(R.id.tv_warn_title)));
        assertTrue(text(host.findViewById(R.id.tv_time)).endsWith("发布"));
        assertEquals("注意防范城乡积涝，检查农田排水系统。", text(host.findViewById(R.id.tv_warn_defence)));
        // A yellow warning gets the yellow background drawable.
        assertEquals(R.drawable.warn_bg_yellow, shadowOf(host.findViewById(R.id.iv_bg).getBackground()).getCreatedFromResId());

        // Counted just before the pull, so any earlier calls do not matter.
        int calls = Backend.requests("ALMT.GetDataByCollectionCode");
        pull(f.srlRefresh);
        // One pull sends exactly one more warnings request.
        assertEquals(calls + 1, Backend.requests("ALMT.GetDataByCollectionCode"));
    }

    @Test
    public void readingsPastTheReminderSettingsShowTheDotAndTheAdvice() throws Exception {
        // only the 24-hour rain (about 9.4 mm at 雁塔) is past its threshold; the 12-hour sum (about 8 mm) is not
        PrefUtils.putString(app, "remindSettingJson", "{maxTemp:35,minTemp:0,rain12:9,rain24:9,humidity:80,wind:8,"
                + "isEnableTempRemind:true,isEnableRainRemind:true,isEnableHumidityRemind:true,isEnableWindRemind:true}");
        // The remind dialog appears after the readings load and are compared with the saved
        // settings.
        MainFragment f = home();
        Backend.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog reuses a tv_loc view for its title.
        assertEquals("提示信息", text(dialog.findViewById(R.id.tv_loc)));
        assertTrue(text(dialog.findViewById(R.id.tv_content)).startsWith("近24小时降水"));
        assertEquals(View.VISIBLE, f.vRemindDot.getVisibility());

        // Thresholds 20 and 25 are above both rain sums, so nothing passes its threshold after the
        // pull.
        PrefUtils.putString(app, "remindSettingJson", "{maxTemp:35,minTemp:0,rain12:20,rain24:25,humidity:80,wind:8,"
                + "isEnableTempRemind:true,isEnableRainRemind:true,isEnableHumidityRemind:true,isEnableWindRemind:true}");
        pull(f.srlRefresh);
        // The dot is hidden with INVISIBLE, not GONE.
        Backend.await(() -> f.vRemindDot.getVisibility() == View.INVISIBLE);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void threeHoursOfOneTemperatureDrawTheirCurveAndDoNotScroll() {
        HoursLineChart chart = new HoursLineChart(app, null);
        List<HourWeatherBean> hours = new ArrayList<>();
        // Three hours at one temperature, 20, give a flat curve with no range, which is the case
        // being drawn.
        for (int i = 0; i < 3; i++) {
            HourWeatherBean hour = new HourWeatherBean();
            hour.setHOUR(i);
            hour.setTEMPERATURE(20);
            hour.setWINDSPEED("2");
            hours.add(hour);
        }
        chart.setData(hours);
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(440, View.MeasureSpec.EXACTLY));
        // Laid out at the measured width with an exact 440 px height.
        chart.layout(0, 0, chart.getMeasuredWidth(), 440);
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), 440, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        int curve = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Counts pixels of exactly the curve colour; at least one must exist.
                curve += bitmap.getPixel(x, y) == Color.parseColor("#3e9ff5") ? 1 : 0;
            }
        }
        assertTrue(curve > 0);

        // narrower than the screen: a drag to the left leaves it in place
        chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        chart.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 20, 100, 0));
        // Three points fit within 1080 px, so the offset stays at 0.
        assertEquals(0, chart.scrollOffset, 0);
    }

    @Test
    public void withTheServerDownReadingsShowZeroAndBlanksAndTheAqiHides() throws Exception {
        // Stopped before the screen is built, so every request fails.
        Backend.stop();
        MainFragment f = home();
        // Lets the delayed warnings call run and fail.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The temperature falls back to "0" while the AQI row is hidden.
        Backend.await(() -> "0".equals(text(f.tvTempCurr)) && f.llAqi.getVisibility() == View.INVISIBLE
                && !f.srlRefresh.isRefreshing());
        // Wind, rain and humidity are left blank, unlike the temperature.
        assertEquals("", text(f.tvWindCurr) + text(f.tvRainCurr) + text(f.tvHumidityCurr));
        // Idling posts the toast from the failed warnings call.
        shadowOf(getMainLooper()).idle();
        assertEquals("预警信号数据加载失败", ShadowToast.getTextOfLatestToast());
    }
}
