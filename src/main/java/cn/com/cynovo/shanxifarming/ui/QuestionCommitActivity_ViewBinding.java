package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import b.c.c_2;
import b.c.g_2;

import butterknife.Unbinder;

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
    // Uses the window's decor view as the root, so every bound id must exist in the activity's own
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionCommitActivity_ViewBinding(final QuestionCommitActivity target, View source) {
    this.target = target;

    View view;
    target.etDesc = g_2.c(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.pivImage = g_2.c(source, R.id.piv, "field 'pivImage'", PreviewImageView.class);
    target.tvLoc = g_2.c(source, R.id.tv_loc, "field 'tvLoc'", TextView.class);
    target.tvTime = g_2.c(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // All four clickable views share onViewClicked, which tells them apart by the clicked view's
    // id.
    view = g_2.a(source, R.id.tv_publish, "method 'onViewClicked'");
    viewPublish = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = g_2.a(source, R.id.rl_loc, "method 'onViewClicked'");
    viewLoc = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = g_2.a(source, R.id.rl_time, "method 'onViewClicked'");
    viewTime = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = g_2.a(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    QuestionCommitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated call throws instead of clearing twice.
    this.target = null;

    target.etDesc = null;
    target.pivImage = null;
    target.tvLoc = null;
    target.tvTime = null;

    // Each stored view drops its listener so it no longer calls into the activity after clearing.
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
