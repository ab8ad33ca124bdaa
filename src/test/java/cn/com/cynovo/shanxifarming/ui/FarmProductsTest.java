/*
 * Robolectric tests of the second tab's product list, its image page and the photo browser, each
 * run against the Backend started in setUp and stopped in tearDown. The static helpers open, host,
 * layout, text, shown and close are also called from the other test classes, so changing their
 * signatures breaks those tests. host builds a ContainerActivity from an intent naming the
 * fragment class. A RecyclerView must go through layout before text can read one of its rows. Data
 * that arrives from the network is read only after Backend.await has been given a condition on it.
 */
package cn.com.cynovo.shanxifarming.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import cn.com.cynovo.common_base.ContainerActivity;
import cn.com.cynovo.shanxifarming.Backend;
import cn.com.cynovo.shanxifarming.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Tab 2: farm-weather products, their images and the photo browser. */
@RunWith(RobolectricTestRunner.class)
public class FarmProductsTest {

    @Before
    public void setUp() throws Exception {
        Backend.enableClicks();
        Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    /**
     * setup() takes the activity through create, start and resume, so the returned instance
     * already has its views inflated and its fragment attached.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The fragment goes in by canonical class name under the key fragment and the bundle under
     * bundle; the list tests pass null for the bundle.
     */
    static ContainerActivity host(Class<?> fragment, Bundle bundle) {
        return open(ContainerActivity.class, new Intent(ApplicationProvider.getApplicationContext(), ContainerActivity.class)
                .putExtra("fragment", fragment.getCanonicalName()).putExtra("bundle", bundle));
    }

    /**
     * Exact 1080 by 1920 measure specs followed by layout make a RecyclerView bind its visible
     * holders; without this pass there is no holder to look up.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position with no bound holder, so this
     * throws NullPointerException unless layout ran and the row fits in the measured height.
     */
    static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The one state view of a LoadingLayout that shows. */
    static View shown(ViewGroup loadingLayout) {
        // Returns the first visible child in index order, or null when none is visible.
        for (int i = 0; i < loadingLayout.getChildCount(); i++) {
            if (loadingLayout.getChildAt(i).getVisibility() == View.VISIBLE) return loadingLayout.getChildAt(i);
        }
        return null;
    }

    /** Ends the activity as Android does after it finishes: paused, stopped, destroyed. */
    static void close(Activity a) {
        // Pause, stop and destroy are called in the order the framework uses, so the activity's
        // own teardown callbacks run as on a real finish.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(a);
        instrumentation.callActivityOnStop(a);
        instrumentation.callActivityOnDestroy(a);
    }

    static void pull(SwipeRefreshLayout srl) throws Exception {
        // The private listener is read by reflection and onRefresh is called directly, which
        // triggers the refresh without a drag gesture; getDeclaredField throws
        // NoSuchFieldException if the field is not there.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
    }

    @Test
    public void listsPagesOfTenThenEndsOnAShortPageAndRefreshes() throws Exception {
        SecondFragment f = (SecondFragment) host(SecondFragment.class, null).currentFragment;
        // The first page arrives asynchronously; exactly 10 rows make a full first page.
        Backend.await(() -> f.adapter.getData().size() > 0);
        assertEquals(10, f.adapter.getData().size());
        layout(f.rv);
        assertEquals("陕西农业气象周报第18期", text(f.rv, 0, R.id.tv_title));
        // The time cell is the first 16 characters of ISSUETIME with the published suffix
        // appended.
        assertEquals(f.adapter.getData().get(0).getISSUETIME().substring(0, 16) + "发布", text(f.rv, 0, R.id.tv_time));
        assertEquals("36", text(f.rv, 0, R.id.tv_count));

        // The footer came into view: the next page (2 rows) is the last.
        Backend.await(() -> f.adapter.getData().size() > 10);
        // Two more rows make 12, fewer than another full page of 10, and that short page is what
        // ends paging.
        assertEquals(12, f.adapter.getData().size());
        assertEquals("SXYMCSYB第1期", f.adapter.getData().get(6).getTITLE());
        layout(f.rv);
        // Positions 0 to 11 hold data, so 12 is the footer; scrolling there and laying out again
        // creates its holder.
        f.rv.scrollToPosition(12);
        layout(f.rv);
        assertEquals("没有更多数据", ((TextView) f.rv.findViewHolderForAdapterPosition(12).itemView).getText().toString());

        // The refresh replaces the 12 rows with a fresh first page of 10 and resets page to 1.
        pull(f.srlRefresh);
        Backend.await(() -> f.adapter.getData().size() == 10);
        assertEquals(1, f.page);
    }

    @Test
    public void errorShowsRetryThatLoadsAgain() throws Exception {
        Backend.stop();
        SecondFragment f = (SecondFragment) host(SecondFragment.class, null).currentFragment;
        Backend.await(() -> shown(f.loadingLayout) instanceof TextView);
        assertTrue(((TextView) shown(f.loadingLayout)).getText().toString().contains("失败"));

        Backend.start();
        // Clicking the error view loads again; once 10 rows are in, the refresh layout is the
        // visible state again.
        shown(f.loadingLayout).performClick();
        Backend.await(() -> f.adapter.getData().size() == 10);
        assertEquals(f.srlRefresh, shown(f.loadingLayout));
    }

    @Test
    public void rowOpensItsImagesCountsAReadAndTheBrowser() throws Exception {
        ContainerActivity list = host(SecondFragment.class, null);
        SecondFragment f = (SecondFragment) list.currentFragment;
        Backend.await(() -> f.adapter.getData().size() > 0);
        layout(f.rv);
        f.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        Bundle bundle = intent.getBundleExtra("bundle");
        assertEquals("SX_NQZB", bundle.getString("code"));
        assertEquals(1, bundle.getInt("_id"));

        ContainerActivity images = open(ContainerActivity.class, intent);
        ImgFragment img = (ImgFragment) images.currentFragment;
        assertEquals(2, img.ll.getChildCount());
        // Opening the image page sends exactly one read-count request; idling the main looper lets
        // any toast from its answer appear before the test asserts that none did.
        Backend.await(() -> Backend.requests("SWP.aspx?projectname=&calltype=4&jsoncallback=&iquery=Word.UpdateAccessCountByTypeCodes") == 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());

        // Tapping the second image opens the browser holding both images at item index 1, and
        // tapping any page finishes it.
        img.ll.getChildAt(1).performClick();
        PhotoBrowseActivity browser = open(PhotoBrowseActivity.class, shadowOf(images).getNextStartedActivity());
        ViewPager vp = browser.findViewById(R.id.vp);
        assertEquals(2, vp.getAdapter().getCount());
        assertEquals(1, vp.getCurrentItem());
        layout(vp);
        for (int i = 0; i < vp.getChildCount(); i++) vp.getChildAt(i).performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void unmatchedReadToastsItsFailure() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("imgUrls", "a.png|b.png");
        bundle.putInt("_id", 99);
        bundle.putString("code", "SX_NQZB");
        host(ImgFragment.class, bundle);
        Backend.await(() -> "记入阅读数失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
