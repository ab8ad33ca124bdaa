/*
 * Full-screen host that, on init, shows a LocationChooseFragment under the tag "main" as its only
 * content.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.os.Bundle;

import app.util.WindowUtil;

import cn.com.cynovo.common_base.base.BaseFragmentActivity;
import cn.com.cynovo.shanxifarming.R;

public class LocationChooseActivity extends BaseFragmentActivity {


    @Override
    public void initData(Bundle savedInstanceState) {
        WindowUtil.setFullScreen(this);
        switchFragment("main", new LocationChooseFragment());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_choose;
    }


}
