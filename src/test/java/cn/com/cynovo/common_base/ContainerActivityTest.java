/*
 * Drives ContainerActivity under Robolectric. The activity is started with a fragment class name
 * and a bundle in its intent and shows that fragment. It switches between fragments cached by tag.
 * Back goes first to the fragment under a pushed tag, then to the current fragment, and the
 * activity finishes when neither keeps it.
 */
package cn.com.cynovo.common_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.shanxifarming.Backend;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.ui.AppDescFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest {

    /** A page that keeps Back for itself, as RemindSettingFragment does. */
    public static class BackKeepingFragment extends BaseFragment {
        /**
         * Counts how often Back reached this page.
         */
        public int backPresses;

        @Override
        public int getLayoutId() {
            return R.layout.fragment_lazy;
        }

        @Override
        public void initData(Bundle savedInstanceState) {
        }

        @Override
        public boolean interceptsBackPress() {
            // Returning true claims the press, so the activity must not finish.
            backPresses++;
            return true;
        }
    }

    @Before
    public void enableClicks() throws Exception {
        // A click is ignored while ButterKnife's shared debounce flag is off, so the flag is
        // turned back on before each test.
        Backend.enableClicks();
    }

    /**
     * The fragment is named by its class name under "fragment", with its arguments under "bundle".
     * setup runs create, start and resume, so views exist when this returns.
     */
    private ContainerActivity start(Class<?> fragment, Bundle bundle) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ContainerActivity.class)
                .putExtra("fragment", fragment.getName())
                .putExtra("bundle", bundle);
        ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void hostsAppDescriptionAndItsBackCloses() {
        ContainerActivity activity = start(AppDescFragment.class, null);
        TextView title = activity.findViewById(R.id.tv_title);
        // The title and the non-empty description come from AppDescFragment's page inside the
        // container.
        assertEquals("功能介绍", title.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_desc)).getText().length() > 0);

        // The title bar's back icon finishes the activity when the shown fragment does not keep
        // Back.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchesByTagAndRoutesBackToTheLastPushedTag() {
        ContainerActivity activity = start(AppDescFragment.class, null);
        BaseFragment first = activity.currentFragment;
        BackKeepingFragment second = new BackKeepingFragment();
        activity.switchFragment("second", second);
        // Fragment transactions run later, so pending ones are executed before hidden state is
        // checked.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(first.isHidden());

        // A known tag shows the cached fragment again and ignores the new one.
        activity.switchFragment(AppDescFragment.class.getCanonicalName(), new BackKeepingFragment());
        activity.getSupportFragmentManager().executePendingTransactions();
        // The tag used is AppDescFragment's canonical class name, the tag under which the first
        // fragment was added, so the cached instance comes back and the new one is never added.
        assertSame(first, activity.currentFragment);
        assertTrue(second.isHidden());
        assertFalse(first.isHidden());

        // The pushed tag sees Back before the current fragment; once popped, the current one does.
        activity.pushTag("second");
        activity.onBackPressed();
        assertEquals(1, second.backPresses);
        assertFalse(activity.isFinishing());
        activity.popTag();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
