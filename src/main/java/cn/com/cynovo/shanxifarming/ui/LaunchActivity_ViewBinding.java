/*
 * Connects LaunchActivity's skip view. It looks up tv_skip in the given root view, stores it in
 * tvSkip, and sends its clicks through a debouncing listener to onClick.
 */
package cn.com.cynovo.shanxifarming.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import cn.com.cynovo.shanxifarming.R;

public class LaunchActivity_ViewBinding implements Unbinder {
    public LaunchActivity target;

    public View skipView;

    @UiThread
    public LaunchActivity_ViewBinding(LaunchActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
        target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LaunchActivity target = this.target;
        // The target is cleared right after this check, so a second unbind throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSkip = null;

        // Detaching the listener drops its reference to the activity.
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
