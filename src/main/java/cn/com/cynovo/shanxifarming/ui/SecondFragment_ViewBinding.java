/*
 * Binds SecondFragment's six view fields to their layout views by id in ButterKnife's form;
 * nothing here sets click listeners, so unbind only clears the fields.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import cn.com.cynovo.shanxifarming.R;

import ezy.ui.layout.LoadingLayout;

public class SecondFragment_ViewBinding implements Unbinder {
  public SecondFragment target;

  /**
   * Each lookup throws if its id is absent or the view has the wrong type, so a layout missing one
   * of these views fails at bind time.
   */
  @UiThread
  public SecondFragment_ViewBinding(SecondFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.vCutout = Utils.findRequiredView(source, R.id.v_cutout, "field 'vCutout'");
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'loadingLayout'", LoadingLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondFragment target = this.target;
    // Setting target to null first makes a second unbind throw instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.ivBack = null;
    target.vCutout = null;
    target.loadingLayout = null;
    target.srlRefresh = null;
  }
}
