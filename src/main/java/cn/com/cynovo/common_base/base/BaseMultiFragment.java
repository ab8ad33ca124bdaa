/*
 * Switches child fragments inside a container of this fragment, in the same way as
 * BaseFragmentActivity. Each tag's fragment is added once through the child fragment manager and
 * kept in fragmentMap. Later it is shown while the current one is hidden.
 */
package cn.com.cynovo.common_base.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseMultiFragment extends BaseFragment {
    public Map<String, BaseFragment> fragmentMap;
    public BaseFragment currentFragment;

    public BaseMultiFragment() {
        fragmentMap = new HashMap<>();
    }

    public void switchChildFragment(String tag, @NonNull BaseFragment newFragment, int containerId) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        BaseFragment fragment = fragmentMap.get(tag);
        if (fragment != null) {
            // For a known tag newFragment is ignored; currentFragment is non-null because it is
            // set each time a tag is stored.
            ft.hide(currentFragment).show(fragment).commit();
            currentFragment = fragment;
        } else {
            if (currentFragment == null) {
                ft.add(containerId, newFragment, tag).commit();
            } else {
                ft.hide(currentFragment).add(containerId, newFragment, tag).commit();
            }
            currentFragment = newFragment;
            fragmentMap.put(tag, currentFragment);
        }
    }

    public BaseFragment getChildFragment(String tag) {
        return fragmentMap.get(tag);
    }
}
