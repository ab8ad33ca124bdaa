/*
 * Checks that MyApp sends the download report once per install, judged by the backend's request
 * log and the hasStatDownload flag. It also checks that a report which fails is sent again on a
 * later onCreate.
 */
package cn.com.cynovo.shanxifarming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.test.core.app.ApplicationProvider;

import app.util.PrefUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {
    private static final String REPORT = "POST /api/count/appDownLoad";

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        Backend.stop();
    }

    private static boolean reported(MyApp app) {
        // The flag that marks the report as sent; false when it is absent.
        return PrefUtils.getBoolean(app, "hasStatDownload", false);
    }

    private static void newInstall(MyApp app) {
        // Clearing the "config" preferences with a blocking commit makes the next onCreate see a
        // fresh install.
        app.getSharedPreferences("config", 0).edit().clear().commit();
    }

    @Test
    public void reportsTheDownloadOncePerInstall() throws Exception {
        MyApp app = ApplicationProvider.getApplicationContext();
        // Waits until any report from the application's own start has finished, so it cannot land
        // after the baseline count.
        Backend.await(() -> reported(app));
        newInstall(app);
        int before = Backend.requests(REPORT);

        app.onCreate();
        Backend.await(() -> reported(app));
        assertEquals(before + 1, Backend.requests(REPORT));

        app.onCreate();
        // The flag is now set, so this start must send nothing; the wait gives any stray request
        // time to reach the log.
        Thread.sleep(500);
        assertEquals(before + 1, Backend.requests(REPORT));
    }

    @Test
    public void aFailedReportIsTriedAgainOnALaterStart() throws Exception {
        MyApp app = ApplicationProvider.getApplicationContext();
        Backend.await(() -> reported(app));
        Backend.stop();
        newInstall(app);

        app.onCreate();
        Thread.sleep(500);
        // Runs the main looper once, so the failed call's result is handled before the flag is
        // read.
        Backend.await(() -> true);
        assertFalse(reported(app));

        // With the backend back, the next start sends the report and sets the flag.
        Backend.start();
        app.onCreate();
        Backend.await(() -> reported(app));
    }
}
