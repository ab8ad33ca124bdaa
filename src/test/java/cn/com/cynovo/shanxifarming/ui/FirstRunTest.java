/*
 * Robolectric tests walk a new user's path from LaunchActivity through the privacy dialog, the
 * permission request, the data load and the splash, then LocationChooseActivity's place, crop and
 * reminder pages, and on to MainActivity's settings tab. The helpers build on each other in the
 * order the app needs. agreed accepts the terms, locate also answers the permissions, awaits
 * dataLoaded and advances the clock past the splash, and firstRun confirms a fix, skips crops and
 * confirms the reminders. setUp clears MyApp's static caches so each test starts with no cities,
 * crops or location held in memory. next turns each started intent into a built activity.
 */
package cn.com.cynovo.shanxifarming.ui;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static cn.com.cynovo.shanxifarming.ui.FarmProductsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import app.common.lib.base.dialog.UpdateDialog;
import app.events.RxBus;
import app.util.PrefUtils;

import cn.com.cynovo.common_base.ContainerActivity;
import cn.com.cynovo.shanxifarming.Backend;
import cn.com.cynovo.shanxifarming.MyApp;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.Crop;
import cn.com.cynovo.shanxifarming.entity.CropNames;
import cn.com.cynovo.shanxifarming.entity.CurrLocation;
import cn.com.cynovo.shanxifarming.entity.RemindSetting;

import com.amap.api.maps2d.AMap;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Launch, the first run (place, crops, reminders) and the settings tab, from the app's start as a new user meets them. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        Backend.enableClicks();
        Backend.start();
        // Location must be enabled on the shadow LocationManager, or simulated fixes would not
        // reach the place page.
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        // a new process: nothing preloaded yet
        MyApp.setCities(null);
        MyApp.setCrops(null);
        MyApp.setCategoryCrops(null);
        MyApp.setCurrLocation(null);
    }

    @After
    public void tearDown() throws Exception {
        idle(); // lets ButterKnife switch clicks back on for the next test
        Backend.stop();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including posted clicks and results delivered
        // back to the main thread.
        shadowOf(getMainLooper()).idle();
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static Fragment shown(FragmentActivity a) {
        // The last fragment the manager lists is taken as the one on top; an empty list throws
        // IndexOutOfBoundsException.
        List<Fragment> fragments = a.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** The activity the given one started, built as Android would. */
    private static Activity next(Activity a) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each call yields the following
        // started activity; the class is loaded by its component name and built through
        // FarmProductsTest.open.
        Intent intent = shadowOf(a).getNextStartedActivity();
        return FarmProductsTest.open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Answers the permission request as the system does: granted, or refused (with rationale: it may be asked again). */
    private void answer(Activity a, boolean granted, boolean rationale) {
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so a granted answer needs no
        // fill while a refusal overwrites every slot with PERMISSION_DENIED.
        int[] results = new int[asked.length];
        // The rationale flag is set per permission before the result arrives, because the activity
        // decides between asking again and pointing to the settings when it handles the refusal.
        for (String p : asked) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, rationale);
        }
        if (granted) {
            shadowOf(app).grantPermissions(asked);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // The permission request is pending as a started-for-result intent, and the answer is
        // delivered to it with the names and results extras the system uses.
        shadowOf(a).receiveResult(shadowOf(a).peekNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        idle();
    }

    /** The latest privacy dialog (a home screen that the test before opened may still show its reminder). */
    private static Dialog privacy() {
        // Only dialogs with an agree button count, and reduce keeps the last one shown; get()
        // throws NoSuchElementException if no privacy dialog is up.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_agree) != null)
                .reduce((earlier, later) -> later).get();
    }

    /** A first start with the privacy terms agreed. */
    private static LaunchActivity agreed() {
        LaunchActivity a = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        privacy().findViewById(R.id.tv_agree).performClick();
        return a;
    }

    /** A first start up to the place page: terms agreed, permissions granted, the data in and the splash over. */
    private LocationChooseActivity locate() throws Exception {
        LaunchActivity a = agreed();
        answer(a, true, false);
        Backend.await(() -> a.dataLoaded);
        // 1500 ms of fake time gets past the splash; in
        // theSplashLoadsCitiesAndCropsAndSkipEntersAtOnce, 1400 ms still leaves the launch
        // activity running.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        return (LocationChooseActivity) next(a);
    }

    private static void fix(Activity a, double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The fix goes through the shadow LocationManager as a GPS update, and idle lets the
        // activity handle it before the next step.
        shadowOf(a.getSystemService(LocationManager.class)).simulateLocation(fix);
        idle();
    }

    /** The first run the shortest way: the fix at 杨凌 confirmed, crops skipped, the default reminders confirmed. */
    private MainActivity firstRun() throws Exception {
        LocationChooseActivity l = locate();
        fix(l, 34.27, 108.08);
        click(l, R.id.tv_confirm);
        click(l, R.id.tv_skip);
        click(l, R.id.btn_confirm);
        return (MainActivity) next(l);
    }

    /** A later start in the same process: the data in and the splash over. */
    private static Activity later() throws Exception {
        // No privacy dialog or permission answer is needed here, because the agreement was stored
        // in preferences earlier in the same test.
        LaunchActivity a = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Backend.await(() -> a.dataLoaded);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        return next(a);
    }

    private static SettingFragment settings(MainActivity main) {
        click(main, R.id.ll_tab_five);
        return (SettingFragment) main.currentFragment;
    }

    /** Taps the map where the point lies, the map being fitted to 31-40°N, 106-112°E. */
    private static void tapAt(View map, double lat, double lng) {
        // The box is 6 degrees wide and 9 tall, centred at 109 E, 35.5 N, and the larger
        // degrees-per-pixel ratio fits it whole. For a 1080 by 1920 view, 6/1080 ≈ 0.00556 beats
        // 9/1920 ≈ 0.00469, so 34.26 N, 108.94 E lands near x 529, y 1183.
        double perPx = Math.max(6.0 / map.getWidth(), 9.0 / map.getHeight());
        float x = (float) (map.getWidth() / 2.0 + (lng - 109) / perPx);
        float y = (float) (map.getHeight() / 2.0 - (lat - 35.5) / perPx);
        // A down at time 0 and an up at 50 ms on the same point make a tap rather than a drag.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void privacyTermsThenLocationAndStoragePermissionsThenTheLoad() throws Exception {
        LaunchActivity refused = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Refusing the terms finishes the launch activity without asking for permissions.
        privacy().findViewById(R.id.tv_disagree).performClick();
        assertTrue(refused.isFinishing());

        LaunchActivity a = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Dialog dialog = privacy();
        assertEquals("file:///android_asset/privacy.htm", shadowOf((WebView) dialog.findViewById(R.id.wv)).getLastLoadedUrl());
        dialog.findViewById(R.id.tv_agree).performClick();
        assertTrue(PrefUtils.getBoolean(app, "hasAgreePrivacy", false));
        assertEquals(Arrays.asList(ACCESS_FINE_LOCATION, WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions));
        // Before the permissions are answered there is no splash timer and the skip button stays
        // hidden.
        assertNull(a.splashTimer);
        assertEquals(View.GONE, a.tvSkip.getVisibility());
        answer(a, true, false);
        Backend.await(() -> a.dataLoaded);
    }

    @Test
    public void refusedPermissionsAreAskedAgainOrSentToTheSettings() {
        LaunchActivity a = agreed();
        ShadowActivity.PermissionsRequest first = shadowOf(a).getLastRequestedPermission();
        // A refusal that may be asked again shows a toast and makes a new request, so the two
        // request objects differ.
        answer(a, false, true);
        assertTrue(ShadowToast.showedToast("请允许应用所需的相关权限"));
        ShadowActivity.PermissionsRequest second = shadowOf(a).getLastRequestedPermission();
        assertNotSame(first, second);

        // A refusal without rationale only points to the system settings: no new request is made,
        // and the splash still does not start.
        answer(a, false, false);
        assertTrue(ShadowToast.showedToast("请转到设置-->应用列表里勾选该应用的所需权限"));
        assertSame(second, shadowOf(a).getLastRequestedPermission());
        assertNull(a.splashTimer);
    }

    @Test
    public void theSplashLoadsCitiesAndCropsAndSkipEntersAtOnce() throws Exception {
        LaunchActivity a = agreed();
        answer(a, true, false);
        Backend.await(() -> a.dataLoaded);
        // The shipped backend answers with 11 cities and 13 crops, which MyApp keeps for the later
        // pages.
        assertEquals(11, MyApp.getCities().size());
        assertEquals(13, MyApp.getCrops().size());
        assertEquals(View.VISIBLE, a.tvSkip.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(a.isFinishing());

        // Skip starts the place page at once, without waiting for the splash timer, and finishes
        // the launch activity.
        a.tvSkip.performClick();
        assertTrue(next(a) instanceof LocationChooseActivity);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFailedLoadOffersRetryAndExit() throws Exception {
        Backend.stop();
        LaunchActivity a = agreed();
        answer(a, true, false);
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("农作物数据加载失败,请检查网络", shadowOf(retry).getMessage().toString());
        assertEquals("重试", retry.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Two seconds pass with the retry dialog up and the activity stays open, so a failed load
        // never advances by itself.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(a.isFinishing());

        // The negative button is the way out, and it finishes the activity.
        click(retry.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(a.isFinishing());
    }

    @Test
    public void anUpdateDialogsConfirmGoesOnEvenWhenTheDataComesAfterTheSplash() throws Exception {
        // a server with a forced update and no regions: the load fails until it is retried on the shipped data
        Backend.stop();
        Backend.start("src/test/resources/backend/update.json");
        LaunchActivity a = agreed();
        // its answers come after the splash is over
        Backend.hold(true);
        answer(a, true, false);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        Backend.hold(false);
        // Three dialogs are shown at once: the privacy dialog, the update and the retry for the
        // failed load.
        Backend.await(() -> ShadowDialog.getShownDialogs().size() == 3); // privacy, update, retry
        UpdateDialog update = (UpdateDialog) ShadowDialog.getShownDialogs().stream().filter(UpdateDialog.class::isInstance).findFirst().get();
        assertEquals("新增农事提醒", text(update.findViewById(R.id.tv_content)));
        // A hidden cancel button means the update cannot be dismissed.
        assertEquals(View.GONE, update.findViewById(R.id.tv_cancel).getVisibility());

        // Switching to the default backend before pressing retry lets the second load succeed; the
        // activity then waits for the update's confirm.
        Backend.stop();
        Backend.start();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.await(() -> a.dataLoaded);
        assertFalse(a.isFinishing());

        update.findViewById(R.id.tv_confirm).performClick();
        // Confirm starts the place page first and the download of the apk second, so the two
        // getNextStartedActivity calls must stay in this order.
        assertTrue(next(a) instanceof LocationChooseActivity);
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().endsWith("/files/app-1.9.apk"));
    }

    @Test
    public void aLaterStartRestoresThePlaceAndOpensTheMainScreen() throws Exception {
        firstRun();
        // Clearing the in-memory location makes the later start restore it from what the first run
        // stored.
        MyApp.setCurrLocation(null);
        assertTrue(later() instanceof MainActivity);
        assertEquals("杨陵区", MyApp.getCurrLocation().getDistrict());
        assertEquals("610400", MyApp.getCurrLocation().getAreaCode());
    }

    @Test
    public void theFixIsConfirmedWithItsAreaCodeStoredAndPostedThenCropsFollow() throws Exception {
        LocationChooseActivity l = locate();
        // Confirming before any fix only shows the locating toast and stays on the page.
        click(l, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("正在定位中"));
        fix(l, 34.27, 108.08);
        assertEquals("咸阳市 杨陵区 杨凌农业高新技术产业示范区", text(l.findViewById(R.id.tv_address_start)));
        assertEquals("陕西省咸阳市杨陵区杨凌农业高新技术产业示范区", text(l.findViewById(R.id.tv_address)));

        List<CurrLocation> posted = new ArrayList<>();
        // The subscription must exist before confirm, since the post happens during the click.
        RxBus.getDefault().toObservable(CurrLocation.class).subscribe(posted::add);
        click(l, R.id.tv_confirm);
        assertEquals("610400", posted.get(0).getAreaCode());
        // The object posted on the bus is the same instance MyApp holds, and its area code is also
        // saved as JSON in preferences.
        assertSame(posted.get(0), MyApp.getCurrLocation());
        assertEquals("610400", new Gson().fromJson(PrefUtils.getString(app, "currLocationJson"), CurrLocation.class).getAreaCode());
        assertTrue(shown(l) instanceof CropsChooseFragment);
    }

    @Test
    public void aFixOutsideShaanxiIsRefusedAndAMapPickTakesItsPlace() throws Exception {
        LocationChooseActivity l = locate();
        fix(l, 35.03, 111.0);
        click(l, R.id.tv_confirm);
        assertTrue(ShadowToast.showedToast("请手动定位到陕西境内的位置"));
        // A refused fix saves nothing: the stored location JSON stays empty.
        assertEquals("", PrefUtils.getString(app, "currLocationJson"));

        click(l, R.id.tv_manual_loc);
        LocationMapChooseFragment m = (LocationMapChooseFragment) shown(l);
        // The decor view is laid out so the map view has a size, which tapAt needs to turn degrees
        // into pixels.
        FarmProductsTest.layout(l.getWindow().getDecorView());
        // getMarkers is not public on AMap, so it is called by reflection to count the markers
        // placed by taps.
        Method markers = AMap.class.getDeclaredMethod("getMarkers");
        markers.setAccessible(true);
        click(l, R.id.btn_confirm);
        assertTrue(ShadowToast.showedToast("请选择地理位置"));
        tapAt(m.mapView, 39.5, 106.5);
        // A point where the lookup finds no area shows the failure toast and places no marker.
        Backend.await(() -> ShadowToast.showedToast("没有找到该地区的信息,请检查网络或重新选择"));
        assertEquals(0, ((List<?>) markers.invoke(m.aMap)).size());
        tapAt(m.mapView, 35.03, 111.0);
        Backend.await(() -> ShadowToast.showedToast("请选择陕西境内的位置"));
        // After a tap outside the province, confirm keeps the map page on top.
        click(l, R.id.btn_confirm);
        assertSame(m, shown(l));

        // A tap inside the province fills the address text and places exactly one marker, and
        // confirm returns to the place page with that address.
        tapAt(m.mapView, 34.26, 108.94);
        Backend.await(() -> text(m.tvLoc).equals("陕西省西安市碑林区西安钟楼"));
        assertEquals(1, ((List<?>) markers.invoke(m.aMap)).size());
        click(l, R.id.btn_confirm);
        assertTrue(shown(l) instanceof LocationChooseFragment);
        assertEquals("西安市 碑林区", text(l.findViewById(R.id.tv_address_start)));
        click(l, R.id.tv_confirm);
        assertEquals("610100", MyApp.getCurrLocation().getAreaCode());
        assertTrue(shown(l) instanceof CropsChooseFragment);
    }

    @Test
    public void cropPicksToggleAndAreStoredAndPostedThenRemindersFollow() throws Exception {
        LocationChooseActivity l = locate();
        fix(l, 34.27, 108.08);
        click(l, R.id.tv_confirm);
        CropsChooseFragment c = (CropsChooseFragment) shown(l);
        FarmProductsTest.layout(l.getWindow().getDecorView());
        assertEquals("大田作物经济作物设施农业", text(c.tvTitle1) + text(c.tvTitle2) + text(c.tvTitle3));
        assertEquals(13, c.rvField.getAdapter().getItemCount() + c.rvEconomic.getAdapter().getItemCount()
                + c.rvEquipment.getAdapter().getItemCount());
        // The first economic crop is tapped twice and toggles back off, so only the first field
        // crop and the third economic crop stay picked: two names.
        for (View crop : new View[]{c.rvField.getChildAt(0), c.rvEconomic.getChildAt(0), c.rvEconomic.getChildAt(2), c.rvEconomic.getChildAt(0)}) {
            click(crop);
        }
        List<CropNames> posted = new ArrayList<>();
        RxBus.getDefault().toObservable(CropNames.class).subscribe(posted::add);
        click(l, R.id.btn_confirm);
        assertEquals("小麦,核桃", PrefUtils.getString(app, "choseProducts"));
        assertEquals(Arrays.asList("小麦", "核桃"), posted.get(0).getCropNames());
        assertTrue(shown(l) instanceof RemindSettingFragment);

        // Back to the choice and confirm again: the picks are stored once, not twice.
        l.onBackPressed();
        idle();
        click(l, R.id.btn_confirm);
        assertEquals("小麦,核桃", PrefUtils.getString(app, "choseProducts"));
    }

    @Test
    public void remindersStartAtTheDefaultsAndLaterSaveOnBack() throws Exception {
        LocationChooseActivity l = locate();
        fix(l, 34.27, 108.08);
        click(l, R.id.tv_confirm);
        click(l, R.id.tv_skip);
        RemindSettingFragment r = (RemindSettingFragment) shown(l);
        // These are the reminder defaults in order: high and low temperature, 12- and 24-hour
        // rain, humidity and wind; every switch starts on.
        assertEquals("35/0/20/25/35/8", String.join("/", text(r.etTempHigh), text(r.etTempLow), text(r.etRain12),
                text(r.etRain24), text(r.etHumidity), text(r.etWind)));
        assertEquals("已开启已开启已开启已开启", text(r.tvSwitchTemp) + text(r.tvSwitchRain) + text(r.tvSwitchHumidity) + text(r.tvSwitchWind));
        click(r.ivSwitchWind);
        assertEquals("已关闭", text(r.tvSwitchWind));
        // -5 as a low temperature checks that negative values are parsed and stored as they are.
        r.etTempLow.setText("-5");
        click(l, R.id.btn_confirm);
        assertTrue(ShadowToast.showedToast("设置成功"));
        RemindSetting stored = new Gson().fromJson(PrefUtils.getString(app, "remindSettingJson"), RemindSetting.class);
        assertEquals(-5, stored.getMinTemp());
        assertFalse(stored.isEnableWindRemind());
        MainActivity main = (MainActivity) next(l);

        settings(main);
        click(main, R.id.rl_remind);
        ContainerActivity later = (ContainerActivity) next(main);
        RemindSettingFragment edit = (RemindSettingFragment) later.currentFragment;
        assertEquals("-5", text(edit.etTempLow));
        edit.etWind.setText("6");
        // A lone minus sign is not a number and is saved as 0, and Back alone saves the edits and
        // finishes the screen.
        edit.etRain12.setText("-");
        later.onBackPressed();
        RemindSetting saved = new Gson().fromJson(PrefUtils.getString(app, "remindSettingJson"), RemindSetting.class);
        assertEquals(6, saved.getWind());
        assertEquals(0, saved.getRain12());
        assertTrue(later.isFinishing());
    }

    @Test
    public void settingsShowTheVisitorAndFollowANewPlaceAndNewCrops() throws Exception {
        // the first main screen is left with double Back, and the app is opened again
        MainActivity first = firstRun();
        // Two Back presses and close end the first main screen before the app starts again, as a
        // returning user would.
        first.onBackPressed();
        first.onBackPressed();
        FarmProductsTest.close(first);
        MainActivity main = (MainActivity) later();
        SettingFragment s = settings(main);
        Backend.await(() -> text(s.tvName).length() > 2);
        String userId = PrefUtils.getString(app, "userId");
        // The visitor name is the visitor prefix followed by the last four characters of the
        // stored userId, loaded asynchronously, hence the wait for more than two characters.
        assertEquals("游客" + userId.substring(userId.length() - 4), text(s.tvName));
        assertEquals("咸阳市杨陵区杨凌农业高新技术产业示范区", text(s.tvLoc));
        // No crops were picked in firstRun, so the settings crop list is empty.
        assertEquals(0, s.cropsAdapter.getItemCount());

        click(main, R.id.rl_loc);
        ContainerActivity place = (ContainerActivity) next(main);
        fix(place, 34.22, 108.96);
        click(place, R.id.tv_confirm);
        // Confirming a new fix finishes the place screen and updates both the settings tab and the
        // home fragment.
        assertTrue(place.isFinishing());
        MainFragment home = (MainFragment) main.getFragment("main");
        assertEquals("西安市雁塔区大雁塔", text(s.tvLoc));
        assertEquals("西安市雁塔区大雁塔", text(home.tvLoc));

        click(s.getView().findViewById(R.id.iv_add));
        ContainerActivity crops = (ContainerActivity) next(main);
        CropsChooseFragment c = (CropsChooseFragment) crops.currentFragment;
        FarmProductsTest.layout(crops.getWindow().getDecorView());
        // The second field crop and the second economic crop make the two picks shown in both the
        // settings list and the home screen.
        click(c.rvField.getChildAt(1));
        click(c.rvEconomic.getChildAt(1));
        click(crops, R.id.btn_confirm);
        assertTrue(crops.isFinishing());
        assertEquals(2, s.cropsAdapter.getItemCount());
        assertEquals("玉米,猕猴桃", text(home.tvChoseProducts));
        click(s.getView().findViewById(R.id.tv_chose_products));
        ContainerActivity again = (ContainerActivity) next(main);
        CropsChooseFragment c2 = (CropsChooseFragment) again.currentFragment;
        assertEquals(Arrays.asList("玉米", "猕猴桃"), c2.chosenProducts);
        // a pick left with Back is not shown as picked when the choice opens again
        FarmProductsTest.layout(again.getWindow().getDecorView());
        // This pick is left with the back button, so when the choice opens again the first field
        // crop must not be marked as chosen.
        click(c2.rvField.getChildAt(0));
        click(again, R.id.iv_back);
        click(s.getView().findViewById(R.id.tv_chose_products));
        CropsChooseFragment c3 = (CropsChooseFragment) ((ContainerActivity) next(main)).currentFragment;
        assertFalse(((Crop) ((BaseQuickAdapter<?, ?>) c3.rvField.getAdapter()).getItem(0)).isChose());

        click(main, R.id.rl_desc);
        assertEquals("功能介绍", text(next(main).findViewById(R.id.tv_title)));
        // Backend.crashes must be empty, so no errors were recorded during the whole walk.
        assertEquals("[]", Backend.crashes.toString());
    }
}
