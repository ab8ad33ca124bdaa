/*
 * Shows a fixed feature-description screen: it fills the title and body with constant text, and
 * the back icon closes the hosting activity.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.shanxifarming.R;

public class AppDescFragment extends BaseFragment {

    public static final String imgUrlsKey = "imgUrls";

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_desc)
    public TextView tvDesc;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_desc;
    }

    @Override
    public boolean interceptsBackPress() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on AppDescFragment_ViewBinding having already set tvTitle and tvDesc; if it has
        // not, these fields are null and setText throws NullPointerException.
        tvTitle.setText("功能介绍");
        tvDesc.setText("\"智慧农业气象APP\"是示例单位为解决气象服务\"最后一公里\"问题设计研发的一款手机应用，" +
                "该APP主要针对陕西广大的各类农业生产用户，为农业生产提供精细化气象服务，基于手机APP可以使用普通的定位和照相等功能方便信息的个性化定制、" +
                "分类推送和互动交流，提供针对性更强、精细化程度更高的农业气象服务。");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Finishes the whole hosting activity, not just this fragment.
        activity.finish();
    }
}
