/*
 * A host activity that creates a BaseFragment by reflection from the class name in its intent and
 * passes it the intent's bundle as arguments. It then shows the fragment through switchFragment,
 * using the class name as the tag.
 */
package cn.com.cynovo.common_base;

import android.os.Bundle;

import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.common_base.base.BaseFragmentActivity;

/**
 * 承载任意 BaseFragment 的界面：extra "fragment" 为其类名，extra "bundle" 为其参数
 */
public class ContainerActivity extends BaseFragmentActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String fragmentName = getIntent().getStringExtra("fragment");
        BaseFragment fragment;
        try {
            // An unknown class name, or one without an accessible no-argument constructor, is
            // rethrown as an IllegalArgumentException that carries the name.
            fragment = (BaseFragment) Class.forName(fragmentName).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(fragmentName, e);
        }
        fragment.setArguments(getIntent().getBundleExtra("bundle"));
        switchFragment(fragmentName, fragment);
    }
}
