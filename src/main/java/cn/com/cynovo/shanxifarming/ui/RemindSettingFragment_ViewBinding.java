/*
 * Binds RemindSettingFragment to its layout in ButterKnife's binding form. The constructor looks
 * up every required view by id and writes it into the fragment's public fields. It routes clicks
 * on the four switch images, the back image and the confirm button to onViewClicked. The six
 * clickable views are also kept here so that unbind can detach their listeners. unbind must run
 * only once; afterwards the fragment's view fields are null.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import cn.com.cynovo.shanxifarming.R;

public class RemindSettingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the binding as already released.
   */
  public RemindSettingFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  public View viewConfirm;

  public View viewSwitchTemp;

  public View viewSwitchRain;

  public View viewSwitchHumidity;

  public View viewSwitchWind;

  public View viewBack;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type, naming the field in
   * the message, so a layout change fails here at bind time rather than later in initData.
   */
  @UiThread
  public RemindSettingFragment_ViewBinding(final RemindSettingFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_loc, "field 'tvLoc'", TextView.class);
    // One lookup serves both the field and the click route, and the cast then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_switch_temp, "field 'ivSwitchTemp' and method 'onViewClicked'");
    target.ivSwitchTemp = Utils.castView(view, R.id.iv_switch_temp, "field 'ivSwitchTemp'", ImageView.class);
    viewSwitchTemp = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap does not toggle the switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSwitchTemp = Utils.findRequiredViewAsType(source, R.id.tv_switch_temp, "field 'tvSwitchTemp'", TextView.class);
    target.etTempHigh = Utils.findRequiredViewAsType(source, R.id.et_temp_high, "field 'etTempHigh'", EditText.class);
    target.etTempLow = Utils.findRequiredViewAsType(source, R.id.et_temp_low, "field 'etTempLow'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_rain, "field 'ivSwitchRain' and method 'onViewClicked'");
    target.ivSwitchRain = Utils.castView(view, R.id.iv_switch_rain, "field 'ivSwitchRain'", ImageView.class);
    viewSwitchRain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSwitchRain = Utils.findRequiredViewAsType(source, R.id.tv_switch_rain, "field 'tvSwitchRain'", TextView.class);
    target.etRain12 = Utils.findRequiredViewAsType(source, R.id.et_rain_12, "field 'etRain12'", EditText.class);
    target.etRain24 = Utils.findRequiredViewAsType(source, R.id.et_rain_24, "field 'etRain24'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_humidity, "field 'ivSwitchHumidity' and method 'onViewClicked'");
    target.ivSwitchHumidity = Utils.castView(view, R.id.iv_switch_humidity, "field 'ivSwitchHumidity'", ImageView.class);
    viewSwitchHumidity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSwitchHumidity = Utils.findRequiredViewAsType(source, R.id.tv_switch_humidity, "field 'tvSwitchHumidity'", TextView.class);
    target.etHumidity = Utils.findRequiredViewAsType(source, R.id.et_humidity, "field 'etHumidity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_wind, "field 'ivSwitchWind' and method 'onViewClicked'");
    target.ivSwitchWind = Utils.castView(view, R.id.iv_switch_wind, "field 'ivSwitchWind'", ImageView.class);
    viewSwitchWind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSwitchWind = Utils.findRequiredViewAsType(source, R.id.tv_switch_wind, "field 'tvSwitchWind'", TextView.class);
    target.etWind = Utils.findRequiredViewAsType(source, R.id.et_wind, "field 'etWind'", EditText.class);
    target.vCutout = Utils.findRequiredView(source, R.id.v_cutout, "field 'vCutout'");
    // The back image is only a click target; it is stored here but assigned to no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    // Debouncing matters most here, because onViewClicked saves and finishes the activity when
    // this button is clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is set to null first.
   */
  @Override
  @CallSuper
  public void unbind() {
    RemindSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it no longer refers to views once its view is gone.
    target.tvTitle = null;
    target.tvLoc = null;
    target.ivSwitchTemp = null;
    target.tvSwitchTemp = null;
    target.etTempHigh = null;
    target.etTempLow = null;
    target.ivSwitchRain = null;
    target.tvSwitchRain = null;
    target.etRain12 = null;
    target.etRain24 = null;
    target.ivSwitchHumidity = null;
    target.tvSwitchHumidity = null;
    target.etHumidity = null;
    target.ivSwitchWind = null;
    target.tvSwitchWind = null;
    target.etWind = null;
    target.vCutout = null;

    // Removing the listeners ends their link to the fragment, since each anonymous listener
    // captured target.
    viewSwitchTemp.setOnClickListener(null);
    viewSwitchTemp = null;
    viewSwitchRain.setOnClickListener(null);
    viewSwitchRain = null;
    viewSwitchHumidity.setOnClickListener(null);
    viewSwitchHumidity = null;
    viewSwitchWind.setOnClickListener(null);
    viewSwitchWind = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
