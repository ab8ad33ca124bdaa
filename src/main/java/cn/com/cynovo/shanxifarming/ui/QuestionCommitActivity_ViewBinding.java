/*
 * Binds QuestionCommitActivity to its layout. The constructor looks up the description box, the
 * image preview widget and the location and time texts by id, assigns them to the activity's
 * fields, and routes taps on the publish, location, time and back views to the activity's
 * onViewClicked. unbind clears the fields, detaches all four listeners, and must be called at most
 * once.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.cynovo.common_base.widget.PreviewImageView;
import cn.com.cynovo.shanxifarming.R;

public class QuestionCommitActivity_ViewBinding implements Unbinder {
  private QuestionCommitActivity target;

  private View viewPublish;

  private View viewLoc;

  private View viewTime;

  private View viewBack;

  @UiThread
  public QuestionCommitActivity_ViewBinding(QuestionCommitActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionCommitActivity_ViewBinding(final QuestionCommitActivity target, View source) {
    this.target = target;

    View view;
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.pivImage = Utils.findRequiredViewAsType(source, R.id.piv, "field 'pivImage'", PreviewImageView.class);
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_loc, "field 'tvLoc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    viewPublish = view;
    // All four clickable views pass the tapped view to the same onViewClicked, which picks the
    // action by id; ButterKnife's debouncing listener drops rapid repeat taps.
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
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    QuestionCommitActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDesc = null;
    target.pivImage = null;
    target.tvLoc = null;
    target.tvTime = null;

    // The listeners are removed so the views no longer hold the activity through their click
    // callbacks.
    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewLoc.setOnClickListener(null);
    viewLoc = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
