/*
 * Finds ThirdFragment's six views by id in source and assigns them to its fields; unbind sets
 * those fields back to null. No click listeners are attached, so unbind has only fields to clear.
 * A second unbind call throws IllegalStateException because target is already null.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.cynovo.shanxifarming.R;

import com.google.android.material.tabs.TabLayout;

import ezy.ui.layout.LoadingLayout;

public class ThirdFragment_ViewBinding implements Unbinder {
  public ThirdFragment target;

  @UiThread
  public ThirdFragment_ViewBinding(ThirdFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlWater = Utils.findRequiredViewAsType(source, R.id.tl_water, "field 'tlWater'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // vCutout stays a plain View, since initData only changes its layout height.
    target.vCutout = Utils.findRequiredView(source, R.id.v_cutout, "field 'vCutout'");
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tlWater = null;
    target.vp = null;
    target.vCutout = null;
    target.loadingLayout = null;
  }
}
