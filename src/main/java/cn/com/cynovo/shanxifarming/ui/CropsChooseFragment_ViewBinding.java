/*
 * Connects a CropsChooseFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's public fields, and routes clicks on the skip, confirm
 * and back views to onViewClicked through debouncing listeners. unbind reverses this by nulling
 * the fragment's view fields and detaching those listeners, and it may run only once per binding.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import cn.com.cynovo.shanxifarming.R;

public class CropsChooseFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    public CropsChooseFragment target;

    /**
     * The clicked views are kept only so unbind() can detach their listeners.
     */
    public View tvSkipView;
    public View btnConfirmView;
    public View ivBackView;

    @UiThread
    public CropsChooseFragment_ViewBinding(final CropsChooseFragment target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is missing from source, and the AsType variants
        // also throw if the view has a different type, so a layout mismatch fails here rather than
        // later in initData.
        target.rvField = Utils.findRequiredViewAsType(source, R.id.rv_field, "field 'rvField'", RecyclerView.class);
        target.rvEconomic = Utils.findRequiredViewAsType(source, R.id.rv_economic, "field 'rvEconomic'", RecyclerView.class);
        target.rvEquipment = Utils.findRequiredViewAsType(source, R.id.rv_equipment, "field 'rvEquipment'", RecyclerView.class);

        View view;
        // The skip view is both a field and a click target, so it is looked up once and then cast
        // to TextView for the field.
        view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
        target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        tvSkipView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the first has been
        // handled, which keeps a quick double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.vCutout = Utils.findRequiredView(source, R.id.v_cutout, "field 'vCutout'");
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
        target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
        target.llThirdPart = Utils.findRequiredViewAsType(source, R.id.ll_third_part, "field 'llThirdPart'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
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
        // The target is captured and this.target is cleared first, so a second call finds null and
        // throws instead of touching the views again.
        CropsChooseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rvField = null;
        target.rvEconomic = null;
        target.rvEquipment = null;
        target.tvSkip = null;
        target.vCutout = null;
        target.tvTitle1 = null;
        target.tvTitle2 = null;
        target.tvTitle3 = null;
        target.llThirdPart = null;

        tvSkipView.setOnClickListener(null);
        tvSkipView = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
