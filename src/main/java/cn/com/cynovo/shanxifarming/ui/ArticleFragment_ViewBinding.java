/*
 * Adds ArticleFragment's own title view to the base web binding. The base binds the shared views
 * first, and unbind clears tvTitle before the base clears the rest.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.com.cynovo.shanxifarming.R;

public class ArticleFragment_ViewBinding extends BaseWebFragment_ViewBinding {
  public ArticleFragment target;

  @UiThread
  public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
    super(target, source);

    this.target = target;

    // ArticleFragment declares its own tvTitle, which hides the base field, so this sets the
    // subclass field while the base binding fills BaseWebFragment's.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    super.unbind();
  }
}
