/*
 * Binds a product-measure fragment to its layout: the constructor finds the title text, the title
 * spinner and five item views inside the given root view by id and assigns them to the fragment's
 * fields, then routes taps on the back icon to the fragment's no-argument onViewClicked through a
 * debouncing listener. unbind reverses all of this and must be called at most once.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import cn.com.cynovo.shanxifarming.R;

public class ProductMeasureFragment_ViewBinding implements Unbinder {
  private ProductMeasureFragment target;

  private View viewBack;

  @UiThread
  public ProductMeasureFragment_ViewBinding(final ProductMeasureFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.spnTitle = Utils.findRequiredViewAsType(source, R.id.spn_title, "field 'spnTitle'", Spinner.class);
    target.item0 = Utils.findRequiredView(source, R.id.item_0, "field 'item0'");
    target.item1 = Utils.findRequiredView(source, R.id.item_1, "field 'item1'");
    target.item2 = Utils.findRequiredView(source, R.id.item_2, "field 'item2'");
    target.item3 = Utils.findRequiredView(source, R.id.item_3, "field 'item3'");
    target.item4 = Utils.findRequiredView(source, R.id.item_4, "field 'item4'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // The listener is kept in viewBack so unbind can detach it later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductMeasureFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.spnTitle = null;
    target.item0 = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;

    // Removing the listener stops the back view from holding the fragment through its click
    // callback.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
