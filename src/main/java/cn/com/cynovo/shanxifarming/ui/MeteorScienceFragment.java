/*
 * Shows a web page in the base web fragment's view under a fixed title, taking the address from
 * the "url" argument, and does not intercept back presses.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.cynovo.shanxifarming.R;

public class MeteorScienceFragment extends BaseWebFragment {

    public static final String ARG_URL = "url";

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText("气象科普");

        // The refresh indicator is switched on before the page load is requested.
        srlRefresh.setRefreshing(true);

        Bundle bundle = getArguments() != null ? getArguments() : null;
        if (bundle != null) {
            String url = bundle.getString(ARG_URL);
            wvMain.loadUrl(url);
        }
    }

    @Override
    public boolean interceptsBackPress() {
        return false;
    }
}
