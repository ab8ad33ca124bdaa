/*
 * Hosts BaseFragments in R.id.fl_container, keeping each one alive once added and switching
 * between them by tag with hide and show. Fragments push and pop tags through FragmentCallback.
 * The top tag decides which fragment is asked about the back key, falling back to the current
 * fragment when the stack is empty.
 */
package cn.com.cynovo.common_base.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.cynovo.common_base.R;
import cn.com.cynovo.common_base.contract.FragmentCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseFragmentActivity extends BaseActivity implements FragmentCallback {
    public FragmentManager fragmentManager;
    /**
     * Every tag added by switchFragment stays here, so each fragment is created once.
     */
    public Map<String, BaseFragment> fragmentMap;
    public BaseFragment currentFragment;
    public final List<String> tagStack = new ArrayList<>();

    public BaseFragmentActivity() {
        fragmentManager = getSupportFragmentManager();
        fragmentMap = new HashMap<>();
    }

    public void switchFragment(String tag, @NonNull BaseFragment newFragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        BaseFragment fragment = fragmentMap.get(tag);
        if (fragment != null) {
            // currentFragment is set whenever the map gains an entry, so it is never null here;
            // newFragment is ignored for a known tag.
            ft.hide(currentFragment).show(fragment).commit();
            currentFragment = fragment;
        } else {
            if (currentFragment == null) {
                ft.add(R.id.fl_container, newFragment, tag).commit();
            } else {
                ft.hide(currentFragment).add(R.id.fl_container, newFragment, tag).commit();
            }
            currentFragment = newFragment;
            fragmentMap.put(tag, currentFragment);
        }
    }

    public BaseFragment getFragment(String tag) {
        return fragmentMap.get(tag);
    }

    @Override
    public void pushTag(String tag) {
        tagStack.add(tag);
    }

    @Override
    public void popTag() {
        if (!tagStack.isEmpty()) {
            tagStack.remove(tagStack.size() - 1);
        }
    }

    @Override
    public void onBackPressed() {
        // With no tags pushed and no current fragment, the back key does nothing.
        if (tagStack.isEmpty()) {
            if (currentFragment != null && !currentFragment.interceptsBackPress()) {
                super.onBackPressed();
            }
        } else {
            String lastTag = tagStack.get(tagStack.size() - 1);
            // Looked up in the fragment manager, not fragmentMap, and an unknown tag lets the
            // activity handle the key. The stack is not popped here; only popTag removes tags.
            BaseFragment lastFragment = (BaseFragment) fragmentManager.findFragmentByTag(lastTag);
            if (lastFragment == null || (lastFragment != null && !lastFragment.interceptsBackPress())) {
                super.onBackPressed();
            }
        }
    }

}
