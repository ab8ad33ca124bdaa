/*
 * Wires WarnFragment to its layout: seven required views go into its fields, and the back view
 * gets a debouncing click listener that calls the no-argument onViewClicked. The back view is held
 * in viewBack so unbind can remove its listener after clearing the fields. A second unbind call
 * throws IllegalStateException.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.cynovo.shanxifarming.R;

public class WarnFragment_ViewBinding implements Unbinder {
  public WarnFragment target;

  public View viewBack;

  @UiThread
  public WarnFragment_ViewBinding(final WarnFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivWarnIcon = Utils.findRequiredViewAsType(source, R.id.iv_warn_icon, "field 'ivWarnIcon'", ImageView.class);
    target.tvWarnTitle = Utils.findRequiredViewAsType(source, R.id.tv_warn_title, "field 'tvWarnTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWarnDesc = Utils.findRequiredViewAsType(source, R.id.tv_warn_desc, "field 'tvWarnDesc'", TextView.class);
    target.tvWarnDefence = Utils.findRequiredViewAsType(source, R.id.tv_warn_defence, "field 'tvWarnDefence'", TextView.class);
    // iv_back has no field on the fragment; it is found only so the click handler can be attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on because onViewClicked takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBg = null;
    target.ivWarnIcon = null;
    target.tvWarnTitle = null;
    target.tvTime = null;
    target.tvWarnDesc = null;
    target.tvWarnDefence = null;

    // Removing the listener drops its reference to the fragment, which it holds through the final
    // target parameter.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
