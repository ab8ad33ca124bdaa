/*
 * Connects SettingFragment to its inflated layout. The constructor finds each required view by id
 * in source and casts it into the fragment's fields. It attaches a debouncing click listener to
 * six views, each forwarding the clicked view to onViewClicked so the switch there can branch on
 * its id. Those six views are also kept here so unbind can detach their listeners. unbind nulls
 * the fragment's fields and the kept views, and it works only once.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.cynovo.common_base.widget.CircleImageView;
import cn.com.cynovo.shanxifarming.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  public SettingFragment target;

  public View viewHeader;

  public View viewAdd;

  public View viewChoseProducts;

  public View viewRemind;

  public View viewLoc;

  public View viewDesc;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProductsTitle = Utils.findRequiredViewAsType(source, R.id.tv_products_title, "field 'tvProductsTitle'", TextView.class);
    // iv_header is both a bound field and a click target, so it is looked up once with
    // findRequiredView and then cast, not fetched twice.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    viewHeader = view;
    // The listener drops repeated clicks that arrive before it re-enables itself. It passes the
    // real view v, so onViewClicked gets R.id.iv_header from v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_loc, "field 'tvLoc'", TextView.class);
    target.ivQrCode = Utils.findRequiredView(source, R.id.iv_qrCode, "field 'ivQrCode'");
    target.rvMyProduct = Utils.findRequiredViewAsType(source, R.id.rv_my_product, "field 'rvMyProduct'", RecyclerView.class);
    // iv_add has no field on the fragment, so only its listener is set; the view is held in
    // viewAdd so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chose_products, "method 'onViewClicked'");
    viewChoseProducts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remind, "method 'onViewClicked'");
    viewRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_loc, "method 'onViewClicked'");
    viewLoc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_desc, "method 'onViewClicked'");
    viewDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvProductsTitle = null;
    target.ivHeader = null;
    target.tvLoc = null;
    target.ivQrCode = null;
    target.rvMyProduct = null;

    // Removing each listener drops the reference these anonymous listeners hold to the fragment
    // through the final target parameter.
    viewHeader.setOnClickListener(null);
    viewHeader = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewChoseProducts.setOnClickListener(null);
    viewChoseProducts = null;
    viewRemind.setOnClickListener(null);
    viewRemind = null;
    viewLoc.setOnClickListener(null);
    viewLoc = null;
    viewDesc.setOnClickListener(null);
    viewDesc = null;
  }
}
