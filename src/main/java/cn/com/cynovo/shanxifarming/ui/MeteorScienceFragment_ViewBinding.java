/*
 * Adds the title view to the base web fragment's binding. The constructor lets the base bind its
 * views first and then binds tvTitle. unbind clears this class's target and tvTitle before
 * delegating to the base unbind, and calling it twice throws.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.com.cynovo.shanxifarming.R;

/**
 * Binds the views of MeteorScienceFragment and releases them on unbind.
 */
public class MeteorScienceFragment_ViewBinding extends BaseWebFragment_ViewBinding {
    @Override
    public void unbind() {
        final MeteorScienceFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        // Delegating last lets the base clear its own fields.
        super.unbind();
    }
    public MeteorScienceFragment target;
    @UiThread
    public MeteorScienceFragment_ViewBinding(final MeteorScienceFragment target, final View viewContainer) {
        super(target, viewContainer);
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(viewContainer, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }
}
