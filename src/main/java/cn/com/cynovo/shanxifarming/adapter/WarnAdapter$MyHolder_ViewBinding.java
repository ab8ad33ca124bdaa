/*
 * Links WarnAdapter.MyHolder's ivIcon to the iv_icon view of a row and clears that link on unbind.
 */
package cn.com.cynovo.shanxifarming.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import cn.com.cynovo.shanxifarming.R;

public class WarnAdapter$MyHolder_ViewBinding implements Unbinder {
  public WarnAdapter.MyHolder target;

  @UiThread
  public WarnAdapter$MyHolder_ViewBinding(WarnAdapter.MyHolder target, View source) {
    this.target = target;

    // Throws if source has no iv_icon or it is not an ImageView; the quoted text names the field
    // in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarnAdapter.MyHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
  }
}
