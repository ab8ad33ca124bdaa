/*
 * Supplies the four fragments of the interaction tabs to a ViewPager. Tab titles come from the
 * titles array, whose length also sets the page count.
 */
package cn.com.cynovo.shanxifarming.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.com.cynovo.shanxifarming.ui.interaction.InteractFirstFragment;
import cn.com.cynovo.shanxifarming.ui.interaction.InteractFourthFragment;
import cn.com.cynovo.shanxifarming.ui.interaction.InteractSecondFragment;
import cn.com.cynovo.shanxifarming.ui.interaction.InteractThirdFragment;

public class InteractPagerAdapter extends FragmentPagerAdapter {

    public final String[] titles = new String[]{"生产科普", "气象科普", "平台互动", "我的提问"};

    public InteractPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment for the position is already in the
     * FragmentManager, so each tab's fragment is normally created once and then reused. The null
     * default is not reached while getCount is 4.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new InteractFirstFragment();

            case 1:
                return new InteractSecondFragment();

            case 2:
                return new InteractThirdFragment();

            case 3:
                return new InteractFourthFragment();

            default:
                return null;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Passes straight to FragmentPagerAdapter, which looks up an existing fragment by tag
        // before calling getItem.
        return super.instantiateItem(container, position);
    }
}
