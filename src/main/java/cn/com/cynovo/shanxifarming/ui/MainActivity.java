/*
 * Hosts the app's five bottom tabs, each backed by a fragment looked up by tag and created on
 * first use. Startup marks the first run as done and records the status bar height in MyApp. It
 * then applies transparent status bar and navigation bar styling, stores the user id in
 * preferences and shows the main tab. A tab click restyles every tab icon and label, then switches
 * fragments through the base activity's getFragment and switchFragment. Back presses need a second
 * press within two seconds, timed by a stored timestamp.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ScreenUtil;
import app.util.PrefUtils;
import app.util.WindowUtil;
import app.util.UserUtil;
import app.util.ToastUtil;

import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.common_base.base.BaseFragmentActivity;
import cn.com.cynovo.shanxifarming.MyApp;
import cn.com.cynovo.shanxifarming.R;

import java.util.Date;

/**
 * @Description 主界面
 */
public class MainActivity extends BaseFragmentActivity {


    @BindView(R.id.tv_tab_main)
    public TextView tvTabMain;
    @BindView(R.id.tv_tab_second)
    public TextView tvTabSecond;
    @BindView(R.id.tv_tab_third)
    public TextView tvTabThird;
    @BindView(R.id.tv_tab_fourth)
    public TextView tvTabFourth;
    @BindView(R.id.tv_tab_five)
    public TextView tvTabFive;
    @BindView(R.id.v_tab_main)
    public View vTabMain;
    @BindView(R.id.v_tab_second)
    public View vTabSecond;
    @BindView(R.id.v_tab_third)
    public View vTabThird;
    @BindView(R.id.v_tab_fourth)
    public View vTabFourth;
    @BindView(R.id.v_tab_five)
    public View vTabFive;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Clearing "isFirstTime" here affects LocationMapChooseFragment, which sizes its cutout
        // spacer only while this flag is still true.
        PrefUtils.put(this, "isFirstTime", false);
        // Kept in a static field on MyApp so other screens can read it without measuring again.
        MyApp.statusBarHeight = ScreenUtil.getStatusBarHeight();
        WindowUtil.setTransparentStatusBar(this);
        WindowUtil.setupNavigationBar(this);
        saveUserId();
        // The first fragment is shown without calling updateTabs, so the tab styling at startup is
        // whatever the layout defines.
        switchFragment("main", new MainFragment());
    }

    @OnClick({R.id.ll_tab_main, R.id.ll_tab_second, R.id.ll_tab_third,
            R.id.ll_tab_fourth, R.id.ll_tab_five})
    public void onViewClicked(View view) {
        // Every case follows the same steps: highlight the tab, then reuse the fragment stored
        // under its tag or create a new one when getFragment yields null, then switch to it. The
        // fifth tab uses the tag "five" but creates a SettingFragment.
        switch (view.getId()) {
            case R.id.ll_tab_main:
                updateTabs(view.getId());
                BaseFragment mainFragment = getFragment("main");
                mainFragment = mainFragment != null ? mainFragment : new MainFragment();
                switchFragment("main", mainFragment);
                break;
            case R.id.ll_tab_second:
                updateTabs(view.getId());
                BaseFragment secondFragment = getFragment("second");
                secondFragment = secondFragment != null ? secondFragment : new SecondFragment();
                switchFragment("second", secondFragment);
                break;
            case R.id.ll_tab_third:
                updateTabs(view.getId());
                BaseFragment thirdFragment = getFragment("third");
                thirdFragment = thirdFragment != null ? thirdFragment : new ThirdFragment();
                switchFragment("third", thirdFragment);
                break;
            case R.id.ll_tab_fourth:
                updateTabs(view.getId());
                BaseFragment fourthFragment = getFragment("fourth");
                fourthFragment = fourthFragment != null ? fourthFragment : new FourthFragment();
                switchFragment("fourth", fourthFragment);
                break;
            case R.id.ll_tab_five:
                updateTabs(view.getId());
                BaseFragment settingFragment = getFragment("five");
                settingFragment = settingFragment != null ? settingFragment : new SettingFragment();
                switchFragment("five", settingFragment);
                break;
        }
    }

    /**
     * 更新tab
     */
    private void updateTabs(int id) {
        // All five tabs are first reset to their normal background and text color. The switch then
        // applies the pressed style to the tab matching id only, so an id outside the five leaves
        // every tab normal.
        vTabMain.setBackgroundResource(R.drawable.tab_main_first_normal);
        vTabSecond.setBackgroundResource(R.drawable.tab_main_second_normal);
        vTabThird.setBackgroundResource(R.drawable.tab_main_third_normal);
        vTabFourth.setBackgroundResource(R.drawable.tab_main_fourth_normal);
        vTabFive.setBackgroundResource(R.drawable.tab_main_five_normal);

        int textNormal = getResources().getColor(R.color.black_323232);
        tvTabMain.setTextColor(textNormal);
        tvTabSecond.setTextColor(textNormal);
        tvTabFourth.setTextColor(textNormal);
        tvTabThird.setTextColor(textNormal);
        tvTabFive.setTextColor(textNormal);

        int textPress = getResources().getColor(R.color.tab_text);
        switch (id) {
            case R.id.ll_tab_main:
                vTabMain.setBackgroundResource(R.drawable.tab_main_first_press);
                tvTabMain.setTextColor(textPress);
                break;
            case R.id.ll_tab_second:
                vTabSecond.setBackgroundResource(R.drawable.tab_main_second_press);
                tvTabSecond.setTextColor(textPress);
                break;
            case R.id.ll_tab_third:
                vTabThird.setBackgroundResource(R.drawable.tab_main_third_press);
                tvTabThird.setTextColor(textPress);
                break;
            case R.id.ll_tab_fourth:
                vTabFourth.setBackgroundResource(R.drawable.tab_main_fourth_press);
                tvTabFourth.setTextColor(textPress);
                break;
            case R.id.ll_tab_five:
                vTabFive.setBackgroundResource(R.drawable.tab_main_five_press);
                tvTabFive.setTextColor(textPress);
                break;
        }
    }

    /**
     * 确认是否退出
     *
     * @return
     */
    private boolean confirmExit() {
        // The last back press time is kept in preferences under "exit_app". A press more than 2000
        // ms after it shows a hint, stores the new time and returns false, while a press within
        // 2000 ms returns true. For example, with 10000 stored, a press at 11500 differs by 1500
        // and exits, while one at 12500 differs by 2500 and stores 12500.
        long exitTime = PrefUtils.getLong(this, "exit_app");
        long current = new Date().getTime();
        if (current - exitTime > 2000) {
            ToastUtil.show("再按一次退出程序");
            PrefUtils.put(this, "exit_app", current);
            return false;
        } else return true;
    }

    @Override
    public void onBackPressed() {
        if (confirmExit()) {
            // Only a confirmed press reaches the base class's back handling; the first press is
            // consumed after showing the hint.
            super.onBackPressed();
        }
    }

    /**
     * 保存用户ID
     */
    private void saveUserId() {
        // The id from UserUtil is copied into preferences under "userId" on every start, replacing
        // any earlier value.
        String userId = UserUtil.getUserId(this);
        PrefUtils.putString(this, "userId", userId);
    }
}
