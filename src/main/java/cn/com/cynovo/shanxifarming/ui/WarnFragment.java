/*
 * Shows one warning signal, passed in the arguments Bundle as a Parcelable Warn under WARN_KEY.
 * initData fills the icon, title, issue time, content and defence guide from that object and picks
 * the background from its level. The back icon finishes the hosting activity.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.lib.base.util.WarnIconUtils;
import app.data.WeatherUtils;

import cn.com.cynovo.common_base.base.BaseFragment;
import cn.com.cynovo.shanxifarming.R;
import cn.com.cynovo.shanxifarming.entity.Warn;

public class WarnFragment extends BaseFragment {
    /**
     * Key under which callers put the Warn parcelable in the arguments.
     */
    public static final String WARN_KEY = "warn";

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.iv_warn_icon)
    public ImageView ivWarnIcon;
    @BindView(R.id.tv_warn_title)
    public TextView tvWarnTitle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_warn_desc)
    public TextView tvWarnDesc;
    @BindView(R.id.tv_warn_defence)
    public TextView tvWarnDefence;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_warn;
    }

    @Override
    public boolean interceptsBackPress() {
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("预警信号");
        Bundle bundle = getArguments() != null ? getArguments() : null;
        if(bundle != null) {
            Warn warn = bundle.getParcelable(WARN_KEY);
            // Without arguments or a Warn, every view except the title keeps what the layout gave
            // it.
            if (warn == null) return;
            ivWarnIcon.setImageBitmap(WarnIconUtils.getWarnIcon(context, warn.getSIGNAL()));
            // Type, level and a fixed suffix are joined with no separator.
            tvWarnTitle.setText(warn.getSIGNALTYPE() + warn.getSIGNALLEVEL() + "预警");
            tvTime.setText(warn.getISSUETIME2() + "发布");
            tvWarnDesc.setText(warn.getISSUECONTENT());
            // TextUtils.isEmpty covers both null and "", and either case shows a fixed placeholder
            // instead of a blank field.
            if (TextUtils.isEmpty(warn.getDEFENSEGUIDE())) {
                tvWarnDefence.setText("无");
            } else {
                tvWarnDefence.setText(warn.getDEFENSEGUIDE());
            }
            // The background resource is chosen from the same level value used in the title.
            ivBg.setBackgroundResource(WeatherUtils.getWarnBgRes(warn.getSIGNALLEVEL()));
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Closes the whole hosting activity, not only this fragment.
        activity.finish();
    }
}
