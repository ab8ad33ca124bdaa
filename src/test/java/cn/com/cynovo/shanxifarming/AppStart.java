/*
 * Runs one full start of the app under Robolectric against the local backend and records each
 * screen as a PNG. The test shows LaunchActivity and captures its privacy dialog, then clicks
 * agree and grants the permissions the activity asks for. It waits for the activity that gets
 * started, builds it, and only then feeds a GPS location. Between steps, settle advances the main
 * looper's clock so posted work and answers from other threads can run. show and save render
 * windows at the screen size set by @Config.
 */
package cn.com.cynovo.shanxifarming;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import cn.com.cynovo.shanxifarming.ui.LaunchActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its host does (README: mvn -B test -Dtest=AppStart): the backend stand-in, the
 * application and LaunchActivity under Robolectric; gives only the host's part (privacy consent and
 * permissions as a user answers them, the device's location fix), runs the main looper until the app
 * settles, and prints each screen shown and saves its window to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {
    /**
     * Granted to the whole application once the launch screen asks; the request's own permission
     * list is answered separately.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The backend runs once for the class and is stopped after it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Backend.stop();
    }

    @Test
    public void start() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled first, so location requests made during start have a provider to use.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        settle();
        show(launch, "launch");
        // After the launch screen settles, the latest dialog is the privacy dialog whose agree
        // button is clicked below.
        Dialog privacy = ShadowDialog.getLatestDialog();
        // AT_MOST lets the dialog window take its own height instead of filling the screen.
        save(privacy.getWindow().getDecorView(), "privacy", View.MeasureSpec.AT_MOST);
        System.out.println("Shown: privacy dialog over " + launch.getClass().getSimpleName());

        // The user agrees and grants what the app asks for.
        privacy.findViewById(R.id.tv_agree).performClick();
        settle();
        // Clicking agree makes the launch screen request permissions, and the request is read back
        // here so it can be answered.
        ShadowActivity.PermissionsRequest request = shadowOf(launch).getLastRequestedPermission();
        // Granting on the application makes later permission checks pass.
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(PERMISSIONS);
        // The results array matches the length of the request, whatever it asked for, with every
        // entry granted. The callback is then called by hand.
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        launch.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        Intent next = null;
        // Polls for up to 20 seconds of real time. Each round settles the looper, which may let
        // the launch screen start its next activity.
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
            settle();
            next = shadowOf(launch).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the launch screen did not move on");
        }
        // The next activity is built from the started intent, so it receives that intent's extras.
        Activity nextActivity = Robolectric.buildActivity(classOf(next), next).setup().get();
        // The device's location fix: Xi'an, Yanta district.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.2186);
        fix.setLongitude(108.9480);
        fix.setTime(System.currentTimeMillis());
        // The location arrives after setup, when the next screen is already running.
        shadowOf(locationManager).simulateLocation(fix);
        settle();
        show(nextActivity, "next");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        // Takes the class from the intent's explicit component; an intent without one would throw
        // here.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Runs the main looper, and its clock, until nothing is left to do for a while. */
    private static void settle() throws InterruptedException {
        // Always 40 rounds. Each advances the looper clock by 100 ms, 4 seconds in all, and sleeps
        // 25 ms of real time, about 1 second in all, so threads off the main looper can post their
        // results.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        // EXACTLY gives an activity window the full screen height.
        save(activity.getWindow().getDecorView(), name, View.MeasureSpec.EXACTLY);
        System.out.println("Shown: " + activity.getClass().getSimpleName() + " (target/start/" + name + ".png)");
    }

    private static void save(View view, String name, int heightMode) throws Exception {
        // With w360dp-h640dp at xxhdpi, a density of 3, this is 1080 by 1920 pixels.
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getResources().getDisplayMetrics().heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, heightMode));
        view.layout(0, 0, width, view.getMeasuredHeight());
        // At least 1 pixel high, since a bitmap of height 0 cannot be created.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and mkdirs does nothing when the folder
        // already exists.
        File dir = new File("target/start");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
