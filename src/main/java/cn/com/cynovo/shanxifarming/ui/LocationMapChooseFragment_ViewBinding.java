/*
 * Binds LocationMapChooseFragment's views and click handlers in the usual ButterKnife way. The
 * constructor looks up each required view in the source hierarchy, assigns it to the fragment's
 * field and routes the back and confirm buttons to onViewClicked. unbind reverses this, clearing
 * the fields and the two listeners so the views are no longer held.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.cynovo.common_base.widget.StrokeTextView;
import cn.com.cynovo.shanxifarming.R;

public class LocationMapChooseFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind call is detected.
     */
    public LocationMapChooseFragment target;

    /**
     * The two clickable views are kept only so unbind can detach their listeners.
     */
    public View btnConfirmView;
    public View ivBackView;

    @UiThread
    public LocationMapChooseFragment_ViewBinding(final LocationMapChooseFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the layout or the view has another type; the
        // string names the field in that error.
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_loc, "field 'tvLoc'", StrokeTextView.class);
        target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
        target.vCutout = Utils.findRequiredView(source, R.id.v_cutout, "field 'vCutout'");
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView = view;
        // The debouncing listener ignores a click that arrives right after another, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationMapChooseFragment target = this.target;
        // Clearing target first makes a repeated unbind throw at once instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl = null;
        target.tvTitle = null;
        target.tvLoc = null;
        target.clTitle = null;
        target.vCutout = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
