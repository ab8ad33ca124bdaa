/*
 * Binds BaseWebFragment to its layout: the constructor looks up the refresh layout, title bar,
 * title text and web view inside source and stores them in the fragment. It also attaches a
 * debounced click listener on the back icon that calls onViewClicked. This has to happen before
 * initData runs, since initData uses srlRefresh and wvMain. unbind may run only once: it clears
 * those fields and detaches the listener, and a second call throws IllegalStateException. Subclass
 * bindings such as ArticleFragment_ViewBinding call super in both places.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.cynovo.shanxifarming.R;

public class BaseWebFragment_ViewBinding implements Unbinder {
  public BaseWebFragment target;

  public View viewIvBack;

  @UiThread
  public BaseWebFragment_ViewBinding(final BaseWebFragment target, View source) {
    this.target = target;

    View view;
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wvMain = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wvMain'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener ignores further clicks for a short moment after one is handled, so a
    // quick double tap calls onViewClicked once.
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
    BaseWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.clTitle = null;
    target.tvTitle = null;
    target.wvMain = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
