/*
 * Tests the farm information tab under Robolectric, with a backend started fresh for each test so
 * a test can stop it to make requests fail. Each test hosts ThirdFragment or NewsFragment in a
 * ContainerActivity and waits with Backend.await while answers arrive. It then lays out the
 * RecyclerView and reads the text of its rows. The tests cover the news list, its retry after a
 * failed load, which URL the article page chooses, and the price list.
 */
package cn.com.cynovo.shanxifarming.ui;

import static cn.com.cynovo.shanxifarming.ui.FarmProductsTest.host;
import static cn.com.cynovo.shanxifarming.ui.FarmProductsTest.layout;
import static cn.com.cynovo.shanxifarming.ui.FarmProductsTest.open;
import static cn.com.cynovo.shanxifarming.ui.FarmProductsTest.shown;
import static cn.com.cynovo.shanxifarming.ui.FarmProductsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;

import cn.com.cynovo.common_base.ContainerActivity;
import cn.com.cynovo.shanxifarming.Backend;
import cn.com.cynovo.shanxifarming.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Tab 3: farm news (and the article page) and market prices. */
@RunWith(RobolectricTestRunner.class)
public class FarmInfoTest {

    @Before
    public void setUp() throws Exception {
        // Clicks are turned back on before anything is clicked.
        Backend.enableClicks();
        Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    private static String loaded(ContainerActivity activity) {
        // The last URL loaded into NewsFragment's web view, or null until the page loads one.
        return shadowOf(((NewsFragment) activity.currentFragment).wvMain).getLastLoadedUrl();
    }

    @Test
    public void newsListsActiveHeadlinesAndARowOpensItsPage() throws Exception {
        ContainerActivity tab = host(ThirdFragment.class, null);
        ThirdFragment f = (ThirdFragment) tab.currentFragment;
        assertEquals("农业新闻", f.tlWater.getTabAt(0).getText().toString());
        // Waiting on the list size lets the news request answer before rows are checked; three
        // headlines are expected.
        Backend.await(() -> f.pagerAdapter.newsList.size() > 0);
        assertEquals(3, f.pagerAdapter.newsList.size());
        RecyclerView rv = f.pagerAdapter.newsPage.findViewById(R.id.rv);
        // Rows exist only after layout, so findViewHolderForAdapterPosition needs this step first.
        layout(rv);
        assertEquals("全省春播进度过半，墒情总体适宜", text(rv, 0, R.id.tv_title));
        // The time cell shows the first 16 characters of the formatted release time, followed by
        // 发布.
        assertEquals(DateUtils.formatTime(f.pagerAdapter.newsList.get(0).getReleaseTime()).substring(0, 16) + "发布",
                text(rv, 0, R.id.tv_time));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking a row starts a new ContainerActivity, which is built here from the started
        // intent.
        ContainerActivity page = open(ContainerActivity.class, shadowOf(tab).getNextStartedActivity());
        Backend.await(() -> loaded(page) != null);
        assertTrue(loaded(page).endsWith("/pages/news1"));
    }

    @Test
    public void newsErrorShowsRetryThatLoadsAgain() throws Exception {
        // Stopping the backend before hosting makes the first news request fail, after which the
        // loading layout shows a TextView.
        Backend.stop();
        ThirdFragment f = (ThirdFragment) host(ThirdFragment.class, null).currentFragment;
        Backend.await(() -> shown(f.loadingLayout) instanceof TextView);
        Backend.start();
        // Clicking that view after the restart loads again, and the pager vp replaces it once
        // three items arrive.
        shown(f.loadingLayout).performClick();
        Backend.await(() -> f.pagerAdapter.newsList.size() == 3);
        assertEquals(f.vp, shown(f.loadingLayout));
    }

    @Test
    public void articleFallsBackToItsRedirectLinkOrToasts() throws Exception {
        Bundle bundle = new Bundle();
        // With cate_id 2 and id 6, the article page loads its redirect link, a URL ending in
        // /pages/news5.
        bundle.putInt("cate_id", 2);
        bundle.putInt("id", 6);
        ContainerActivity redirect = host(NewsFragment.class, bundle);
        Backend.await(() -> loaded(redirect) != null);
        assertTrue(loaded(redirect).endsWith("/pages/news5"));

        // With cate_id 1 and id 4 there is nothing to load, and a toast says so.
        bundle.putInt("cate_id", 1);
        bundle.putInt("id", 4);
        host(NewsFragment.class, bundle);
        Backend.await(() -> "暂无新闻内容".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pricesOfTheLastTenDaysUnderTheHeader() throws Exception {
        ThirdFragment f = (ThirdFragment) host(ThirdFragment.class, null).currentFragment;
        // Moving the pager to its second page loads prices; both the items and the page view must
        // exist before checking.
        f.vp.setCurrentItem(1);
        Backend.await(() -> f.pagerAdapter.priceItems.size() > 0 && f.pagerAdapter.marketPricePage != null);
        assertEquals(8, f.pagerAdapter.priceItems.size());
        assertEquals("价格(元/kg)", ((TextView) f.pagerAdapter.marketPricePage.findViewById(R.id.tv_2)).getText().toString());
        RecyclerView rv = f.pagerAdapter.marketPricePage.findViewById(R.id.rv);
        layout(rv);
        assertEquals("小麦", text(rv, 0, R.id.tv_1));
        assertEquals("2.72", text(rv, 0, R.id.tv_2));
        assertEquals("西安朱雀市场", text(rv, 0, R.id.tv_3));
        // The date column shows characters 5 to 9 of HAPPENTIME, for example 04-30 from a value
        // beginning 2021-04-30.
        assertEquals(f.pagerAdapter.priceItems.get(0).getHAPPENTIME().substring(5, 10), text(rv, 0, R.id.tv_4));
        int tint = f.getResources().getColor(R.color.bg_product_price_item);
        // The second row's background is a ColorDrawable in the bg_product_price_item colour.
        assertEquals(tint, ((ColorDrawable) rv.findViewHolderForAdapterPosition(1).itemView.getBackground()).getColor());
    }
}
