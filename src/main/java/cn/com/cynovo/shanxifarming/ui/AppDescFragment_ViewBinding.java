/*
 * Wires AppDescFragment to its inflated layout: the constructor looks up the title and description
 * TextViews and the back icon inside source. It stores the two TextViews in the fragment's fields
 * and attaches a debounced click listener on the back icon that calls onViewClicked. unbind
 * reverses this once, and a second call throws IllegalStateException.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.cynovo.shanxifarming.R;

public class AppDescFragment_ViewBinding implements Unbinder {
  public AppDescFragment target;

  public View viewIvBack;

  @UiThread
  public AppDescFragment_ViewBinding(final AppDescFragment target, View source) {
    this.target = target;

    View view;
    // Fails at once if the id is missing or the view is not a TextView, and the quoted text names
    // the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The back icon is kept so unbind can detach its listener later.
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppDescFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields makes any repeated unbind stop at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
