/*
 * Shows a tabbed pager of interaction pages under a title bar with no back button, and opens
 * QuestionCommitActivity when either question view is tapped.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.shanxifarming.MyApp;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.adapter.InteractPagerAdapter;

import com.google.android.material.tabs.TabLayout;

public class FourthFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tl_water)
    public TabLayout tlWater;
    @BindView(R.id.vp)
    public ViewPager vp;
    @BindView(R.id.v_cutout)
    public View vCutout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fourth;
    }

    @Override
    public boolean interceptsBackPress() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sizes the top spacer to the status bar height stored on MyApp.
        vCutout.getLayoutParams().height = MyApp.statusBarHeight;

        ivBack.setVisibility(View.GONE);
        tvTitle.setText("互动交流");

        // Pages use the child fragment manager, so they live and are restored with this fragment.
        // An offscreen limit of 3 keeps up to three pages on each side of the current one alive.
        // Passing false for autoRefresh makes the tabs read titles from the adapter only at setup,
        // not on later adapter changes.
        InteractPagerAdapter pagerAdapter = new InteractPagerAdapter(getChildFragmentManager());
        vp.setAdapter(pagerAdapter);
        vp.setOffscreenPageLimit(3);
        tlWater.setupWithViewPager(vp, false);
    }

    @OnClick({R.id.tv_question, R.id.v_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_question:
            case R.id.v_question:
                startActivity(new Intent(context, QuestionCommitActivity.class));
                break;
        }
    }
}
