/*
 * Links InteractThirdFragment's three view fields to the views with matching ids in the given
 * root. Utils.findRequiredViewAsType fails if a view is missing or has the wrong type. unbind
 * clears those fields and the stored target.
 */
package cn.com.cynovo.shanxifarming.ui.interaction;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.cynovo.shanxifarming.R;

import ezy.ui.layout.LoadingLayout;

public class InteractThirdFragment_ViewBinding implements Unbinder {
  private InteractThirdFragment target;

  @UiThread
  public InteractThirdFragment_ViewBinding(InteractThirdFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractThirdFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so later calls hit the check above.
    this.target = null;

    target.rv = null;
    target.srlRefresh = null;
    target.loadingLayout = null;
  }
}
