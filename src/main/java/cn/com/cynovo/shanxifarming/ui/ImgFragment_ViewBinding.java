package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import b.c.c_2;
import b.c.g_2;

import butterknife.Unbinder;

import cn.com.cynovo.shanxifarming.R;

/**
 * Binds ImgFragment's title, header and image container, and sends back clicks to onViewClicked.
 */
public class ImgFragment_ViewBinding implements Unbinder {
  public ImgFragment target;

  public View backView;

  @UiThread
  public ImgFragment_ViewBinding(final ImgFragment target, View source) {
    this.target = target;

    target.tvTitle = g_2.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clTitle = g_2.c(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.ll = g_2.c(source, R.id.ll, "field 'll'", LinearLayout.class);

    View view;
    view = g_2.a(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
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
