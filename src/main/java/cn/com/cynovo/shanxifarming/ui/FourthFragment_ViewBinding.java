/*
 * Connects a FourthFragment to its layout. The constructor finds the required header, tab, pager
 * and spacer views and stores them in the fragment, then routes clicks on both question views to
 * onViewClicked through debouncing listeners. unbind nulls those fields and detaches the
 * listeners, and it throws if called a second time.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.cynovo.shanxifarming.R;

import com.google.android.material.tabs.TabLayout;

public class FourthFragment_ViewBinding implements Unbinder {

    /**
     * Null once unbind has run; unbind checks it to refuse a repeated release.
     */
    public FourthFragment target;

    /**
     * The question views have click handlers but no fields in the fragment. They are kept here
     * only so unbind() can detach the listeners.
     */
    public View vQuestionView;

    public View tvQuestionView;

    @UiThread
    public FourthFragment_ViewBinding(final FourthFragment target, View source) {
        this.target = target;

        // A missing id in source, or a view of the wrong type for the AsType lookups, throws right
        // here.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tlWater = Utils.findRequiredViewAsType(source, R.id.tl_water, "field 'tlWater'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);

        // The spacer is only resized, so it is kept as a plain View with no cast.
        target.vCutout = Utils.findRequiredView(source, R.id.v_cutout, "field 'vCutout'");

        View view;
        view = Utils.findRequiredView(source, R.id.v_question, "method 'onViewClicked'");
        vQuestionView = view;
        // Both question views share onViewClicked, which branches on the clicked view's id; each
        // listener debounces repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_question, "method 'onViewClicked'");
        tvQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FourthFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing this.target before the rest makes a second unbind throw at the null check.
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
