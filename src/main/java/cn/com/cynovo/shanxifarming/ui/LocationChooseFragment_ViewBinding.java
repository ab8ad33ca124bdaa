/*
 * Connects LocationChooseFragment's views inside the given source view. The two address TextViews
 * are assigned to tvAddressStart and tvAddress. Clicks on tv_manual_loc and tv_confirm go through
 * debouncing listeners to the same onViewClicked method, which tells them apart by view id. unbind
 * nulls the fields and detaches both listeners.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import cn.com.cynovo.shanxifarming.R;

public class LocationChooseFragment_ViewBinding implements Unbinder {
    public LocationChooseFragment target;

    /**
     * Kept so unbind can detach the click listeners later.
     */
    public View manualLocView;
    public View confirmView;

    @UiThread
    public LocationChooseFragment_ViewBinding(final LocationChooseFragment target, View source) {
        this.target = target;

        View view;

        // Each lookup is required, so a layout missing one of these ids fails at bind time instead
        // of leaving a null field.
        target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_manual_loc, "method 'onViewClicked'");
        manualLocView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView = view;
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
        LocationChooseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target right after the check makes any second unbind throw.
        this.target = null;

        target.tvAddressStart = null;
        target.tvAddress = null;

        manualLocView.setOnClickListener(null);
        manualLocView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
