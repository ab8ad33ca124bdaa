/*
 * Binds the three views InteractSecondFragment uses from its root view, and clears them on unbind.
 * The constructor looks up each required id and casts it to the field's type. unbind works once:
 * it drops the target reference and nulls the fields, so the fragment's views are released.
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

public class InteractSecondFragment_ViewBinding implements Unbinder {
  public InteractSecondFragment target;

  @UiThread
  public InteractSecondFragment_ViewBinding(InteractSecondFragment target, View source) {
    this.target = target;

    // Butterknife's findRequiredViewAsType fails if the id is absent or of another type, and the
    // quoted field name appears in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractSecondFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srlRefresh = null;
    target.loadingLayout = null;
  }
}
