/*
 * Connects an ImgFragment to its layout by storing the title, header and image container views in
 * the fragment and sending back clicks to onViewClicked. unbind clears the fields and the
 * listener, and it throws if run twice.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.cynovo.shanxifarming.R;

public class ImgFragment_ViewBinding implements Unbinder {
  public ImgFragment target;

  /**
   * Kept only so unbind can detach its listener; the back view has no field in the fragment.
   */
  public View backView;

  @UiThread
  public ImgFragment_ViewBinding(final ImgFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment's handler takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.tvTitle = null;
    target.clTitle = null;
    target.ll = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
