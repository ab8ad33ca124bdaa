package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import b.c.c_2;
import b.c.g_2;

import butterknife.Unbinder;

import cn.com.cynovo.shanxifarming.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds FourthFragment's view fields and sends clicks on tv_question and v_question to
 * onViewClicked.
 */
public class FourthFragment_ViewBinding implements Unbinder {

    public FourthFragment target;

    /**
     * The question views have click handlers but no fields in the fragment. They are kept here
     * only so a() can detach the listeners.
     */
    public View vQuestionView;

    public View tvQuestionView;

    @UiThread
    public FourthFragment_ViewBinding(final FourthFragment target, View source) {
        this.target = target;

        target.ivBack = g_2.c(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = g_2.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tlWater = g_2.c(source, R.id.tl_water, "field 'tlWater'", TabLayout.class);
        target.vp = g_2.c(source, R.id.vp, "field 'vp'", ViewPager.class);

        // vCutout is bound without a class argument, so it stays a plain View in the fragment.
        target.vCutout = g_2.a(source, R.id.v_cutout, "field 'vCutout'");

        View view;
        view = g_2.a(source, R.id.v_question, "method 'onViewClicked'");
        vQuestionView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });

        view = g_2.a(source, R.id.tv_question, "method 'onViewClicked'");
        tvQuestionView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void a() {
        FourthFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tlWater = null;
        target.vp = null;
        target.vCutout = null;

        vQuestionView.setOnClickListener(null);
        vQuestionView = null;

        tvQuestionView.setOnClickListener(null);
        tvQuestionView = null;
    }
}
